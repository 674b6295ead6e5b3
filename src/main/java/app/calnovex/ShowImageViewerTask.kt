/*
 * Shows the images of one ear-tag upload. A non-empty imgPath is opened at once as a single remote
 * URL. Otherwise local image records matching the upload's earNo are loaded on the IO dispatcher.
 * A toast appears when none are found.
 */
package app.calnovex

import mivoto.Reflector
import app.dao.ImageDao
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.showImageViewer
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.entity.EarUploadNo
import util.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowImageViewerTask(
    private val upload: EarUploadNo,
    private val activity: android.content.Context
) {
    suspend operator fun invoke() {
        if (!upload.imgPath.orDefaultEmpty().isNullOrEmpty()) {
            // The stored base URL, empty by default, is joined directly in front of imgPath with
            // nothing added between them.
            val baseUrl = SpUtils.getInstance("userSP").getString("user_base_image_url", "")
            activity.showImageViewer(images = listOf("$baseUrl${upload.imgPath}"))
            return
        }
        // The database query runs on IO; the viewer is then shown back on the caller's context.
        val images = withContext(Dispatchers.IO) {
            ImagesQueryTask(upload).invoke()
        }
        if (images.isNullOrEmpty()) {
            ToastHelper.showError("该耳标未关联图片")
            return
        }
        val urls = images.map {
            // An existing local file is preferred; otherwise the record's absoluteUrl is used.
            if (it.file.exists()) it.file.absolutePath else it.absoluteUrl
        }
        activity.showImageViewer(images = urls)
    }

    private class ImagesQueryTask(private val upload: EarUploadNo) {
        suspend operator fun invoke(): List<Image>? {
            // 通过反射获取 imageDao
            val imageDao: ImageDao = Reflector.reflect(AppDatabase::class.java, "Companion")
                .call("getDatabase")
                .call("imageDao")
                .get()
            return imageDao.findImagesByName(upload.earNo)
        }
    }
}
