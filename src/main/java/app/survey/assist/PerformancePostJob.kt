/*
 * Fetches performance data with viewModel.params and emits it to the LiveData as Result.success,
 * or emits Result.failure carrying any exception from the call.
 */
package app.survey.assist

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await

/** 业绩查询 */
class PerformancePostJob(
    private val viewModel: AchievementViewModel
) {

    suspend fun LiveDataScope<Result<Any?>>.postPerformance() {
        try {
            val returnData: Any? = ApiService.normalApi
                .queryPerformance(viewModel.params)
                .await()
                .data
            emit(Result.success(returnData))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }
}
