/*
 * Id and name pair; both fields are var and can be reassigned.
 */
package com.dalverio.survey.logic.model.bean

data class InvitedSurveyBean(var id:String,var name: String) {
}
