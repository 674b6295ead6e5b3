package app.tasked

import app.api2.ApiService
import retrofit2.await

suspend fun TaskedDetailViewModel.taskReturn(): Result<Any?> {
    val registNo = getRegistNo()

    val params = mapOf(
        "registNo" to registNo
    )

    // Request errors are thrown to the caller, not returned as Result.failure.
    return Result.success(ApiService.surveyApi.taskReturn(params).await().data)
}
