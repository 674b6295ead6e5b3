package com.dalverio.base.entity

import util.SpUtils

/**
 * The userCode default is read from preferences each time an instance omits it.
 */
data class AgentInfo(
    var agentCode: String = "",
    var agentName: String = "",
    var agreementNo: String = "",
    var businessNature: String = "",
    var riskCode: String = "",
    var comCode: String = "",
    // Defaults to the user code stored in the "userSP" preferences
    var userCode: String = SpUtils.getInstance("userSP").getString("user_code") ?: "",
)
