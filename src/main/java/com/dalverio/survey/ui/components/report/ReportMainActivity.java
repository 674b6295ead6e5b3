package com.dalverio.survey.ui.components.report;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.report.handlers.IdentityTypeViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 11).
 * Holds the person form, the identity-type view model and the found-policy list that the report handlers and
 * the shared dispatcher use.
 */
public class ReportMainActivity extends BaseActivity {
    /**
     * The person form. The callers name two inputs twice: familyNameInput is nameInput and
     * identifyNumberInput is idNumberInput.
     */
    public static final class Binding {
        public final UnitInputLayout nameInput;
        public final UnitInputLayout familyNameInput;
        public final UnitInputLayout idNumberInput;
        public final UnitInputLayout identifyNumberInput;
        public final SelectLayout leaderTypeSelect;

        Binding(ReportMainActivity activity) {
            nameInput = new UnitInputLayout(activity);
            familyNameInput = nameInput;
            idNumberInput = new UnitInputLayout(activity);
            identifyNumberInput = idNumberInput;
            leaderTypeSelect = new SelectLayout(activity);
        }
    }

    private final ReportPolicyAdapter policyAdapter = new ReportPolicyAdapter();

    private Binding binding;

    private IdentityTypeViewModel viewModel;

    public ReportMainActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    public IdentityTypeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(IdentityTypeViewModel.class);
        }
        return viewModel;
    }

    public ReportPolicyAdapter getPolicyAdapter() {
        return policyAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_report_main_activity);
        binding = new Binding(this);
        ViewGroup root = (ViewGroup) findViewById(R.id.tv_placeholder_title).getParent();
        root.addView(binding.nameInput);
        root.addView(binding.idNumberInput);
        root.addView(binding.leaderTypeSelect);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(policyAdapter);
        root.addView(list);
    }
}
