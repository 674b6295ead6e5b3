/*
 * Holds the account id and record id for a created ledger entry, both defaulting to empty strings.
 */
package com.dalverio.survey.logic.model.response

data class LedgerCreateResponse(
    var accountId: String="",
    var id:String=""
)
