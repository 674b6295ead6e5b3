/*
 * Reads back one account's stored grow-ledger request from shared preferences.
 */
@file:JvmName("LedgerCreateRequestSp")

package com.dalverio.survey.logic.model.request

import app.runtime.JsonUtils
import app.runtime.PrefsUtils

/**
 * The grow-ledger request kept as JSON in prefs "surveySp" under "createLedgerGrowReq_" plus the
 * account id. Without one (or with unreadable JSON) an empty request is returned, whose accountId
 * is "" and so matches no account.
 */
fun getCreateLedgerGrowReqFromSp(accountId: String): LedgerCreateRequest {
    val json = PrefsUtils.getString("surveySp", 0, "createLedgerGrowReq_$accountId", "") ?: ""
    // An absent key yields the default, so no parse is attempted.
    if (json.isEmpty()) return LedgerCreateRequest()
    // A parse error is caught by runCatching and a null result falls through the elvis; both give
    // a fresh request.
    return runCatching { JsonUtils.fromJson(json, LedgerCreateRequest::class.java) }.getOrNull()
        ?: LedgerCreateRequest()
}
