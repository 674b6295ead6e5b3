/*
 * Holds the paging, date-range and filter fields of one list query as a single request object.
 */
package com.dalverio.survey.logic.model.request

/**
 * Paging starts at page 1 with 10 rows in descending order, and the var filters can be changed
 * between page loads.
 */
data class VerifyHomeRequest(
    val userCode: String = "",
    var currentPage: Int = 1,
    var startTime: String = "",
    var endTime: String = "",
    var familyName: String = "",
    var identifyNumber: String = "",
    var insuredType: String = "1",
    var bigRiskCode: String = "",
    val orderBy: Boolean = true,
    val sort: String = "desc",
    var status: String = "1",
    val pageSize: Int =10
)
