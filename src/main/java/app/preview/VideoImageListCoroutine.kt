/*
 * Reads up to 7 image rows for the current user and the view model's registNo from the local
 * database and emits them as RemoteImage objects into a LiveData builder scope. Each name drops
 * the stored base image URL prefix, and each type prefers picType2 over picType.
 */
package app.preview

import androidx.lifecycle.LiveDataScope
import app.calnovex.dao.UserPrefs.getCurrentUserCode
import util.SpUtils
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.request.RemoteImage

/**
 * 影像列表协程。直接读取本地数据库表，不需要网络调用
 */
internal class VideoImageListCoroutine(
        private val viewModel: PreviewViewModel
) {
    suspend fun invoke(liveData: LiveDataScope<Result<List<RemoteImage>>>) {
        try {
            val imageList =
                    AppDatabase.getDatabase().imageDao().findImagesByKeyTypeLimit(getCurrentUserCode(), viewModel.registNo, 7)
                            .map {
                                RemoteImage().apply {
                                    // If a url doesn't start with the stored prefix, removePrefix
                                    // keeps it whole.
                                    picName = it.url.removePrefix(
                                            // 去除url
                                            SpUtils.getInstance("userSP").getString(
                                                    "user_base_image_url",
                                                    ""
                                            )
                                    )
                                    // Example: a picType2 of "" and a picType of "A" give "A". A
                                    // non-empty picType2 always wins.
                                    picType =
                                            it.picType2.takeIf { p -> p.isNotEmpty() } ?: it.picType
                                }
                            }
            // A database error is caught below and emitted as a failure, so the scope always gets
            // a Result.
            liveData.emit(Result.success(imageList))
        } catch (e: Exception) {
            liveData.emit(Result.failure(e))
        }
    }
}
