/*
 * Sends a self message request and returns the awaited data as success; call failures throw.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.SelfMessageRequest
import retrofit2.await

class TaskRepositorySelfRequest(private val request: SelfMessageRequest) {
    suspend operator fun invoke(): Result<Any> {
        return Result.success(ApiService.surveyApi.selfMessage(request).await().data)
    }
}
