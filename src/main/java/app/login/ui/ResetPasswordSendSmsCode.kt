/*
 * Requests an SMS verification code for password reset as a LiveData builder body. The view
 * model's user code and mobile number are posted. The block emits true once the request completes,
 * or false after reporting any exception. SendSmsCodeTask exposes the same call as a suspend
 * function type.
 */
package app.login.ui

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.viewmodel3.reportError
import com.dalverio.base.utils.ToastHelper
import retrofit2.await

/**
 * ResetPasswordViewModel.sendSmsCode 的 liveData 块：发送短信验证码，成功发出 true，失败发出 false
 *
 */
class ResetPasswordSendSmsCode(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke(collector: LiveDataScope<Boolean>) {
        try {
            ApiService.service.sendSMSCode(mapOf("userCode" to viewModel.request.userCode, "phone" to viewModel.request.userMobile)).await()
            // The success notice goes through ToastHelper.showError, the same helper used for
            // errors.
            ToastHelper.showError("发送短信验证码成功")
            collector.emit(true)

        } catch (e: Exception) {
            e.reportError()
            // Observers receive false for any failure, whether from the network or from the
            // response.
            collector.emit(false)
        }
    }
}

/** Java form of [ResetPasswordSendSmsCode] for `liveData(...)`: `new SendSmsCodeTask(viewModel, null)` runs it. */
class SendSmsCodeTask(private val viewModel: ResetPasswordViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Boolean>) = ResetPasswordSendSmsCode(viewModel).invoke(collector)
}
