package com.dalverio.base.entity

import util.SpUtils

/**
 * A clause of a risk for a company, cached per user; config holds the clause config as JSON.
 */
data class ClauseInfo(
    var version: String = "",
    var clauseName: String = "",
    var businessType: String = "",
    var comCode: String = "",
    var riskCode: String = "",
    var riskName: String = "",
    var config: String = "",
    // Defaults to the user code stored in the "userSP" preferences
    var userCode: String = SpUtils.getInstance("userSP").getString("user_code") ?: "",
)
