/*
 * Fetches damage reasons for the current policy and stores them as code/name pairs in
 * damageReasons; any exception becomes an error toast instead of propagating.
 */
package app.report.handlers

import app.api2.ApiService
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.ToastHelper
import retrofit2.await

/**
 * 查询出险原因
 */
    suspend fun ReportDetailViewModel.queryDamageReason() {
        try {
            val res = ApiService.surveyApi.damageReasonList(
                mapOf(
                    "policyNo" to this.policyNo(),
                    "registNo" to ""
                )
            ).await().data
            this.damageReasons = res.map { damageReason ->
                KeyValue(damageReason.damageCode, damageReason.damageName)
            }
        } catch (e: Exception) {
            // Uses a fixed message when the exception carries none.
            ToastHelper.showError(e.message ?: "查询出险原因失败！")
        }
    }
