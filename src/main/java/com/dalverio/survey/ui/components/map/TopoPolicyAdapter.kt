package com.dalverio.survey.ui.components.map

import app.adapter.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalverio.survey.R

/**
 * Rows of the topographic survey policy list: policy number, insured family, risk and period. A
 * tap opens the land list of the row's policy (see the list screen's item click).
 */
class TopoPolicyAdapter : BaseListAdapter<TopographicSurveyRes>(R.layout.item_topo_policy) {
    override fun convert(holder: BaseViewHolder, item: TopographicSurveyRes) {
        holder.setText(R.id.tvTopoPolicyNo, "保单号：" + item.policyNo)
        holder.setText(R.id.tvTopoFamilyName, "被保险人：" + item.familyName)
        holder.setText(R.id.tvTopoRiskName, "险种：" + item.riskName)
        holder.setText(R.id.tvTopoPeriod, "保险期间：" + item.startDate + " 至 " + item.endDate)
    }
}
