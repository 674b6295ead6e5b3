/*
 * Runs the upload of one image inside a LiveData builder: it stores the in-progress flag, emits
 * true, calls the server, then stores the success flag and emits true again; on any exception it
 * stores the error flag and emits false.
 */
package app.camera.image

import androidx.lifecycle.LiveDataScope

import com.dalverio.base.entity.Image
import app.camera.image.PreviewViewModel as ImageViewModel
import com.dalverio.survey.logic.model.request.ImageAssistRequest
import com.dalverio.survey.logic.model.request.ImageRequest

import app.api2.ApiService

import retrofit2.await

/**
 * 图片上传的延续函数
 *
 * 负责将图片数据上传到服务器
 * 根据来源类型选择不同的 API 接口
 *
 * @param image 实体类
 * @param viewModel 图片视图模型，用于访问 Dao
 */
suspend fun LiveDataScope<Boolean>.uploadImage(image: Image, viewModel: ImageViewModel) {
    try {
        // 标记为上传中
        image.upcliamflag = 1
        ImageViewModel.getImageDao(viewModel).updateImage(image)
        // 更新图片信息成功，刷新展示
        emit(true)
        // A fromType of 11 goes to imageAssist and awaits the call; every other value goes to
        // ApiService.imageInfo.
        if (image.fromType == 11) {
            ApiService.jsApi.imageAssist(ImageAssistRequest(image)).await()
        } else {
            ApiService.imageInfo(ImageRequest(image))
        }
        // 标记为上传成功
        image.upcliamflag = 2
        ImageViewModel.getImageDao(viewModel).updateImage(image)
        // 更新图片信息成功，刷新展示
        emit(true)
    } catch (e: Exception) {
        // 标记为上传错误
        image.upcliamflag = 3
        ImageViewModel.getImageDao(viewModel).updateImage(image)
        emit(false)
    }
}
