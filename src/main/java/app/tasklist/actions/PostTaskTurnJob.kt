/*
 * Runs inside a liveData builder and posts a task turn. It sends registNo, the current user code
 * and targetUserCode as one map, then awaits the call. It emits one Result: success with
 * response.data, or failure with any Exception thrown while building or awaiting the request.
 */
package app.tasklist.actions

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import retrofit2.await

internal suspend fun LiveDataScope<Result<Any?>>.postTaskTurn(
    registNo: String,
    targetUserCode: String
) {
    try {
        val data = mapOf(
            "registNo" to registNo,
            "userCode" to UserPrefs.getCurrentUserCode(),
            "targetUserCode" to targetUserCode
        )
        val response = ApiService.surveyApi.postTaskTurn(data).await()
        emit(Result.success(response.data))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}
