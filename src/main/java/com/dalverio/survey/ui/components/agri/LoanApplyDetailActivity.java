package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.LoanModel;

import app.agri.LoanApplyDetailViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 29).
 * Holds the loan application it was opened with (the "loan" extra), which its handlers read.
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
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_loan_apply_detail_activity);
        Object loan = getIntent().getSerializableExtra("loan");
        if (loan instanceof LoanModel) {
            getViewModel().loanModel = (LoanModel) loan;
        }
    }
}
