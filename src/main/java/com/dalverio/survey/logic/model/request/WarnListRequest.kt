/*
 * A paged list query keyed by surveyorId, where pageSize defaults to "10" and currentPage to an
 * empty string.
 */
package com.dalverio.survey.logic.model.request

data class WarnListRequest(
    var surveyorId: String = "",
    var currentPage: String = "",
    var pageSize: String = "10"
)
