package app.report.handlers

import app.api2.ApiService
import retrofit2.await

/**
 * 查保单
 */
    suspend fun IdentityTypeViewModel.queryPolicy(name: String, number: String) =
        Result.success(
            ApiService.surveyApi.policyList(
                mapOf(
                    "familyName" to name,
                    "identifyNumber" to number,
                    "identifyType" to this.identityType.value?.key
                )
            ).await().data.toMutableList()
        )
