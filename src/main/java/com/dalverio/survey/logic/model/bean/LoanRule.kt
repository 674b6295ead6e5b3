/*
 * Describes one loan policy, linked to a bank through bankId.
 */
package com.dalverio.survey.logic.model.bean

import java.io.Serializable

/**
 * Implements Serializable; id, bankId and loanSpecialty have no defaults, so every construction
 * must supply them.
 */
data class LoanRule (
    var ablePeople: String = "",    // 适用人群
    var bankId: String,     // 银行编码
    var basicInformation: String = "",
    var id: String,
    var loanCondition: String = "",
    var loanDesc: String = "",      // 描述
    var loanName: String = "",      // 政策名称
    var loanSpecialty: String,
): Serializable
