/*
 * Posts a RemoteResponse through surveyApi.remoteData and returns the data of the reply as
 * success.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.RemoteResponse
import retrofit2.await

class TaskRepositoryPostRemoteData(private val response: RemoteResponse, completion: kotlin.coroutines.Continuation<*>? = null) : suspend () -> Result<RemoteResponse> {
    override suspend operator fun invoke(): Result<RemoteResponse> {
        // Exceptions from await propagate to the caller.
        return Result.success(ApiService.surveyApi.remoteData(response).await().data)
    }
}
