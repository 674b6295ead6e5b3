package remote.task

import app.repository.async.TaskRepositoryPostRemoteData
import com.dalverio.survey.logic.model.response.RemoteResponse

/** Java form of [TaskRepositoryPostRemoteData] for `fire(...)`: `new PostRemoteDataCoroutine(response, null)` posts the record. */
class PostRemoteDataCoroutine(private val response: RemoteResponse, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = TaskRepositoryPostRemoteData(response)()
}
