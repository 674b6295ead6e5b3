/*
 * Sends a tong ping video request for one room, taking the user id from the text in the activity's
 * input layout, and wraps the response data in a success Result. The class gives Java callers the
 * same call as a no-argument suspend function.
 */
package app.survey.assist

import app.api.ApiManager
import network.Await
import app.ui.callback.ReportFieldUtils
import com.dalverio.base.view.UnitInputLayout
import com.dalverio.survey.ui.components.other.ScreenLiveActivity

suspend fun applyTongPingVideo(videoRoomId: String, activity: ScreenLiveActivity): Result<Any> {
    val baseRes = ReportFieldUtils.inputText(activity.binding.inputLayout as UnitInputLayout)
    // Exceptions from the request are not caught here, so they reach the caller instead of
    // becoming a failure Result.
    return Result.success(Await.await(ApiManager.videoService.applyTongPingVideo(mapOf("videoRoomId" to videoRoomId , "userId" to baseRes , "tongType" to "01"))).data)
}

/** Java form of [applyTongPingVideo] for `fire(...)`: `new ApplyTongPingVideoContinuation(roomNum, activity, null)`. */
class ApplyTongPingVideoContinuation(
    private val videoRoomId: String,
    private val activity: ScreenLiveActivity,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<Any> {
    override suspend fun invoke(): Result<Any> = applyTongPingVideo(videoRoomId, activity)
}
