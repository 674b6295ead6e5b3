package com.dalverio.survey.ui.components.report;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.report.handlers.ReportDetailObserver;
import app.report.handlers.ReportDetailViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 11).
 * Holds the report form, the report-detail view model and the submit that the report handlers use.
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

        Binding(ReportDetailActivity activity) {
            riskName = new TextView(activity);
            policyNo = new TextView(activity);
            insuredName = new TextView(activity);
            insurancePeriod = new TextView(activity);
            insuredQuantity = new TextView(activity);
            occurTime = new TextView(activity);
            operatorName = new TextView(activity);
            operatorCode = new TextView(activity);
            riskReason = new TextView(activity);
            reasonSelect = riskReason;
            lossAmount = new UnitInputLayout(activity);
            quantityInput = new UnitInputLayout(activity);
            contactName = new UnitInputLayout(activity);
            contactInput = contactName;
            contactPhone = new UnitInputLayout(activity);
            phoneInput = contactPhone;
            addressPicker = new AddressLayout(activity, null);
            arrowIcon = new ImageView(activity);
            foldLayout = new LinearLayout(activity);
            foldLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    private Binding binding;

    private ReportDetailViewModel viewModel;

    public ReportDetailActivity() {
        super(-1);
    }

    public Binding getBinding() {
        return binding;
    }

    public ReportDetailViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ReportDetailViewModel.class);
        }
        return viewModel;
    }

    /** 提报：结果交给 ReportDetailObserver 的提报分支 */
    public static void submit(ReportDetailActivity activity) {
        activity.showDialog("正在提交...", false);
        activity.getViewModel().submit().observe(activity, new ReportDetailObserver(activity, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_report_detail_activity);
        String policyNo = getIntent().getStringExtra("policyNo");
        getViewModel().request.setPolicyNo(policyNo == null ? "" : policyNo);
        binding = new Binding(this);
        ViewGroup root = (ViewGroup) findViewById(R.id.tv_placeholder_title).getParent();
        View[] views = {binding.riskName, binding.policyNo, binding.insuredName, binding.insurancePeriod,
                binding.insuredQuantity, binding.arrowIcon, binding.foldLayout};
        for (View view : views) {
            root.addView(view);
        }
        View[] folded = {binding.addressPicker, binding.occurTime, binding.riskReason, binding.quantityInput,
                binding.lossAmount, binding.contactName, binding.contactPhone, binding.operatorName,
                binding.operatorCode};
        for (View view : folded) {
            binding.foldLayout.addView(view);
        }
    }
}
