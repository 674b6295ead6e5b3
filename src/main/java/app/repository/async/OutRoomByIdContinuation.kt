/*
 * Leaves a room through the video API and returns only the response's data.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.EnterByRoomIdRequest
import retrofit2.await

/**
 * 根据房间ID退出房间
 */
suspend fun outRoomById(request : EnterByRoomIdRequest): Result<String?> {
    return Result.success(ApiService.videoApi.outRoomById(request).await().data)
}
