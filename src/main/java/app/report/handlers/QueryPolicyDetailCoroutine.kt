/*
 * Loads policy details by holder name, identity number and type, plus the current policy number,
 * and stores them in policyModel, whose riskCode the surveyor query sends.
 */
package app.report.handlers

import app.api2.ApiService
import retrofit2.await

/**
 * 查询保单详情
 */
    suspend fun ReportDetailViewModel.queryPolicyDetail(
        name: String,
        number: String,
        type: String
    ): Result<Boolean> {
        this.policyModel = ApiService.surveyApi.policyDetail(
            mapOf(
                "familyName" to name,
                "identifyNumber" to number,
                "identifyType" to type,
                "policyNo" to this.policyNo()
            )
        ).await().data
        return Result.success(true)
    }
