package com.dalverio.survey.ui.components.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.login.ui.PostImageCodeTask;
import app.login.ui.ResetPasswordObserver;
import app.login.ui.ResetPasswordViewModel;
import kotlinx.coroutines.Dispatchers;
import live.LiveDataBuilder;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 2).
 * Holds the views and the view model that the reset observers and countdown drive.
 */
public class ResetPasswordActivity extends BaseActivity {
    /** The screen's views used by its observers and countdown. */
    public static final class Binding {
        public final UnitInputLayout inputUserCode;
        public final UnitInputLayout inputMobile;
        public final UnitInputLayout inputImageCode;
        public final ImageView btnQueryImageCode;
        public final UnitInputLayout inputMobileCode;
        public final UnitInputLayout inputPassword;
        /** The send-code button that counts down. */
        public final TextView titleView;

        Binding(ResetPasswordActivity activity) {
            inputUserCode = new UnitInputLayout(activity);
            inputMobile = new UnitInputLayout(activity);
            inputImageCode = new UnitInputLayout(activity);
            btnQueryImageCode = new ImageView(activity);
            inputMobileCode = new UnitInputLayout(activity);
            inputPassword = new UnitInputLayout(activity);
            titleView = new TextView(activity);
        }
    }

    public Binding binding;

    private ResetPasswordViewModel viewModel;

    public ResetPasswordActivity() {
        super(-1);
    }

    public ResetPasswordViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        }
        return viewModel;
    }

    /** Requests a new image code for the entered account and shows it (observer 0). */
    public static void reloadImageCode(ResetPasswordActivity activity) {
        activity.showDialog("加载中...", false);
        LiveDataBuilder.create(Dispatchers.getIO(), new PostImageCodeTask(activity.getViewModel(), null))
                .observe(activity, new ResetPasswordObserver(activity, 0));
    }

    /** Shows the inputs of the view model's step: 1 image code, 2 mobile code and new password. */
    public void updateStep() {
        int step = getViewModel().step;
        binding.inputImageCode.setVisibility(step >= 1 ? View.VISIBLE : View.GONE);
        binding.btnQueryImageCode.setVisibility(step >= 1 ? View.VISIBLE : View.GONE);
        binding.inputMobileCode.setVisibility(step >= 2 ? View.VISIBLE : View.GONE);
        binding.inputPassword.setVisibility(step >= 2 ? View.VISIBLE : View.GONE);
        binding.titleView.setVisibility(step >= 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_reset_password_activity);
        binding = new Binding(this);
        ViewGroup root = (ViewGroup) findViewById(R.id.tv_placeholder_title).getParent();
        root.addView(binding.inputUserCode);
        root.addView(binding.inputMobile);
        root.addView(binding.inputImageCode);
        root.addView(binding.btnQueryImageCode);
        root.addView(binding.inputMobileCode);
        root.addView(binding.inputPassword);
        root.addView(binding.titleView);
        updateStep();
    }
}
