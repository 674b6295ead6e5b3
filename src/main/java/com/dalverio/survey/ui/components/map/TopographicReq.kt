package com.dalverio.survey.ui.components.map

import androidx.annotation.Keep

/**
 * Query of the policy list for drawing land plots: the user's policies, one page at a time,
 * filtered by policy number, farmer name and ID number.
 */
@Keep
data class TopographicReq(
    var userCode: String,
    var pageNo: String = "1",
    var rowsPerPage: String = "10",
    var policyNo: String = "",
    var familyName: String = "",
    var IDNo: String = "",
)
