package com.dalverio.insurance.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.api.BaseActivity;
import app.insurance.InsuranceSelectViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dalverio.insurance.entity.Insurance;
import com.dalverio.survey.R;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 14).
 */
public class InsuranceSelectActivity extends BaseActivity {
    /** Set by the opener after startActivity: receives the chosen insurance. */
    public static Function1 onSelect;

    /** Receives the chosen insurance when this screen finishes with a choice (read by the select-and-finish action). */
    public static Function1 selectCallback;

    /** Receives the chosen insurance, read by the shared dispatchers. */
    public static Function1<? super Insurance, Unit> resultCallback;

    /** The screen's views that the shared dispatchers use: its pull-to-refresh layout. */
    public static final class Binding {
        public final SmartRefreshLayout smartRefreshLayout;

        Binding(SmartRefreshLayout smartRefreshLayout) {
            this.smartRefreshLayout = smartRefreshLayout;
        }
    }

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    /** The list's query, rows and refresh states, scoped to this screen. */
    private InsuranceSelectViewModel viewModel;

    public InsuranceSelectViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(InsuranceSelectViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(new SmartRefreshLayout(this));
        getLayoutInflater().inflate(R.layout.activity_placeholder_core, binding.smartRefreshLayout, true);
        setContentView(binding.smartRefreshLayout);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_insurance_select_activity);
    }
}
