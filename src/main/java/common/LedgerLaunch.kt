/*
 * Compiles to a Java class named LedgerLaunch that holds two Context extension overloads, which
 * only forward to the Java launchers.
 */
@file:JvmName("LedgerLaunch")

package common

import android.content.Context
import app.util.SurveyUtils
import com.dalverio.survey.logic.model.request.LedgerCreateRequest

/**
 * Kotlin forms of the ledger create launchers: the new-ledger screen for one account
 * ([app.util.CommonUtils.startLedgerCreate]) and the grow-ledger screen for a filled request
 * ([SurveyUtils.openLedgerCreate], whose default for isTesk is true).
 */
fun Context.openLedgerCreate(insureType: String, accountId: String, insureName: String, idCardNo: String, lossLabel: String) =
    app.util.CommonUtils.startLedgerCreate(this, insureType, accountId, insureName, idCardNo, lossLabel)

/**
 * Java callers see no default and must pass isTesk.
 */
fun Context.openLedgerCreate(data: LedgerCreateRequest, isTesk: Boolean = true) =
    SurveyUtils.openLedgerCreate(this, data, isTesk)
