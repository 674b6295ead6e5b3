package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.TextView;

import android.view.ViewGroup;

import app.api.BaseActivity;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 34).
 */
public class UserInfoActivity extends BaseActivity {
    /** The screen's views that the signature result fills: the signature text. */
    public static final class Binding {
        public final TextView tvSign;

        Binding(TextView tvSign) {
            this.tvSign = tvSign;
        }
    }

    private Binding binding;

    public UserInfoActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_user_info_activity);
        binding = new Binding(new TextView(this));
        ((ViewGroup) findViewById(R.id.tv_placeholder_title).getParent()).addView(binding.tvSign);
    }
}
