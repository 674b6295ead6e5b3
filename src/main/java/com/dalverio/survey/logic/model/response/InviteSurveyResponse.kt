/*
 * Wraps the invite id returned for a survey invitation, which may be null.
 */
package com.dalverio.survey.logic.model.response

data class InviteSurveyResponse(
    var inviteId: String?
)
