/*
 * Submits a new password for the reset flow as a LiveData builder body. The user code, the
 * encrypted password and the SMS code from the view model's request go to
 * ApiService.changePassword. The block emits true if that call returns, or false after reporting
 * any exception. ResetPasswordTask wraps it for Java callers.
 */
package app.login.ui

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.viewmodel3.reportError
import com.dalverio.base.utils.CryptoUtils

/**
 * ResetPasswordViewModel.resetPassword 的 liveData 块：提交新密码，成功发出 true，失败发出 false
 *
 */
class ResetPasswordSubmit(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke(collector: LiveDataScope<Boolean>) {
        try {
            // The password is passed through CryptoUtils.encrypt first; the user code and SMS code
            // are sent as entered.
            ApiService.changePassword(viewModel.request.userCode, CryptoUtils.encrypt(viewModel.request.password),viewModel.request.smsCode)
            collector.emit(true)
        } catch (e: Exception) {
            e.reportError()
            collector.emit(false)
        }

    }
}

/** Java form of [ResetPasswordSubmit] for `liveData(...)`: `new ResetPasswordTask(viewModel, null)` runs it. */
class ResetPasswordTask(private val viewModel: ResetPasswordViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Boolean>) = ResetPasswordSubmit(viewModel).invoke(collector)
}
