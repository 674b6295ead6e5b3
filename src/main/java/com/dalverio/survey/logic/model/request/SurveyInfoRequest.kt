/*
 * Wraps one mutable surveyorSn string; the data class supplies equals, hashCode and copy.
 */
package com.dalverio.survey.logic.model.request

data class SurveyInfoRequest(var surveyorSn: String)
