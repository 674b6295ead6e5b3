/*
 * Collects the insured person's identity type, name and id number, and lists the policies found
 * for them. Tapping a policy opens ReportDetailActivity with its number and the same details, so
 * the detail screen can load the policy again. The identity type is held in the view model and
 * shown by ReportObserver. Type picking, id scanning and the policy lookup run in handler classes
 * that receive this activity and use its getters.
 */
package com.dalverio.survey.ui.components.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.ReportPolicyModel;

import java.util.Locale;

import app.api.BaseActivity;
import app.report.handlers.IdentityTypeViewModel;
import app.report.handlers.OpenLeaderPickerHandler;
import app.report.handlers.ReportObserver;
import app.report.handlers.ScanIdCardHandler;
import app.report.handlers.SubmitPersonInfoHandler;
import util.ReportFieldUtils;

/**
 * 一键报案：录入被保险人证件类型、姓名与证件号码（可扫描身份证），查询其有效保单；点选保单进入报案详情。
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
        public final ImageView btnQueryPolicy;
        public final RecyclerView policyList;

        Binding(ReportMainActivity activity) {
            nameInput = activity.findViewById(R.id.nameInput);
            // An alias is the same view, so either name reads the same text.
            familyNameInput = nameInput;
            idNumberInput = activity.findViewById(R.id.idNumberInput);
            identifyNumberInput = idNumberInput;
            leaderTypeSelect = activity.findViewById(R.id.leaderTypeSelect);
            btnQueryPolicy = activity.findViewById(R.id.btnQueryPolicy);
            policyList = activity.findViewById(R.id.policyList);
        }
    }

    /**
     * Created with the activity, so getPolicyAdapter never returns null, even before onCreate.
     */
    private final ReportPolicyAdapter policyAdapter = new ReportPolicyAdapter();

    private Binding binding;

    private IdentityTypeViewModel viewModel;

    public ReportMainActivity() {
        super(R.layout.activity_report_main);
    }

    public Binding getBinding() {
        return binding;
    }

    public IdentityTypeViewModel getViewModel() {
        // Created on first use and cached; the same instance comes back after a configuration
        // change.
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
        binding = new Binding(this);
        // 证件类型：选择写入 view model，回显由 ReportObserver 完成
        getViewModel().identityType.observe(this, new ReportObserver(this, 0));
        getViewModel().initDefaultIdType();
        binding.leaderTypeSelect.setSelectListener(new OpenLeaderPickerHandler(this));
        binding.idNumberInput.setOnSearchClick(new ScanIdCardHandler(this));
        ViewUtilsKt.setOnDebounceClick(binding.btnQueryPolicy, 0L, new SubmitPersonInfoHandler(this), 1);
        binding.policyList.setLayoutManager(new LinearLayoutManager(this));
        binding.policyList.setAdapter(policyAdapter);
        // position indexes the adapter's current list, so the policy opened is the one tapped.
        policyAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(policyAdapter.getItem(position)));
    }

    /** 报案详情：保单号与查询该保单所用的被保险人信息 */
    private void openDetail(ReportPolicyModel policy) {
        // With no type chosen, the type extra is sent as "".
        KeyValue type = getViewModel().identityType.getValue();
        Intent intent = new Intent(this, ReportDetailActivity.class);
        intent.putExtra("policyNo", policy.getPolicyNo());
        intent.putExtra("familyName", ReportFieldUtils.textOf(binding.nameInput));
        // Upper-cased with Locale.ROOT, so a lowercase x becomes X whatever the device locale; the
        // name is passed as typed.
        intent.putExtra("identifyNumber", ReportFieldUtils.textOf(binding.idNumberInput).toUpperCase(Locale.ROOT));
        intent.putExtra("identifyType", type == null ? "" : type.getKey());
        startActivity(intent);
    }
}
