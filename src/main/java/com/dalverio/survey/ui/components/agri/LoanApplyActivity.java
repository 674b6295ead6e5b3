package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import app.agri.LoanApplyViewModel;
import app.api.BaseActivity;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 29).
 * Holds the view model and the form views that the loan handlers and observer fill and read.
 */
public class LoanApplyActivity extends BaseActivity {
    /** Request code of this screen's pickers, read by the shared request handlers. */
    public static int requestCode;

    /** Read by the shared request actions before they use this screen. */
    public static int classInit;

    /**
     * The form's views. The handlers name some of them twice: bankSelect is branchLayout, bankInfo is
     * applicantText, ruleSelect is ruleLayout and addressLayout is loanApplyAddress.
     */
    public static final class Binding {
        public final UnitInputLayout loanPolicyCount;
        public final UnitInputLayout loanPolicyAmount;
        public final UnitInputLayout loanPolicyPremium;
        public final UnitInputLayout loanPolicyItems;
        public final UnitInputLayout loanApplyName;
        public final UnitInputLayout loanApplyAccount;
        public final SelectLayout loanApplyBank;
        public final UnitInputLayout loanApplyPhone;
        public final AddressLayout loanApplyAddress;
        public final AddressLayout addressLayout;
        public final UnitInputLayout loanApplyAmount;
        public final SelectLayout loanApplyDesc;
        public final UnitInputLayout loanApplyMonth;
        public final RelativeLayout loanTitleLayout2;
        public final Button loanApplySubmit;
        public final SelectLayout bankLayout;
        public final SelectLayout branchLayout;
        public final SelectLayout bankSelect;
        public final TextView applicantText;
        public final TextView bankInfo;
        public final SelectLayout ruleLayout;
        public final SelectLayout ruleSelect;

        Binding(LoanApplyActivity activity) {
            loanPolicyCount = new UnitInputLayout(activity);
            loanPolicyAmount = new UnitInputLayout(activity);
            loanPolicyPremium = new UnitInputLayout(activity);
            loanPolicyItems = new UnitInputLayout(activity);
            loanApplyName = new UnitInputLayout(activity);
            loanApplyAccount = new UnitInputLayout(activity);
            loanApplyBank = new SelectLayout(activity);
            loanApplyPhone = new UnitInputLayout(activity);
            loanApplyAddress = new AddressLayout(activity, null);
            addressLayout = loanApplyAddress;
            loanApplyAmount = new UnitInputLayout(activity);
            loanApplyDesc = new SelectLayout(activity);
            loanApplyMonth = new UnitInputLayout(activity);
            loanTitleLayout2 = new RelativeLayout(activity);
            loanApplySubmit = new Button(activity);
            bankLayout = new SelectLayout(activity);
            branchLayout = new SelectLayout(activity);
            bankSelect = branchLayout;
            applicantText = new TextView(activity);
            bankInfo = applicantText;
            ruleLayout = new SelectLayout(activity);
            ruleSelect = ruleLayout;
        }
    }

    private Binding binding;

    private LoanApplyViewModel viewModel;

    public LoanApplyActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    public LoanApplyViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LoanApplyViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_loan_apply_activity);
        binding = new Binding(this);
        ViewGroup root = (ViewGroup) findViewById(R.id.tv_placeholder_title).getParent();
        root.addView(binding.loanApplyName);
        root.addView(binding.loanApplyAccount);
        root.addView(binding.bankLayout);
        root.addView(binding.branchLayout);
        root.addView(binding.applicantText);
        root.addView(binding.ruleLayout);
        root.addView(binding.loanApplySubmit);
    }
}
