/*
 * Starts video for a room and returns the whole response in a successful Result. The class binds
 * the request so the call can run as a parameterless suspend function.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.StartVideoByRoomIdResponse
import com.dalverio.survey.logic.model.request.StartVideoByRoomIdRequest
import com.dalverio.survey.logic.model.response.BaseObjResponse
import com.blankj.utilcode.util.LogUtils
import retrofit2.await

suspend fun startVideo(request: StartVideoByRoomIdRequest): Result<BaseObjResponse<StartVideoByRoomIdResponse>> {
    val result = ApiService.videoApi.startVideo(request).await()
    // Logs the response code before it is returned, whether or not the code signals success.
    LogUtils.e(result.code)
    return Result.success(result)
}

/** Java form of [startVideo] for `fire(...)`: `new StartVideoContinuation(args, null)` runs it with the arguments. */
class StartVideoContinuation(private val request: StartVideoByRoomIdRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = startVideo(request)
}
