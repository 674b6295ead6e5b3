/*
 * Holds two lists of RiskOrRegion rows, one under risk and one under region.
 */
package com.dalverio.survey.logic.model.response

data class OverviewResponse(
    val risk:List<RiskOrRegion>,
    val region:List<RiskOrRegion>
)
