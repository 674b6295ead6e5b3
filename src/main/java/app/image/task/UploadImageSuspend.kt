/*
 * Uploads the checked images under one name one at a time, saving each image's flag before and
 * after its request, then starts AIService with that name and emits true. Per the inline comments,
 * flag 1 means uploading, 2 uploaded and 3 failed.
 */
package app.image.task

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.request.ImageRequest
import com.dalverio.survey.logic.model.response.ImageResponse
import com.dalverio.survey.service.AIService
import com.blankj.utilcode.util.Utils

suspend inline fun ImageSelectViewModel.uploadImage(viewModel: ImageSelectViewModel, id: String, scope: LiveDataScope<Boolean>) {
    // Flags 1 and 2 are skipped, so failed images (3) and never-sent ones are retried.
    val images = viewModel.imageDao.findImagesByName(id).filter { it.check }.filter { it.upcliamflag != 1 && it.upcliamflag != 2}
    if (images.isEmpty()) {
        ToastHelper.showError("请选择需要补传的图片")
        // When no image qualifies, nothing is uploaded and the service is not started.
        scope.emit(false)
        return
    }

    // 遍历每张图片，逐个上传
    for (image in images) {
        // 设置状态为上传中
        image.upcliamflag = 1  // 上传中
        // Saved before the request so the database shows the image as uploading while the call is
        // pending.
        AppDatabase.getDatabase().imageDao().updateImage(image)
        
        try {
            // 其它图片上传到核心
            val response = ApiService.imageInfo(ImageRequest(image))
            Log.d("lkw-submit", "其它图片上传的返回值" + response.data)
            
            // 上传成功，设置状态为已上传
            image.upcliamflag = 2  // 已上传
            image.url = response.data.url
            AppDatabase.getDatabase().imageDao().updateImage(image)
        } catch (e: Exception) {
            // 上传失败
            if (e.message?.contains("已上传到核心") == true) {
                // 错误信息包含"已上传到核心"，将图片标记为已上传
                image.upcliamflag = 2
            } else {
                // 其他错误，标记为上传失败
                image.upcliamflag = 3  // 上传失败
            }
            AppDatabase.getDatabase().imageDao().updateImage(image)
        }
    }

    // 启动AIService处理该任务
    var intent = Intent(Utils.getApp(), AIService::class.java)
    intent.putExtra("id", id)
    // The service starts and true is emitted even if some uploads failed, since each failure is
    // caught inside the loop.
    Utils.getApp().startService(intent)


    scope.emit(true)
}

/** [uploadImage] as a live-data block: `new UploadImageSuspend(viewModel, id, null)` from Java. */
class UploadImageSuspend(
    private val viewModel: ImageSelectViewModel,
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) = viewModel.uploadImage(viewModel, id, scope)
}
