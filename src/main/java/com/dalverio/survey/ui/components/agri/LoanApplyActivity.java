/*
 * Wires the loan form to LoanApplyViewModel through small handler objects, each given this
 * activity so it can use getBinding and getViewModel. Name and ID fields write straight into the
 * view model's loanModel, the other inputs go through their callbacks, and pickers open
 * single-choice popups. The phoneRequired and submitEnabled values are observed to update the
 * form. When the screen is created, a BankHeadQuery fired on the IO dispatcher is given the view
 * model.
 */
package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import app.agri.AddressSelectedCallback;
import app.agri.BankHeadQuery;
import app.agri.BankSelectedCallback;
import app.agri.BranchListClickHandler;
import app.agri.BranchSelectClickHandler;
import app.agri.LoanAmountCallback;
import app.agri.LoanApplyClickHandler;
import app.agri.LoanApplyObserver;
import app.agri.LoanApplyPhoneCallback;
import app.agri.LoanApplyViewModel;
import app.agri.LoanDescClickHandler;
import app.agri.LoanMonthCallback;
import app.agri.RuleSelectHandler;
import app.api.BaseActivity;
import app.api.Networks;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

/**
 * Applies for a loan on a farmer's behalf, in two steps: the farmer's name and ID first, which the
 * next step checks against the farmer's policies (count, sums and insured items shown); then the
 * contact phone, address, bank, branch (its manager shown), loan product, amount, purpose and term,
 * sent after a confirmation.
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

        /**
         * Looks up every view once. It must run after setContentView, or every findViewById
         * returns null.
         */
        Binding(LoanApplyActivity activity) {
            loanPolicyCount = activity.findViewById(R.id.loanPolicyCount);
            loanPolicyAmount = activity.findViewById(R.id.loanPolicyAmount);
            loanPolicyPremium = activity.findViewById(R.id.loanPolicyPremium);
            loanPolicyItems = activity.findViewById(R.id.loanPolicyItems);
            loanApplyName = activity.findViewById(R.id.loanApplyName);
            loanApplyAccount = activity.findViewById(R.id.loanApplyAccount);
            loanApplyBank = activity.findViewById(R.id.loanApplyBank);
            loanApplyPhone = activity.findViewById(R.id.loanApplyPhone);
            loanApplyAddress = activity.findViewById(R.id.loanApplyAddress);
            addressLayout = loanApplyAddress;
            loanApplyAmount = activity.findViewById(R.id.loanApplyAmount);
            loanApplyDesc = activity.findViewById(R.id.loanApplyDesc);
            loanApplyMonth = activity.findViewById(R.id.loanApplyMonth);
            loanTitleLayout2 = activity.findViewById(R.id.loanTitleLayout2);
            loanApplySubmit = activity.findViewById(R.id.loanApplySubmit);
            bankLayout = activity.findViewById(R.id.bankLayout);
            branchLayout = activity.findViewById(R.id.branchLayout);
            bankSelect = branchLayout;
            applicantText = activity.findViewById(R.id.applicantText);
            bankInfo = applicantText;
            ruleLayout = activity.findViewById(R.id.ruleLayout);
            ruleSelect = ruleLayout;
        }
    }

    /**
     * Set in onCreate; getBinding returns null before that.
     */
    private Binding binding;

    private LoanApplyViewModel viewModel;

    public LoanApplyActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    /**
     * The view model is fetched lazily, so handler objects share one instance, which also survives
     * configuration changes.
     */
    public LoanApplyViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LoanApplyViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_apply);
        // binding is set right after setContentView and before any handler is created, since the
        // handlers reach the views through getBinding.
        binding = new Binding(this);
        // vm is captured by the lambdas below and is the same instance that getViewModel returns
        // later.
        LoanApplyViewModel vm = getViewModel();
        // Name and ID number are copied into loanModel on every edit, so the model holds the
        // latest text whenever it is read.
        binding.loanApplyName.setOnTextChanged(text -> {
            vm.loanModel.setApplyName(text);
            return Unit.INSTANCE;
        });
        binding.loanApplyAccount.setOnTextChanged(text -> {
            vm.loanModel.setApplyIdNumber(text);
            return Unit.INSTANCE;
        });
        binding.loanApplyBank.setSelectListener(view -> {
            // The choices come from KeyValueKt.getAppIdType(), and the picked item is handled by
            // BankSelectedCallback.
            PopupUtilsKt.showSingleChoice(this, KeyValueKt.getAppIdType(), false, new BankSelectedCallback(this));
            return Unit.INSTANCE;
        });
        binding.loanApplyPhone.setOnTextChanged(new LoanApplyPhoneCallback(this));
        binding.loanApplyAddress.setOnSelectListener(new AddressSelectedCallback(this));
        binding.loanApplyAmount.setOnTextChanged(new LoanAmountCallback(this));
        binding.loanApplyMonth.setOnTextChanged(new LoanMonthCallback(this));
        binding.loanApplyDesc.setSelectListener(new LoanDescClickHandler(this));
        // bankLayout opens BranchSelectClickHandler, while branchLayout (also named bankSelect)
        // opens BranchListClickHandler.
        binding.bankLayout.setSelectListener(new BranchSelectClickHandler(this));
        binding.branchLayout.setSelectListener(new BranchListClickHandler(this));
        // Guards the product picker. With no branch chosen, or with an empty product list, a toast
        // says why nothing opens; otherwise the products are offered and RuleSelectHandler takes
        // the pick.
        binding.ruleLayout.setSelectListener(view -> {
            // The products of the chosen branch, loaded when the branch was picked.
            if (vm.selectedBank == null) {
                ToastHelper.Companion.show("请先选择支行！");
            } else if (vm.cityOptions.isEmpty()) {
                ToastHelper.Companion.show("该支行产品信息为空！");
            } else {
                PopupUtilsKt.showSingleChoice(this, vm.cityOptions, false, new RuleSelectHandler(this));
            }
            return Unit.INSTANCE;
        });
        ViewUtilsKt.setThrottledClickDefault(binding.loanApplySubmit, 0L, new LoanApplyClickHandler(this), 1);
        // Both observers are LoanApplyObserver, told apart only by the int they receive: 2 for
        // phoneRequired and 3 for submitEnabled. Keep those values paired with their LiveData.
        vm.phoneRequired.observe(this, new LoanApplyObserver(this, 2));
        vm.submitEnabled.observe(this, new LoanApplyObserver(this, 3));
        // Only a failure is handled here, as an error toast that shows the failure's message, or a
        // fixed text when it has none.
        Networks.fire(Dispatchers.getIO(), new BankHeadQuery(vm, null)).observe(this, result -> {
            Object value = jc.g_2.value(result);
            if (value instanceof kotlin.Result.Failure) {
                Throwable error = jc.g_2.a(value);
                ToastHelper.Companion.showError(error == null || error.getMessage() == null ? "银行信息请求失败！" : error.getMessage());
            }
        });
    }
}
