/*
 * Immutable string fields describing one ledger entry.
 */
package com.dalverio.survey.logic.model.bean

/**
 * Every field has a default, insureType being "1", so LedgerHomeItem() builds with no arguments.
 */
data class LedgerHomeItem(
    val id:String = "",
    val createTime:String = "",
    val idCardNo:String = "",
    val insureName:String = "",
    val insureType:String = "1",
    val insuranceAddr:String = "",
    val lossLabel:String = "",
)
