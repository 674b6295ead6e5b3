/*
 * Runs a password reset on one screen whose visible inputs depend on the view model's step. The
 * submit button calls next(), which checks the inputs of the current step, copies them into the
 * view model's request and starts that step's task as a liveData on the IO dispatcher. A
 * ResetPasswordObserver built with the task's code receives the result, and updateStep redraws the
 * inputs for the new step. The send-code label starts the SMS task and a countdown from 60 at the
 * same time.
 */
package com.dalverio.survey.ui.components.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.login.ui.CountdownTask;
import app.login.ui.ImageCodeCheckTask;
import app.login.ui.PostImageCodeTask;
import app.login.ui.ResetPasswordObserver;
import app.login.ui.ResetPasswordTask;
import app.login.ui.ResetPasswordViewModel;
import app.login.ui.SendSmsCodeTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.CoroutineLiveDataKt;

/**
 * Resets a forgotten password in steps: account and mobile (step 0), then the picture code
 * (step 1), then the SMS code and the new password (steps 2 and 3). The observers in
 * app.login.ui move the steps on; a reset that succeeds closes back to the login.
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
        public final Button btnSubmit;

        Binding(ResetPasswordActivity activity) {
            inputUserCode = activity.findViewById(R.id.inputUserCode);
            inputMobile = activity.findViewById(R.id.inputMobile);
            inputImageCode = activity.findViewById(R.id.inputImageCode);
            btnQueryImageCode = activity.findViewById(R.id.btnQueryImageCode);
            inputMobileCode = activity.findViewById(R.id.inputMobileCode);
            inputPassword = activity.findViewById(R.id.inputPassword);
            titleView = activity.findViewById(R.id.tvSendCode);
            btnSubmit = activity.findViewById(R.id.btnSubmit);
        }
    }

    /**
     * Set at the start of onCreate. updateStep, the observers and the countdown all read it, so
     * none of them may run before that.
     */
    public Binding binding;

    private ResetPasswordViewModel viewModel;

    public ResetPasswordActivity() {
        super(R.layout.activity_reset_password);
    }

    /**
     * Created on first use and scoped to the activity, so the tasks, the observers and this screen
     * share one step and one request.
     */
    public ResetPasswordViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        }
        return viewModel;
    }

    /** Requests a new image code for the entered account and shows it (observer 0). */
    public static void reloadImageCode(ResetPasswordActivity activity) {
        activity.showDialog("加载中...", false);
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new PostImageCodeTask(activity.getViewModel(), null))
                .observe(activity, new ResetPasswordObserver(activity, 0));
    }

    /** Shows the inputs of the view model's step: 1 image code, 2 mobile code and new password. */
    public void updateStep() {
        // Visibility grows with the step. At 0 only the account and mobile show, and at 1 the
        // picture code and its refresh button appear. At 2 or above the SMS code, the new password
        // and the send-code label are added, and the button reads as submit.
        int step = getViewModel().step;
        binding.inputImageCode.setVisibility(step >= 1 ? View.VISIBLE : View.GONE);
        binding.btnQueryImageCode.setVisibility(step >= 1 ? View.VISIBLE : View.GONE);
        binding.inputMobileCode.setVisibility(step >= 2 ? View.VISIBLE : View.GONE);
        binding.inputPassword.setVisibility(step >= 2 ? View.VISIBLE : View.GONE);
        binding.titleView.setVisibility(step >= 2 ? View.VISIBLE : View.GONE);
        binding.btnSubmit.setText(step >= 2 ? R.string.account_reset_submit : R.string.account_next);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        // The login screen can hand over the account it was given, so that account is already
        // filled in here.
        String userCode = getIntent().getStringExtra("userCode");
        if (userCode != null) {
            binding.inputUserCode.setText(userCode);
        }
        binding.btnQueryImageCode.setOnClickListener(v -> reloadImageCode(this));
        binding.titleView.setOnClickListener(v -> sendSmsCode());
        binding.btnSubmit.setOnClickListener(v -> next());
        // Draws the inputs once for the view model's current step, before any task has run.
        updateStep();
    }

    /**
     * Trims the text so that an input of only spaces counts as empty.
     */
    private static String text(UnitInputLayout input) {
        return input.getEditView().getText().toString().trim();
    }

    /** The button of the step: ask for the picture code, check it, or reset the password. */
    private void next() {
        ResetPasswordViewModel model = getViewModel();
        // Only the first missing field is reported, so with both fields empty the toast names the
        // account.
        if (model.step == 0) {
            String userCode = text(binding.inputUserCode);
            String mobile = text(binding.inputMobile);
            if (userCode.isEmpty()) {
                ToastHelper.Companion.showErrorRes(R.string.login_username_hint);
            } else if (mobile.isEmpty()) {
                ToastHelper.Companion.showError(getString(R.string.account_mobile_hint));
            } else {
                model.request.setUserCode(userCode);
                model.request.setUserMobile(mobile);
                reloadImageCode(this);
            }
        } else if (model.step == 1) {
            String imageCode = text(binding.inputImageCode);
            if (imageCode.isEmpty()) {
                ToastHelper.Companion.showError(getString(R.string.account_image_code_hint));
            } else {
                model.request.setImageCode(imageCode);
                showDialog("加载中...", false);
                CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new ImageCodeCheckTask(model, null))
                        .observe(this, new ResetPasswordObserver(this, 2));
            }
        } else {
            // Any step past 1 is the final one. The password must pass CommonUtils.isValidPassword
            // before the SMS code and password are stored and the reset starts.
            String smsCode = text(binding.inputMobileCode);
            String password = text(binding.inputPassword);
            if (smsCode.isEmpty()) {
                ToastHelper.Companion.showError(getString(R.string.account_sms_code_hint));
            } else if (!CommonUtils.isValidPassword(password)) {
                ToastHelper.Companion.showErrorRes(R.string.password_identify);
            } else {
                model.request.setSmsCode(smsCode);
                model.request.setPassword(password);
                showDialog("加载中...", false);
                CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new ResetPasswordTask(model, null))
                        .observe(this, new ResetPasswordObserver(this, 3));
            }
        }
    }

    /** Sends the SMS code to the account's mobile (observer 1) and counts down before a resend. */
    private void sendSmsCode() {
        // The countdown starts at once without waiting for the SMS task's result. It runs in the
        // lifecycle scope, so it ends when the activity is destroyed.
        showDialog("加载中...", false);
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new SendSmsCodeTask(getViewModel(), null))
                .observe(this, new ResetPasswordObserver(this, 1));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new CountdownTask(this, 60, null));
    }
}
