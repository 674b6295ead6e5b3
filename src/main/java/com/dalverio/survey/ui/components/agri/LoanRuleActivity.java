/*
 * Shows one LoanRule, read from the intent's "ruler" extra, as six text rows of
 * activity_loan_rule.
 */
package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.LoanRule;

/**
 * The rules of one loan product (the LoanRule its opener passes as the "ruler" extra): what it is,
 * who may apply, its terms, conditions and strong points.
 */
public class LoanRuleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_rule);
        Object extra = getIntent().getSerializableExtra("ruler");
        // Without a LoanRule extra, the layout is shown with its views untouched and no cast is
        // attempted.
        if (!(extra instanceof LoanRule)) {
            return;
        }
        // The name stands alone as the heading. Each following row is a fixed Chinese label
        // followed directly by the rule's value.
        LoanRule rule = (LoanRule) extra;
        ((TextView) findViewById(R.id.loanRuleName)).setText(rule.getLoanName());
        ((TextView) findViewById(R.id.loanRuleDesc)).setText("产品介绍：" + rule.getLoanDesc());
        ((TextView) findViewById(R.id.loanRulePeople)).setText("适用人群：" + rule.getAblePeople());
        ((TextView) findViewById(R.id.loanRuleInfo)).setText("基本信息：" + rule.getBasicInformation());
        ((TextView) findViewById(R.id.loanRuleCondition)).setText("申请条件：" + rule.getLoanCondition());
        ((TextView) findViewById(R.id.loanRuleSpecialty)).setText("产品特色：" + rule.getLoanSpecialty());
    }
}
