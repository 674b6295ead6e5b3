/*
 * Holds one page of ledger home items together with the total page count for paging.
 */
package com.dalverio.survey.logic.model.response

import com.dalverio.survey.logic.model.bean.LedgerHomeItem

data class LedgerHomeResponse(
    val content: List<LedgerHomeItem>,
    val totalPages: Int,
)
