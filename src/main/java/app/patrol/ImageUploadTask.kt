/*
 * Uploads images one by one and records each image's state in the image table. After each change
 * it re-queries the view model's local pictures so the screen follows progress. Progress is
 * emitted as KeyValue pairs: "1" for a picture or "2" for a video, each with its 1-based position,
 * then "0","0" when the run ends. That end signal is also sent for an empty list and when offline.
 */
package app.patrol

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.Image
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.AppDatabase
import app.dao.ImageDao
import app.util.CommonUtils
import patrol.api.PatrolApi
import mivoto.Reflector

class ImageUploadTask(private val images: List<Image>?, private val viewModel: HogHouseViewModel) {
    suspend fun upload(scope: LiveDataScope<KeyValue>) {
        val online = CommonUtils.isNetworkAvailable()
        if (images.isNullOrEmpty()) {
            scope.emit(KeyValue("0", "0"))
            return
        }

        // the dao is resolved through AppDatabase's companion by reflection
        val imageDao = Reflector.reflect(AppDatabase::class.java, "Companion")
            .method("getDatabase")
            .method("imageDao")
            .result as ImageDao
        // Offline, no request is made: every image is marked 3 and the end
        // signal follows.
        if (!online) {
            images.forEach {
                it.upcliamflag = 3
                imageDao.updateImage(it)
            }
            viewModel.queryLocalDbPics()
            scope.emit(KeyValue("0", "0"))
            return
        }

        // A failing image does not stop the loop, so the remaining images are still tried.
        for (i in images.indices) {
            val image = images[i]
            try {
                scope.emit(
                    KeyValue(
                        if (image.isVideo) {
                            "2"
                        } else {
                            "1"
                        },
                        (i + 1).toString()

                    )
                )

                // States used here: 1 while uploading, 2 once uploaded with its URL stored, and 3
                // on failure with the error message kept.
                image.upcliamflag = 1
                imageDao.updateImage(image)
                viewModel.queryLocalDbPics()

                val result = patrol.api.uploadPigpenImage(image)

                image.upcliamflag = 2
                image.url = result.data.imgUrl
                imageDao.updateImage(image)

                viewModel.queryLocalDbPics()

                image.exception = ""
            } catch (e: Exception) {
                // This exact server message counts as success, so an image already on the server
                // is marked 2 rather than failed.
                if (e.message == "图片已经上传成功，无需重复上传") {
                    image.upcliamflag = 2
                    image.exception = ""
                } else {
                    image.upcliamflag = 3
                    image.exception = orDefaultEmpty(e.message)
                }
                imageDao.updateImage(image)
                viewModel.queryLocalDbPics()
            }
        }

        scope.emit(KeyValue("0", "0"))
    }
}
