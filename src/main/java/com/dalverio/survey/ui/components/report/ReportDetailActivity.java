/*
 * Builds a loss report for one policy. onCreate puts the policy number into the view model's
 * request, starts loading the policy with the person's details from the intent, and hands the
 * form's pickers and submit button to handler classes that receive this activity. submit copies
 * the form into the request and sends it. One observer class, ReportDetailObserver, receives the
 * user, the policy load and the submit answer, told apart by its second argument.
 */
package com.dalverio.survey.ui.components.report;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.User;

import app.api.BaseActivity;
import app.report.handlers.AddressSelectLambda;
import app.report.handlers.ReportDetailObserver;
import app.report.handlers.ReportDetailViewModel;
import app.report.handlers.RiskReasonClickHandler;
import app.report.handlers.RotateImageHandler;
import app.report.handlers.TimePickerClickHandler;
import app.report.handlers.ValidateAndSubmitHandler;
import util.ReportFieldUtils;

/**
 * 报案详情：保单概要，出险地点（匹配调度查勘员）、时间、原因、数量、估损金额与联系人，校验后提报。
 * Opened from ReportMainActivity with the policy number and the person it was found for.
 */
public class ReportDetailActivity extends BaseActivity {
    /**
     * The report form. The callers name three views twice: contactInput is contactName, phoneInput is
     * contactPhone and reasonSelect is riskReason.
     */
    public static final class Binding {
        public final TextView riskName;
        public final TextView policyNo;
        public final TextView insuredName;
        public final TextView insurancePeriod;
        public final TextView insuredQuantity;
        public final TextView occurTime;
        public final TextView operatorName;
        public final TextView operatorCode;
        public final TextView riskReason;
        public final TextView reasonSelect;
        public final UnitInputLayout lossAmount;
        public final UnitInputLayout quantityInput;
        public final UnitInputLayout contactName;
        public final UnitInputLayout contactInput;
        public final UnitInputLayout contactPhone;
        public final UnitInputLayout phoneInput;
        public final AddressLayout addressPicker;
        public final ImageView arrowIcon;
        public final LinearLayout foldLayout;
        public final Button btnSubmit;

        /**
         * findViewById returns null for an id the layout lacks; the views are looked up once, when
         * onCreate builds the Binding.
         */
        Binding(ReportDetailActivity activity) {
            riskName = activity.findViewById(R.id.riskName);
            policyNo = activity.findViewById(R.id.policyNo);
            insuredName = activity.findViewById(R.id.insuredName);
            insurancePeriod = activity.findViewById(R.id.insurancePeriod);
            insuredQuantity = activity.findViewById(R.id.insuredQuantity);
            occurTime = activity.findViewById(R.id.occurTime);
            operatorName = activity.findViewById(R.id.operatorName);
            operatorCode = activity.findViewById(R.id.operatorCode);
            riskReason = activity.findViewById(R.id.riskReason);
            // An alias is the same view object, so either name reads and writes one view.
            reasonSelect = riskReason;
            lossAmount = activity.findViewById(R.id.lossAmount);
            quantityInput = activity.findViewById(R.id.quantityInput);
            contactName = activity.findViewById(R.id.contactName);
            contactInput = contactName;
            contactPhone = activity.findViewById(R.id.contactPhone);
            phoneInput = contactPhone;
            addressPicker = activity.findViewById(R.id.addressPicker);
            arrowIcon = activity.findViewById(R.id.arrowIcon);
            foldLayout = activity.findViewById(R.id.foldLayout);
            btnSubmit = activity.findViewById(R.id.btnSubmit);
        }
    }

    private Binding binding;

    private ReportDetailViewModel viewModel;

    public ReportDetailActivity() {
        super(R.layout.activity_report_detail);
    }

    public Binding getBinding() {
        return binding;
    }

    public ReportDetailViewModel getViewModel() {
        // Created on first use and cached. ViewModelProvider hands back the same instance after a
        // configuration change, so request keeps its values through rotation.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ReportDetailViewModel.class);
        }
        return viewModel;
    }

    /** 提报：表单内容写入提报请求，结果交给 ReportDetailObserver 的提报分支 */
    public static void submit(ReportDetailActivity activity) {
        ReportDetailViewModel.ReportRequest request = activity.getViewModel().request;
        Binding binding = activity.getBinding();
        request.setDamageDate(binding.occurTime.getText().toString());
        // The reason code is read from the view's tag. With no tag, the code is sent empty while
        // the name is still the view's text.
        Object reasonCode = binding.riskReason.getTag();
        request.setDamageCode(reasonCode == null ? "" : reasonCode.toString());
        request.setDamageName(binding.riskReason.getText().toString());
        request.setLossQuantity(ReportFieldUtils.textOf(binding.quantityInput));
        request.setLossAmount(ReportFieldUtils.textOf(binding.lossAmount));
        request.setContactName(ReportFieldUtils.textOf(binding.contactName));
        request.setContactPhone(ReportFieldUtils.textOf(binding.contactPhone));
        User user = activity.getViewModel().user.getValue();
        // If the user has not loaded yet, the checker code and name are both sent as "-".
        request.setCheckerCode(user == null ? "-" : user.getUserCode());
        request.setCheckerName(user == null ? "-" : user.getUserName());
        activity.showDialog("正在提交...", false);
        activity.getViewModel().submit().observe(activity, new ReportDetailObserver(activity, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        String policyNo = getIntent().getStringExtra("policyNo");
        // A missing policy number extra becomes "".
        getViewModel().request.setPolicyNo(policyNo == null ? "" : policyNo);
        getViewModel().user.observe(this, new ReportDetailObserver(this, 2));
        // 地址选择（含保单地址回填）后按乡镇匹配调度查勘员
        binding.addressPicker.setOnSelectListener(new AddressSelectLambda(this));
        ViewUtilsKt.setOnDebounceClick(binding.occurTime, 0L, new TimePickerClickHandler(this), 1);
        ViewUtilsKt.setOnDebounceClick(binding.riskReason, 0L, new RiskReasonClickHandler(this), 1);
        ViewUtilsKt.setOnDebounceClick(binding.arrowIcon, 0L, new RotateImageHandler(this), 1);
        ViewUtilsKt.setOnDebounceClick(binding.btnSubmit, 0L, new ValidateAndSubmitHandler(this), 1);
        // The loading dialog covers the policy load started on the next line.
        showDialog("加载中...", false);
        getViewModel().loadPolicy(extra("familyName"), extra("identifyNumber"), extra("identifyType"))
                .observe(this, new ReportDetailObserver(this, 1));
    }

    private String extra(String name) {
        // A missing extra reads as "", so loadPolicy never gets null.
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }
}
