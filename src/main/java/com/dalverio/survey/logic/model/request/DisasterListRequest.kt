/*
 * Paged list query; page values are strings, and pageSize defaults to "10".
 */
package com.dalverio.survey.logic.model.request

data class DisasterListRequest(
    var userCode:String = "",
    var currentPage:String = "",
    var pageSize:String = "10",
)
