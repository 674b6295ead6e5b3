/*
 * Holds staff user, survey task and user IDs; channel defaults to "1".
 */
package com.dalverio.survey.logic.model.request

data class SendPushRequest(
    var staffUserId: String,
    var surveyTaskNo: String,
    var userId: String,
    var channel: String = "1"
)
