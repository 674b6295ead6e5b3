package com.dalverio.survey.ui.components.ixnomex;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.BaseActivity;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 33).
 */
public class MixPolicyActivity extends BaseActivity {
    /** Read by the query's submit handler; the query mode this screen was opened in. */
    public static int initFlag;

    /** The screen's views its submit handler reads: policy number, ID number, insured name. */
    public static final class Binding {
        public final EditText etPolicyNo;
        public final EditText etIdNumber;
        public final EditText etInsuredName;

        Binding(EditText etPolicyNo, EditText etIdNumber, EditText etInsuredName) {
            this.etPolicyNo = etPolicyNo;
            this.etIdNumber = etIdNumber;
            this.etInsuredName = etInsuredName;
        }
    }

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.activity_placeholder_core, root, true);
        binding = new Binding(new EditText(this), new EditText(this), new EditText(this));
        root.addView(binding.etPolicyNo);
        root.addView(binding.etIdNumber);
        root.addView(binding.etInsuredName);
        setContentView(root);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_mix_policy_activity);
    }

    /** Runs the query once the picture check has passed; the query itself comes with the screen's issue, the placeholder only shows the policy number. */
    public void query(com.dalverio.survey.logic.model.request.MixReq req) {
        com.dalverio.base.utils.ToastHelper.Companion.showError(req.getPolicyNo());
    }
}
