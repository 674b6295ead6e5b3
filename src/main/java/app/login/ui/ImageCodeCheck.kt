/*
 * Sends the captcha id and the typed picture code from ResetPasswordViewModel to the server, then
 * emits true or false into a LiveData builder scope. ImageCodeCheckTask only wraps that call as a
 * suspend lambda for Java callers.
 */
package app.login.ui

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.viewmodel3.ErrorReporter
import com.dalverio.base.utils.ToastHelper
import retrofit2.await

class ImageCodeCheck(
    private val viewModel: ResetPasswordViewModel
){
    suspend fun invoke(collector: LiveDataScope<Boolean>) {
        val uuid = viewModel.captchaImage
        val imageCode = viewModel.request.imageCode

        // Any exception from the request or await, including a non-2xx response, lands in the
        // catch, so a failed check yields false instead of propagating.
        try {
            ApiService.normalApi.checkPicCode(
                mapOf(
                    "uuid" to uuid,
                    "picCode" to imageCode
                )
            ).await()
            ToastHelper.showError("校验图形验证码成功")

            collector.emit(true)
        } catch (e: Exception) {
            ErrorReporter.handleException(e, null, 1, ToastHelper)

            collector.emit(false)
        }
    }
}

/** Java form of [ImageCodeCheck] for `liveData(...)`: `new ImageCodeCheckTask(viewModel, null)` runs it. */
class ImageCodeCheckTask(private val viewModel: ResetPasswordViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Boolean>) = ImageCodeCheck(viewModel).invoke(collector)
}
