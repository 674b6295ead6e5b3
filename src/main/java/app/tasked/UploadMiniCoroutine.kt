package app.tasked

import app.api2.ApiService
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.ToastHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.await

// 补传保险人的照片
suspend fun TaskedDetailViewModel.uploadMini(
    images: List<Image>
) {
    val json = JsonObject().apply {
        addProperty("registNo", getRegistNo())

        // Each image contributes only its picType and picName.
        val diff = JsonArray().apply {
            images.forEach {
                add(JsonObject().apply {
                    addProperty("picType", it.picType)
                    addProperty("picName", it.picName)
                })
            }
        }

        add("picJsonData", diff)
    }

    try {
        ApiService.surveyApi.uploadMiniImages(json).await()

        ToastHelper.showError("补传照片上传成功")

        // Runs off the main thread (the click launches it on IO), so both are posted.
        loading.postValue(true)

        // Posting the current value again notifies submitTrigger's observers once more.
        submitTrigger.postValue(submitTrigger.value)
    } catch (e: Exception) {
        // Falls back to a fixed message when the exception has none.
        ToastHelper.showError(e.message ?: "上传被保险人的补传照片失败")
    }
}

/** [uploadMini] as a coroutine block: `new UploadMiniCoroutine(viewModel, images, null)` launches it from Java. */
class UploadMiniCoroutine(
    private val viewModel: TaskedDetailViewModel,
    private val images: List<Image>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.uploadMini(images)
}
