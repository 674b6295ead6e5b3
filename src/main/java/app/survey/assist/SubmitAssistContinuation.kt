/*
 * Called from the submit click handler's liveData block on Dispatchers.IO. It sends the view
 * model's addRequest and emits true on success, or reports any exception through ErrorReporter and
 * then emits false.
 */
package app.survey.assist

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import network.Await
import app.viewmodel3.ErrorReporter
import com.dalverio.base.utils.ToastHelper

// Submits the new assistant and emits whether it succeeded.
suspend fun LiveDataScope<Boolean>.submitAssist(assistViewModel: AssistViewModel) {
    try {
        Await.await(ApiService.jsApi.addAssist(
            assistViewModel.addRequest))
        ToastHelper.showError("新增协查员成功!")
        emit(true)
    } catch (e: Exception) {
        ErrorReporter.reportError(e, null, 1, ToastHelper)
        emit(false)
    }
}
