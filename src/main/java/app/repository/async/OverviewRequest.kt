/*
 * Fetches the current user's task overview from the survey API as a Kotlin Result. It also wraps
 * that call in a suspend-function object, so Java code can pass it wherever a `suspend () ->
 * Result` block is expected.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.OverviewResponse
import retrofit2.await
import util.SpUtils

/**
 * 任务总览: the current user's tasks counted by risk and by region (tblTask/taskOverview).
 */
suspend fun taskOverview(): Result<OverviewResponse?> {
    // As in the other user-scoped calls, a missing user code is sent as "".
    val param = mapOf("userCode" to (SpUtils.getSp("userSP").getString("user_code") ?: ""))
    // Null data still counts as success; OverViewDialog reports it with its default text.
    return Result.success(ApiService.surveyApi.getTaskOverview(param).await().data)
}

/** Java form of [taskOverview] for `fire(...)`: `new OverviewRequest(null)` runs it. */
class OverviewRequest(completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    /**
     * Only forwards to taskOverview, widening the result's type to Any? for the Java-side runner.
     */
    override suspend fun invoke(): Result<Any?> = taskOverview()
}
