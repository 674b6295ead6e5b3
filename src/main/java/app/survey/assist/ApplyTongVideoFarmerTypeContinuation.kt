/*
 * Sends a farmer-type tong video request for one room and wraps the response data in a success
 * Result. The request pairs the stored user name with the input layout text, which is sent as
 * videoTong. The class gives Java callers the same call as a no-argument suspend function.
 */
package app.survey.assist

import app.api.ApiManager
import network.Await
import app.ui.callback.ReportFieldUtils
import com.dalverio.base.view.UnitInputLayout
import com.dalverio.survey.ui.components.other.ScreenLiveActivity

suspend fun applyTongVideoFarmerType(
    videoRoomId: String,
    activity: ScreenLiveActivity
): Result<Any> {
    // Reads user_name from the userSP preferences, and the elvis fallback covers a null result.
    val userName: String = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_name") ?: ""
    // Any exception from the request propagates to the caller, so this function never returns a
    // failure Result.
    return Result.success(
        Await.await(
            ApiManager.videoService.applyTongVideoFarmerType(
                mapOf(
                    "videoRoomId" to videoRoomId,
                    "userName" to userName,
                    "tongType" to "01",
                    "videoTong" to ReportFieldUtils.inputText(
                        activity.binding.inputLayout as UnitInputLayout
                    )
                )
            )
        ).data
    )
}

/** Java form of [applyTongVideoFarmerType] for `fire(...)`: `new ApplyTongVideoFarmerTypeContinuation(roomNum, activity, null)`. */
class ApplyTongVideoFarmerTypeContinuation(
    private val videoRoomId: String,
    private val activity: ScreenLiveActivity,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<Any> {
    override suspend fun invoke(): Result<Any> = applyTongVideoFarmerType(videoRoomId, activity)
}
