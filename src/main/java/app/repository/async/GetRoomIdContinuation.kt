/*
 * Asks the video API for a room id and wraps the whole response in a Result. The class binds a
 * request so the call can run as a parameterless suspend function.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.GetRoomIdResponse
import com.dalverio.survey.logic.model.request.GetRoomIdRequest
import com.dalverio.survey.logic.model.response.BaseObjResponse
import retrofit2.await

suspend fun getRoomId(request: GetRoomIdRequest): Result<BaseObjResponse<GetRoomIdResponse>> {
    // The await extension suspends until the call finishes, and throws on failure rather than
    // returning a failed Result.
    val response = ApiService.videoApi.getRoomId(request).await()
    return Result.success(response)
}

/** Java form of [getRoomId] for `fire(...)`: `new GetRoomIdContinuation(args, null)` runs it with the arguments. */
class GetRoomIdContinuation(private val request: GetRoomIdRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = getRoomId(request)
}
