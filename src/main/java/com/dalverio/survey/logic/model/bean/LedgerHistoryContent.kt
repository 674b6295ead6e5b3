/*
 * Ledger record holding a list of LedgerHistoryItem entries plus identity, merge and user fields,
 * all non-null strings.
 */
package com.dalverio.survey.logic.model.bean

data class LedgerHistoryContent(
    val accountRecordList: List<LedgerHistoryItem>,
    val createTime: String,
    val id: String,
    val idCardNo: String,
    val insureName: String,
    val insureType: String,
    val mergeStatus: String,
    val mergeTime: String,
    val mergeUserCode: String,
    val registNo: String,
    val userCode: String,
)
