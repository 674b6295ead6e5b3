/*
 * Shares the checked images in viewModel.images with the chosen users. Each image with cloudCheck
 * set is found locally, or fetched from absoluteUrl when its file is missing. It is then read,
 * Base64-encoded and packed into a picUrls entry, and all entries go out in one savePicShare
 * request. Each outcome is emitted as a Result: a failure for an empty user list, for no usable
 * image, or for a request that throws, and success otherwise.
 */
package imageshare

import android.util.Base64
import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.ImageUtils
import com.blankj.utilcode.util.LogUtils
import app.calnovex.dao.UserPrefs
import app.util.FileWriter
import network.Await
import java.io.File

suspend fun LiveDataScope<Result<Boolean>>.postShare(
    viewModel: ImageSearchViewModel,
    userCodes: List<String>
) {
    // Checked before any file work, so nothing is read or downloaded when there is no recipient.
    if (userCodes.isEmpty()) {
        emit(Result.failure(Exception("请选择需要分享的查勘员")))
        return
    }
    val picUrls = ArrayList<Map<String, Any?>>()

    val images = ArrayList(viewModel.images.filter { it.cloudCheck })

    for (image in images) {
        var file: File = image.file
        // A missing file is fetched from its URL; if the fetch throws or returns null, the
        // original missing path is kept.
        if (!file.exists()) {
            try {
                val param = ImageUtils.fetchImageFileWithDefaults(image.absoluteUrl, 0, 0, 3)
                if (param != null) {
                    file = param
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
        // 读取失败时为 null
        val base64 = synchronized(file.absolutePath) {
            try {
                val bytes = FileWriter.readBytes(file)
                if (bytes != null) Base64.encodeToString(bytes, 0, bytes.size, Base64.DEFAULT) else null
            } catch (e: Throwable) {
                null
            }
        }

        // Images that could not be read are skipped instead of failing the whole share.
        if (!base64.isNullOrEmpty()) {
            // Only the part before the first / is kept, and share_ is added unless it is already
            // there; for example, abc/def becomes share_abc.
            var picName = if (image.picName.contains("/"))
                image.picName.split("/").first()
            else
                image.picName
            if (!picName.contains("share_")) {
                picName = "share_$picName"
            }

            picUrls.add(
                mapOf(
                    "createdBy" to UserPrefs.getCurrentUserCode(),
                    "base64" to base64,
                    "picName" to picName,
                    "latitude" to image.latitude,
                    "longitude" to image.longitude,
                    "fulAddress" to image.fulAddress,
                    "flag" to 1
                )
            )
        }
    }
    // Reached when no image was checked or every checked image failed to encode.
    if (picUrls.isEmpty()) {
        emit(Result.failure(Exception("请选择需要分享的图片")))
        return
    }

    // Any Exception from building or sending the request is emitted as a failure, and success is
    // emitted only after the await returns.
    try {
        val param = mapOf<String, Any>(
            "shareUser" to UserPrefs.getCurrentUserCode(),
            "userCodes" to userCodes,
            "picUrls" to picUrls,
        )
        Await.await(ApiService.collectApi.savePicShare(param))
        emit(Result.success(true))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}
