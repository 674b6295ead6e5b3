/*
 * Deletes the current user's images by key on every call. It also deletes them by type, limited by
 * the time stored in "updateAllAiState". It then emits Unit to signal completion.
 */
package app.viewmodel

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.AppDatabase
import util.SpUtils

suspend fun LiveDataScope<Unit>.checkImageState() {
    AppDatabase.database.imageDao().deleteImagesByKey(
        SpUtils.getXmlSp("userSP").getString("user_code") ?: ""
    )
    val updateAllAiState = SpUtils.getDefault().getLong("updateAllAiState", 0L)
    val currentTime = System.currentTimeMillis()
    // at most once every 5 minutes
    if ((currentTime - updateAllAiState) > (60 * 1000 * 5)) {
        AppDatabase.database.imageDao().deleteImagesByType(
            SpUtils.getXmlSp("userSP").getString("user_code") ?: ""
        )
        // The time is saved only after the deletion returns, so a throw leaves the window open for
        // the next call.
        SpUtils.getDefault().saveLong("updateAllAiState", currentTime)
    }
    emit(Unit)
}
