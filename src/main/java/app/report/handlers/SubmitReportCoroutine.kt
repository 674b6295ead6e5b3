/*
 * Submits the view model's request as the report, wrapping the response data in a successful
 * Result.
 */
package app.report.handlers

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.ReportSubmitResponse
import retrofit2.await

/**
 * 提报
 */
    suspend fun ReportDetailViewModel.submitReport(): Result<ReportSubmitResponse?> {
        return Result.success(
            ApiService.surveyApi.reportSubmit(this.request).await().data
        )
    }
