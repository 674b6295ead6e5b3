/*
 * Builds the list of file paths for the images marked as chosen in an ImageChooseActivity and
 * emits it as a Result into a LiveData scope. A chosen image uses its local file when that file
 * exists; otherwise the file is fetched from its URL. Images that cannot be fetched are skipped
 * without notice.
 */
package app.camera

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.ImageUtils
import com.dalverio.survey.ui.components.other.camera.ImageChooseActivity

/**
 * 照片筛选
 */
class ImageFilterCoroutine (private val activity: ImageChooseActivity) {
    suspend fun LiveDataScope<Result<Any>>.invokeSuspend() {
        val adapter = activity.dataModel
        if (adapter != null && adapter.data != null) {
            val data = activity.dataModel?.data ?: return
            // 已选图片
            val result = ArrayList<String>()
            for (item in data) {
                if (item.choose) {
                    val file = item.image.file
                    // 本地文件不存在时按地址获取文件
                    val url = if (!file.exists()) {
                        // If the fetch returns nothing or a missing file, continue drops only this
                        // item and the loop goes on.
                        val fetched = ImageUtils.fetchImageFileWithDefaults(item.image.absoluteUrl, 0, 0, 3)
                        if (fetched == null || !fetched.exists()) continue
                        fetched.absolutePath
                    } else file.absolutePath
                    result.add(url)
                }
            }
            // 选择数不能为空
            if (result.size == 0) {
                emit(Result.failure(Exception("请先选择照片")))
                return
            }
            // 返回图片文件列表
            emit(Result.success(result))
            return
        }
        // This is reached only when the data model or its data is null.
        emit(Result.failure(Exception("无照片")))
    }
}
