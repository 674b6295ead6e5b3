/*
 * Submits a video application for the signed-in user, whose code and name come from the "userSP"
 * preferences, together with the device MAC, and wraps the response data in a Result; the class
 * lets Java run it as a suspend lambda.
 */
package app.viewmodel3

import app.api.ApiManager
import util.SpUtils
import com.blankj.utilcode.util.DeviceUtils
import java.util.Locale
import retrofit2.await

suspend fun applyTongPingVideo(): Result<Any?> {
    // A null from the preferences becomes an empty string, so neither request field is ever null.
    val staffUserId = SpUtils.getInstance("userSP").getString("user_code") ?: ""
    val inviteName = SpUtils.getInstance("userSP").getString("user_name") ?: "" // 用户名
    // 获取mac
    val mac = DeviceUtils.getMacAddress()

    val params1 = mapOf(
        "staffUserId" to staffUserId,
        "channel" to "1",
        "tongType" to "01",
        "inviteName" to inviteName,
        "mac" to mac.uppercase(Locale.getDefault())
    )

    // A failed call or a non-success HTTP response throws out of the function instead of producing
    // Result.failure.
    val applyVideo = ApiManager.videoService.applyVideo(params1).await()
    return Result.success(applyVideo.data)
}

/** Java form of [applyTongPingVideo] for `fire(...)`: `new ApplyTongPingVideoCoroutine(null)`. */
class ApplyTongPingVideoCoroutine(
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = applyTongPingVideo()
}
