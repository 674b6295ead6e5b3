/*
 * Requests a video session with survey and farm details plus the device MAC, and emits the
 * returned videoSessionId into a LiveData scope. When the screen-share service is running and has
 * a positive room id, that room is sent as videoRoomId. On any exception the error is reported and
 * an empty string is emitted, so observers receive either the id or "". ApplyVideoCoroutine keeps
 * the arguments as fields and runs the extension from Java.
 */
package app.viewmodel3

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import com.blankj.utilcode.util.ServiceUtils
import app.video.RtcManager
import com.dalverio.base.service.TRTCShareScreenService
import com.dalverio.base.utils.CommonUtils
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.JsonObject
import java.util.Locale
import retrofit2.await

suspend fun LiveDataScope<String>.applyVideo(
    staffUserId: String,
    surveyTaskNo: String,
    userId: String,
    type: Int,
    farmName: String,
    farmId: Int,
    inviteName: String,
    address: String
) {
    try {
        // 获取mac
        val mac = DeviceUtils.getMacAddress()

        // The map is mutable because videoRoomId may be added after it is built.
        val params = mutableMapOf(
            "staffUserId" to staffUserId,
            "surveyTaskNo" to surveyTaskNo,
            "userId" to userId,
            "channel" to "1",
            "type" to type,
            "farmName" to farmName,
            "farmId" to farmId,
            "inviteName" to inviteName,
            "mac" to mac.uppercase(Locale.getDefault()),
            "address" to address
        )
        // Attach the running screen-share room, if any
        if (ServiceUtils.isServiceRunning(TRTCShareScreenService::class.java)) {
            val roomId = RtcManager.roomParams.roomId
            // A room id of zero or below counts as no room; for example, 0 leaves videoRoomId out
            // of the request.
            if (roomId > 0) {
                params["videoRoomId"] = roomId
            }
        }

        val applyVideo = ApiManager.videoService.applyVideo(params).await()
        // The cast expects the response data to be a JSON object and throws into the catch
        // otherwise; a missing videoSessionId key gives null before orDefaultEmpty.
        val jsonObject = applyVideo.data as JsonObject
        val videoSessionId = CommonUtils.orDefaultEmpty(jsonObject.get("videoSessionId")?.asString)
        emit(videoSessionId)
    } catch (e: Exception) {
        ErrorReporter.reportError(e)
        emit("")
    }
}

/** Java form of [applyVideo] for `liveData(...)`: `new ApplyVideoCoroutine(args, null)` runs it with the arguments. */
class ApplyVideoCoroutine(
    private val staffUserId: String,
    private val surveyTaskNo: String,
    private val userId: String,
    private val type: Int,
    private val farmName: String,
    private val farmId: Int,
    private val inviteName: String,
    private val address: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<String>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<String>) =
        scope.applyVideo(staffUserId, surveyTaskNo, userId, type, farmName, farmId, inviteName, address)
}
