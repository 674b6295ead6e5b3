/*
 * Shows the installed version name in tvVersion, formatted with account_version. The layout is
 * passed to the BaseActivity constructor, so onCreate only has to look up the version. When the
 * package cannot be found, or its versionName is null, the version shows as an empty string.
 */
package com.dalverio.survey.ui.components.other;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dalverio.survey.R;

import app.api.BaseActivity;

/** The app's name and the installed version. */
public class AboutUsActivity extends BaseActivity {
    public AboutUsActivity() {
        super(R.layout.activity_about_us);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.account_version, version == null ? "" : version));
    }
}
