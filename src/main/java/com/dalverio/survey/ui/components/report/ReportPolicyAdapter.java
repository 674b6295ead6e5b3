/*
 * Shows each ReportPolicyModel as one row of the single layout given to the superclass. convert
 * only sets three texts: the policy number, the risk name and a period built as start + " - " +
 * end.
 */
package com.dalverio.survey.ui.components.report;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.ReportPolicyModel;

/**
 * Policies found for the reporting person: policy number, risk and period; a click opens the report for that
 * policy.
 */
public class ReportPolicyAdapter extends BaseQuickAdapter<ReportPolicyModel, BaseViewHolder> {
    public ReportPolicyAdapter() {
        // Every row uses this one layout, so no view-type handling is needed.
        super(R.layout.item_report_policy_core);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportPolicyModel item) {
        holder.setText(R.id.tv_policy_no, item.getPolicyNo());
        holder.setText(R.id.tv_policy_risk, item.getRiskName());
        holder.setText(R.id.tv_policy_period, item.getStartDate() + " - " + item.getEndDate());
    }
}
