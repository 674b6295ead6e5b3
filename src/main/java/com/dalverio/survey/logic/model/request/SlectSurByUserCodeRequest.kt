/*
 * Pairs surveyorSn with surveyorWechatOpenId; neither has a default, so both are required.
 */
package com.dalverio.survey.logic.model.request

data class SlectSurByUserCodeRequest(
    var surveyorSn: String,
    var surveyorWechatOpenId: String
)
