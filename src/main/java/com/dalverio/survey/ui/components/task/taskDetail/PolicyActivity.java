/*
 * Shows a task's stored policy in three folding panels, each arrow getting a toggle action that
 * holds this activity. onCreate builds the binding, shows the loss unit from the intent, observes
 * the PolicyViewModel's policy and then sets registNoInput. showPolicy writes the policy fields,
 * joins the insured and cover lists into multi-line text and keeps the policy number on the view
 * model. Every text goes through setText, which turns null into an empty string.
 */
package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.InsuredInfoDtos;
import com.dalverio.survey.logic.model.response.KindInfoDtos;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;

import java.util.List;

import app.binding.PolicyBinding;
import app.survey.task2.PolicyPanelToggleA;
import app.survey.task2.PolicyPanelToggleB;
import app.survey.task2.PolicyPanelToggleC;
import app.survey.task2.PolicyViewModel;
import kotlin.Result;

/**
 * The task's policy in three folding panels: the policy itself, its insured and its covers, read
 * from the policy stored with the task.
 */
public class PolicyActivity extends AppCompatActivity {
    /** The policy panels of the screen; the panel toggles use them. */
    public PolicyBinding binding;

    /**
     * Kept so setText can find views in the inflated layout. It is set in onCreate, so setText
     * cannot run before that.
     */
    private View root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = getLayoutInflater().inflate(R.layout.activity_policy, null, false);
        binding = new PolicyBinding(root,
                root.findViewById(R.id.firstArrow), root.findViewById(R.id.firstContent),
                root.findViewById(R.id.secondArrow), root.findViewById(R.id.secondContent),
                root.findViewById(R.id.thirdArrow), root.findViewById(R.id.thirdContent));
        setContentView(root);
        ViewUtilsKt.singleClick(binding.firstArrow, 0L, new PolicyPanelToggleA(this), 1);
        ViewUtilsKt.singleClick(binding.secondArrow, 0L, new PolicyPanelToggleB(this), 1);
        ViewUtilsKt.singleClick(binding.thirdArrow, 0L, new PolicyPanelToggleC(this), 1);
        // The loss unit is shown before any policy arrives; a missing extra shows as empty.
        setText(R.id.policyLossUnit, getIntent().getStringExtra("lossUnit"));

        PolicyViewModel viewModel = new ViewModelProvider(this).get(PolicyViewModel.class);
        String registNo = getIntent().getStringExtra("registNo");
        viewModel.registNo = registNo == null ? "" : registNo;
        viewModel.policy.observe(this, this::showPolicy);
        viewModel.registNoInput.setValue(viewModel.registNo);
    }

    private void showPolicy(Result<PolicyInfoResponse> result) {
        Object value = jc.g_2.value(result);
        // A failure and a null policy end in the same error toast, and the panels stay unfilled.
        PolicyInfoResponse policy = value instanceof Result.Failure ? null : (PolicyInfoResponse) value;
        if (policy == null) {
            ToastHelper.Companion.showError("本地保单信息出错");
            return;
        }
        // The provider returns the same activity-scoped view model the observer came from, so the
        // policy number is kept where other users of that view model can read it.
        new ViewModelProvider(this).get(PolicyViewModel.class).policyNo = policy.getPolicyNo();
        setText(R.id.policyNoText, policy.getPolicyNo());
        setText(R.id.policyComName, policy.getComName());
        setText(R.id.policyBusinessType, policy.getBusinessType());
        setText(R.id.policyInsurancePeriod, policy.getInsurancePeriod());
        setText(R.id.policySumInsured, policy.getSumInsured());
        setText(R.id.policySumPremium, policy.getSumPremium());
        setText(R.id.policyFamilyPremium, policy.getFamilyPremium());
        // A null quantity shows as empty; otherwise its String.valueOf text is shown.
        setText(R.id.policyQuantity, policy.getQuantity() == null ? "" : String.valueOf(policy.getQuantity()));
        // The addresses go one per line, so an empty list gives empty text.
        setText(R.id.policyAddress, policy.getAddressList() == null ? "" : String.join("\n", policy.getAddressList()));
        setText(R.id.policyEngagement, policy.getEngagement());
        StringBuilder insured = new StringBuilder();
        List<InsuredInfoDtos> insuredList = policy.getInsuredInfoDtos();
        if (insuredList != null) {
            for (InsuredInfoDtos item : insuredList) {
                // A newline goes before every entry except the first, so two insured give two
                // lines and no trailing break.
                if (insured.length() > 0) {
                    insured.append('\n');
                }
                // Each insured line is the name, two spaces and the ID number.
                insured.append(item.getInsuredName()).append("  ").append(item.getIdentifyNumber());
            }
        }
        setText(R.id.policyInsuredList, insured.toString());
        StringBuilder kinds = new StringBuilder();
        List<KindInfoDtos> kindList = policy.getKindInfoDtos();
        if (kindList != null) {
            for (KindInfoDtos item : kindList) {
                if (kinds.length() > 0) {
                    kinds.append('\n');
                }
                // Each cover line is the kind name, then the amount after its label, then the
                // premium after its label, with two spaces between the parts.
                kinds.append(item.getKindName()).append("  保额").append(item.getAomount()).append("  保费").append(item.getPremium());
            }
        }
        setText(R.id.policyKindList, kinds.toString());
    }

    /**
     * Every id passed here must be a TextView in the policy layout, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) root.findViewById(id)).setText(text == null ? "" : text);
    }
}
