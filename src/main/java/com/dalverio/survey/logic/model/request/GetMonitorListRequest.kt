/*
 * Request data carrying a single farm id, which defaults to an empty string.
 */
package com.dalverio.survey.logic.model.request

data class GetMonitorListRequest(
    var farmId:String = "",
)
