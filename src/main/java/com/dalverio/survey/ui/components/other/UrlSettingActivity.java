/*
 * Loads the three saved server addresses into their fields. On save, it writes them back only if
 * all three pass the check; otherwise the first bad field gets the focus and nothing is stored.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.EditText;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;

import app.api.ApiManager;
import app.api.BaseActivity;
import util.SpUtils;

/**
 * Edits the server addresses kept in the "url_setting" preferences (base, video, socket), which
 * the app's clients read when they are first built (ApiManager.getServerUrl). Opened from the
 * login screen's hidden code on non-release builds only (LoginUrlSettingHandler).
 */
public class UrlSettingActivity extends BaseActivity {
    /**
     * KEYS and INPUTS are parallel arrays: index i pairs a preference key with its input field.
     */
    private static final String[] KEYS = {"base", "video", "socket"};
    private static final int[] INPUTS = {R.id.etBaseUrl, R.id.etVideoUrl, R.id.etSocketUrl};

    public UrlSettingActivity() {
        super(R.layout.activity_url_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < KEYS.length; i++) {
            ((EditText) findViewById(INPUTS[i])).setText(ApiManager.INSTANCE.getServerUrl(KEYS[i]));
        }
        findViewById(R.id.btnSaveUrl).setOnClickListener(v -> save());
    }

    /** Checks every address first (http(s) or ws(s), ending in "/" as the clients need), then keeps all three. */
    private void save() {
        String[] urls = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            String url = ((EditText) findViewById(INPUTS[i])).getText().toString().trim();
            boolean socket = KEYS[i].equals("socket");
            // String.matches must cover the whole text: a scheme, a host with no slash or space,
            // then a slash and any non-space rest. Only the socket key takes ws or wss.
            boolean scheme = socket ? url.matches("wss?://[^/\\s]+/\\S*") : url.matches("https?://[^/\\s]+/\\S*");
            if (!scheme || !url.endsWith("/")) {
                ToastHelper.Companion.showError(getString(R.string.account_url_invalid));
                findViewById(INPUTS[i]).requestFocus();
                return;
            }
            urls[i] = url;
        }
        SpUtils sp = SpUtils.getSp("url_setting");
        // Writes happen only after the loop above has checked every field, so a bad address never
        // leaves a partial save.
        for (int i = 0; i < KEYS.length; i++) {
            sp.put(KEYS[i], urls[i], true);
        }
        ToastHelper.Companion.show(getString(R.string.account_url_saved));
        finish();
    }
}
