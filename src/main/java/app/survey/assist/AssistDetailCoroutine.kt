/*
 * Suspending LiveData builder block that asks for a surveyor's detail by serial number and emits
 * the response data as a success, or any exception as a failure.
 */
package app.survey.assist

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await
import com.dalverio.base.model.BaseRes

internal suspend fun LiveDataScope<Result<Any?>>.assistDetail(surveyorSn: String) {
    try {
        val m = mapOf(
            "surveyorSn" to surveyorSn
        )
        val res = ApiService.jsApi.surveyorDetail(m).await() as BaseRes<*>
        emit(Result.success(res.data))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}
