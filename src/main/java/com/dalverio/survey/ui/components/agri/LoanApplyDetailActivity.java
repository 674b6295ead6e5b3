/*
 * Renders one LoanModel as labelled text lines. The model is taken from the intent's serializable
 * "loan" extra into the view model; when the extra is missing or of another type, whatever model
 * the view model already holds is used. Every line is built by show, which passes the value
 * through CommonUtils.orDefaultEmpty.
 */
package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.LoanModel;
import com.dalverio.survey.logic.model.bean.LoanRule;

import app.agri.ApplicantPhoneClickCallback;
import app.agri.LoanApplyDetailViewModel;
import app.agri.LoanRuleClickCallback;

/**
 * One loan application (the LoanModel its opener passes as the "loan" extra): the farmer, the
 * bank and its manager (a tap calls the manager), the loan product (a tap opens its rules), the
 * sums asked for and the bank's answer.
 */
public class LoanApplyDetailActivity extends AppCompatActivity {
    private LoanApplyDetailViewModel viewModel;

    public LoanApplyDetailViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LoanApplyDetailViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_apply_detail);
        Object loan = getIntent().getSerializableExtra("loan");
        if (loan instanceof LoanModel) {
            getViewModel().loanModel = (LoanModel) loan;
        }
        LoanModel model = getViewModel().loanModel;
        String status;
        // Status codes map to labels: "1" is approved, "3" is lent and "4" is refused. Any other
        // code, such as "2", reads as 待审理; for example, status "3" shows 审理状态：已放款.
        switch (CommonUtils.orDefaultEmpty(model.getStatus(), null, 1)) {
            case "1":
                status = "审理通过";
                break;
            case "3":
                status = "已放款";
                break;
            case "4":
                status = "已拒绝";
                break;
            default:
                status = "待审理";
                break;
        }
        show(R.id.loanDetailStatus, "审理状态：", status);
        show(R.id.loanDetailName, "申请人：", model.getApplyName());
        show(R.id.loanDetailIdNumber, "证件号码：", model.getApplyIdNumber());
        show(R.id.loanDetailPhone, "联系电话：", model.getPhoneNumber());
        show(R.id.loanDetailAddress, "地址：", model.getAddress());
        // Head bank and branch name are joined with one space, and manager and phone with two.
        // Each part goes through orDefaultEmpty on its own before joining.
        show(R.id.loanDetailBank, "贷款银行：", CommonUtils.orDefaultEmpty(model.getAppBankHead(), null, 1) + " " + CommonUtils.orDefaultEmpty(model.getAppBankName(), null, 1));
        show(R.id.loanDetailApplicant, "业务经理：", CommonUtils.orDefaultEmpty(model.getApplicant(), null, 1) + "  " + CommonUtils.orDefaultEmpty(model.getApplicantPhone(), null, 1));
        LoanRule rule = model.getLoanRuler();
        show(R.id.loanDetailRule, "贷款产品：", rule == null ? "" : rule.getLoanName());
        // Units are appended before show sees the value. For example, an appAmount of 5000 shows
        // as 申贷金额：5000元, and a month of 12 as 申贷期限：12月.
        show(R.id.loanDetailAmount, "申贷金额：", model.getAppAmount() + "元");
        show(R.id.loanDetailMonth, "申贷期限：", model.getMonth() + "月");
        show(R.id.loanDetailDesc, "申贷用途：", model.getAppDesc());
        show(R.id.loanDetailTime, "申请时间：", model.getCreateTime());
        // The bank's answer: the sum lent, or why it refused.
        show(R.id.loanDetailResult, "4".equals(model.getStatus()) ? "拒绝原因：" : "放款金额：",
                "4".equals(model.getStatus()) ? model.getRefuse() : CommonUtils.orDefaultEmpty(model.getLoanAmount(), null, 1));
        // The manager line always gets its tap handler. The product line gets one only when a
        // LoanRule exists, so a loan without a product has no tap action there.
        ViewUtilsKt.setThrottledClickDefault((TextView) findViewById(R.id.loanDetailApplicant), 0L, new ApplicantPhoneClickCallback(this), 1);
        if (rule != null) {
            ViewUtilsKt.setThrottledClickDefault((TextView) findViewById(R.id.loanDetailRule), 0L, new LoanRuleClickCallback(this), 1);
        }
    }

    /**
     * Each row is its label followed by the value passed through orDefaultEmpty. The id must name
     * a TextView in activity_loan_apply_detail.
     */
    private void show(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + CommonUtils.orDefaultEmpty(value, null, 1));
    }
}
