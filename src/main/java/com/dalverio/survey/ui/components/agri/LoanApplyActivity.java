package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 29).
 */
public class LoanApplyActivity extends AppCompatActivity {
    /** Request code of this screen's pickers, read by the shared request handlers. */
    public static int requestCode;

    /** Read by the shared request actions before they use this screen. */
    public static int classInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_loan_apply_activity);
    }
}
