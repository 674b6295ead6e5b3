/*
 * Invitation payload tying inviter, staff user, video session and survey task together; every
 * field must be supplied.
 */
package com.dalverio.survey.logic.model.request

data class InviteSurveyRequest(
    var invitationUserId: String,
    var staffUserId: String,
    var videoSessionId: String,//视频会话id
    var surveyTaskNo: String,//调查任务编号
    var inviteUserName: String
)
