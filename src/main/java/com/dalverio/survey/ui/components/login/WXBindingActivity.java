package com.dalverio.survey.ui.components.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.login.ui.WXBindingViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 2).
 * Holds the view model and the views that the binding handlers and observer use.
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

    private Binding binding;

    private WXBindingViewModel viewModel;

    public WXBindingActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    public WXBindingViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(WXBindingViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_wXBinding_activity);
        binding = new Binding(new EditText(this));
        binding.fourth.setVisibility(View.GONE);
        ((ViewGroup) findViewById(R.id.tv_placeholder_title).getParent()).addView(binding.fourth);
    }
}
