/*
 * Emits a video user into a LiveData builder. It emits first if the user already has a surveyor
 * name, then emits again after asking the server for that name.
 */
package app.video

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import com.dalverio.base.model.VideoUser
import com.dalverio.base.utils.StringUtils

class IncomingUserNameFetcher(private val user: VideoUser) {
    suspend fun fetch(emitter: LiveDataScope<VideoUser>) {
        if (StringUtils.orDefaultEmpty(user.surveyorName).isNotEmpty()) {
            emitter.emit(user)
        }
        try {
            val res = ApiManager.getSurveyorInfo(user)
            val userInfoRes = res.data
            user.surveyorName = StringUtils.orDefaultEmpty(userInfoRes.surveyorName)
            emitter.emit(user)
        } catch (e: Exception) {
            // On failure the user is still emitted, with its earlier name kept.
            emitter.emit(user)
        }
    }
}
