/*
 * Reacts to a clause being picked from a list: the picked KeyValue carries a ClauseInfo, whose
 * business type is written into the view model's main info along with the clause key and name.
 * Only a change of clause resets dependent data and views, but clause details are loaded every
 * time.
 */
package com.dalverio.insurance.ui.create

import com.dalverio.base.entity.ClauseInfo
import com.dalverio.base.entity.toKV
import com.dalverio.base.model.KeyValue
import com.dalverio.base.model.sourceOfBusinessType
import com.dalverio.insurance.model.ClauseConfig

class ClauseSelectHandler(val fragment: AppMainInfoFragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val item = p1 as KeyValue
        val clauseInfo = item.any as ClauseInfo
        val business = clauseInfo.toKV()
        val appMainInfo = fragment.mainViewModel.insuredDetails.appMainInfo
        // Reselecting the current clause skips the reset, so data already entered survives.
        if (appMainInfo.applyClause != item.key) {
            appMainInfo.applyClause = item.key
            appMainInfo.clauseName = item.value
            appMainInfo.businessType1 = business.key
            appMainInfo.businessTypeName = business.value
            appMainInfo.clearDataWhenClauseChange()
            fragment.mainViewModel.clauseConfig = ClauseConfig.empty

            if (appMainInfo.isZhongYangOrDiFang()) {
                sourceOfBusinessType.first().let {
                    appMainInfo.businssNature = it.key
                    appMainInfo.businssNatureName = it.value
                }
            }


            fragment.refreshViews()
        }
        AppMainInfoFragment.loadClauseInfo(fragment, clauseInfo)
    }
}
