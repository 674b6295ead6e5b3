/*
 * Resolves a video user's surveyor name and emits the user once. It uses an existing name
 * directly, or else copies the name from a remote user in the view model with the same serial
 * number, or else asks the server.
 */
package app.video

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import com.dalverio.base.model.VideoUser
import com.dalverio.base.utils.StringUtils

class TrtcUserNameFetcher(private val user: VideoUser, private val viewModel: VideoViewModel) {
    suspend fun fetch(emitter: LiveDataScope<VideoUser>) {
        if (StringUtils.orDefaultEmpty(user.surveyorName).isNotEmpty()) {
            emitter.emit(user)
            return
        }

        // Take the name from a known remote user with the same serial number
        for (u in viewModel.remoteUsers) {
            if (u.surveyorSn == user.surveyorSn) {
                // The first match wins, and its name is copied even if that name is empty.
                user.surveyorName = u.surveyorName
                emitter.emit(user)
                return
            }
        }

        // Otherwise ask the server for it
        try {
            val res = ApiManager.getSurveyorInfo(user)
            val userInfoRes = res.data
            user.surveyorName = StringUtils.orDefaultEmpty(userInfoRes.surveyorName)
            emitter.emit(user)
        } catch (e: Exception) {
            // If the request fails, the user is still emitted with its name unchanged.
            emitter.emit(user)
        }
    }
}
