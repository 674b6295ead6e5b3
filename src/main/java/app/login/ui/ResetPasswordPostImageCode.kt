/*
 * Fetches an image captcha for the password reset flow as the body of a LiveData builder. The user
 * code and mobile number from the view model's request go to the image-code endpoint. The returned
 * uuid is stored on the view model as captchaImage, then the base64 image is emitted.
 * PostImageCodeTask wraps this call as a suspend function type and ignores its continuation
 * argument.
 */
package app.login.ui

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.viewmodel3.reportError
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.logic.model.response.BaseObjResponse
import retrofit2.await

/**
 * ResetPasswordViewModel.postImageCode 的 liveData 块：请求图形验证码，发出 base64 图片，失败时发出空串
 *
 */
class ResetPasswordPostImageCode(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke(collector: LiveDataScope<String>) {
        try {
            val response: BaseObjResponse<*> = ApiService.service.postImageCode(mapOf("userCode" to viewModel.request.userCode, "phone" to viewModel.request.userMobile)).await()
            // If data is null or not a map, this cast throws, and the catch block emits an empty
            // string.
            val data = response.data as Map<*, *>
            // The uuid is stored before the image is emitted, so captchaImage is already set when
            // observers receive the base64. A missing key yields an empty string.
            viewModel.captchaImage = (data["uuid"] as CharSequence?).orDefaultEmpty()
            val base64 = (data["base64"] as CharSequence?).orDefaultEmpty()
            collector.emit(base64)

        } catch (e: Exception) {
            e.reportError()
            // An empty string tells observers that no image was obtained.
            collector.emit("")
        }
    }
}

/** Java form of [ResetPasswordPostImageCode] for `liveData(...)`: `new PostImageCodeTask(viewModel, null)` runs it. */
class PostImageCodeTask(private val viewModel: ResetPasswordViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<String>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<String>) = ResetPasswordPostImageCode(viewModel).invoke(collector)
}
