package com.dalverio.base.entity

import java.io.Serializable

/**
 * One insurance clause of a company and risk, as the clause query returns it and the clause
 * table keeps it per user. config holds the clause's form configuration as JSON.
 */
data class ClauseInfo(
    var version: String? = null,
    var clauseName: String? = null,
    var businessType: String? = null,
    var comCode: String? = null,
    var riskCode: String? = null,
    var riskName: String? = null,
    var config: String? = null,
    var userCode: String? = null,
) : Serializable
