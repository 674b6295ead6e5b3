/*
 * Collects a surveyor account and password to bind the WeChat openid passed in the "data" extra.
 * The openid goes into WXBindingViewModel first. Four WXBindingObserver instances then react to
 * the view model's input, loading and result data. Two text watchers feed the typed values in, and
 * a submit handler is built with this activity on each tap.
 */
package com.dalverio.survey.ui.components.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.login.ui.WXBindingObserver;
import app.login.ui.WXBindingPasswordWatcher;
import app.login.ui.WXBindingSubmitClickHandler;
import app.login.ui.WXBindingUserCodeWatcher;
import app.login.ui.WXBindingViewModel;

/**
 * Binds the WeChat account that the login screen hands over (extra "data": its openid) to a
 * surveyor account: the account is looked up first, then bound with its password (asking before
 * it takes the account from another WeChat); afterwards WeChat login works for it.
 */
public class WXBindingActivity extends BaseActivity {
    /** Read by the screen's handlers before they use it. */
    public static int companionId;

    /** The screen's views used by its observer: the password input shown once the account is found. */
    public static final class Binding {
        public final EditText fourth;

        Binding(EditText fourth) {
            this.fourth = fourth;
        }
    }

    /**
     * Set in onCreate; the observer reads the password input through getBinding.
     */
    private Binding binding;

    private WXBindingViewModel viewModel;

    public WXBindingActivity() {
        super(R.layout.activity_wx_binding);
    }

    public Binding getBinding() {
        return binding;
    }

    /**
     * Created on first use, so the watchers, observers and handlers share one view model.
     */
    public WXBindingViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(WXBindingViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate so that the layout's views can be found.
        binding = new Binding(findViewById(R.id.etBindPassword));
        WXBindingViewModel model = getViewModel();
        // Without the extra, the openid is null.
        model.surveyorWechatOpenId.setValue(getIntent().getStringExtra("data"));

        // 0: a typed account shows the password input; 1: loading; 2: the binding; 3: the account query.
        model.surveyorSnInput.observe(this, new WXBindingObserver(this, 0));
        model.loadingState.observe(this, new WXBindingObserver(this, 1));
        model.userResult.observe(this, new WXBindingObserver(this, 2));
        model.bindingResult.observe(this, new WXBindingObserver(this, 3));

        ((EditText) findViewById(R.id.etBindUserCode)).addTextChangedListener(new WXBindingUserCodeWatcher(this));
        // The password watcher is attached to the same input that the observer reaches through the
        // binding.
        binding.fourth.addTextChangedListener(new WXBindingPasswordWatcher(this));
        Button submit = findViewById(R.id.btnBinding);
        submit.setOnClickListener(v -> new WXBindingSubmitClickHandler(this).invoke(v));
    }
}
