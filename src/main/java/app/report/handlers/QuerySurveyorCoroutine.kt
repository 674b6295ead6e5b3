/*
 * Looks up surveyors for the region in the view model's request. It throws an exception when the
 * town is unchanged since the last lookup, or when any level from province to town is blank.
 */
package app.report.handlers

import app.api2.ApiService
import com.dalverio.survey.logic.model.entity.User
import retrofit2.await

/**
 * 查询查勘员
 */
    suspend fun ReportDetailViewModel.querySurveyor(): Result<List<User>> {
        // 乡镇未变化时不重新查询
        if (lastTownCode == this.request.townCode) {
            throw Exception("")
        }
        if (!(this.request.provinceCode.length > 0 &&
                    this.request.cityCode.length > 0 &&
                    this.request.countyCode.length > 0 &&
                    this.request.townCode.length > 0)
        ) {
            throw Exception("省市区不全")
        }

        // The town is recorded before the request, so a second call with the same town stops at
        // the first check.
        this.lastTownCode = this.request.townCode

        return Result.success(
            ApiService.surveyApi.surveyorList(
                mapOf(
                    "provinceCode" to this.request.provinceCode,
                    "cityCode" to this.request.cityCode,
                    "domainCode" to this.request.countyCode,
                    "townCode" to this.request.townCode,
                    "riskCode" to this.policyModel?.riskCode
                )
            ).await().data
        )
    }
