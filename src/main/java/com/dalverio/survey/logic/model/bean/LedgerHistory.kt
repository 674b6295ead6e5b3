/*
 * Pairs a base path string with one LedgerHistoryContent record.
 */
package com.dalverio.survey.logic.model.bean

data class LedgerHistory(
    val basePath: String,
    val accountVO: LedgerHistoryContent
)
