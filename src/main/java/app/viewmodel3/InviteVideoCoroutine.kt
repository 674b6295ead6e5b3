/*
 * Invites a user into an existing video session, identified by videoSessionId, sending invitee,
 * survey and farm details plus the device MAC, and emits the returned inviteId into a LiveData
 * scope. A toast is shown only after the response has been parsed. On any exception the error is
 * reported and an empty string is emitted instead. InviteVideoCoroutine keeps the arguments as
 * fields and runs the extension from Java.
 */
package app.viewmodel3

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.ToastHelper
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.JsonObject
import java.util.Locale
import retrofit2.await

suspend fun LiveDataScope<String>.inviteVideo(
    invitationUserId: String,
    staffUserId: String,
    videoSessionId: String,
    surveyTaskNo: String,
    inviteUserName: String,
    type: Int,
    farmId: Int,
    farmName: String,
    inviteName: String
) {
    try {
        // 获取mac
        val mac = DeviceUtils.getMacAddress()

        // Unlike the apply request, no channel or videoRoomId is sent, and type and farmId go as
        // Int values.
        val params = mapOf(
            "invitationUserId" to invitationUserId,
            "staffUserId" to staffUserId,
            "videoSessionId" to videoSessionId,
            "surveyTaskNo" to surveyTaskNo,
            "inviteUserName" to inviteUserName,
            "type" to type,
            "farmId" to farmId,
            "farmName" to farmName,
            "inviteName" to inviteName,
            "mac" to mac.uppercase(Locale.getDefault())
        )

        val result = ApiManager.videoService.inviteVideo(params).await()
        val jsonObject = result.data as JsonObject
        val inviteId = CommonUtils.orDefaultEmpty(jsonObject.get("inviteId")?.asString)
        // A failed request or response data that is not a JSON object reaches the catch before
        // this toast, so it appears only when an inviteId was read.
        ToastHelper.showError("邀请成功")
        emit(inviteId)
    } catch (e: Exception) {
        // Catching here means the caller sees an empty inviteId rather than an exception.
        ErrorReporter.reportError(e)
        emit("")
    }
}

/** Java form of [inviteVideo] for `liveData(...)`: `new InviteVideoCoroutine(args, null)` runs it with the arguments. */
class InviteVideoCoroutine(
    private val invitationUserId: String,
    private val staffUserId: String,
    private val videoSessionId: String,
    private val surveyTaskNo: String,
    private val inviteUserName: String,
    private val type: Int,
    private val farmId: Int,
    private val farmName: String,
    private val inviteName: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<String>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<String>) =
        scope.inviteVideo(invitationUserId, staffUserId, videoSessionId, surveyTaskNo, inviteUserName, type, farmId, farmName, inviteName)
}
