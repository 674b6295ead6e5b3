/*
 * Holds one survey result as plain strings and lists: app and policy identifiers, start and end
 * dates, family and risk names, land entries, image log entries, and optional covered and outline
 * areas.
 */
package com.dalverio.survey.ui.components.map

import androidx.annotation.Keep

@Keep
data class TopographicSurveyRes(
    var appName: String,
    var appID: String,
    var policyNo: String,
    var startDate: String,
    var endDate: String,
    var familyName: String,
    var familyID: String,
    var riskName: String,
    var prpcmobileLandDtos: List<LandInfo>,
    var PrpcmobileimglogDto: List<PrpcmobileimglogDto>,
    var coveredArea: String? = null,
    var outlineArea: String? = null
)
