/*
 * Sends the held person through addPerson and awaits the response. Success shows a toast and emits
 * true; any exception goes to ErrorReporter and emits false.
 */
package app.calnovex

import androidx.lifecycle.LiveDataScope
import app.viewmodel3.ErrorReporter
import app.api2.ApiService
import retrofit2.await
import com.dalverio.base.utils.ToastHelper

suspend fun LiveDataScope<Boolean>.submitPersonContinuation(viewModel: CalnoVexPersonHolder) {
    try {
        ApiService.calnoVexApi.addPerson(
           viewModel.calnoVexPerson)
        .await()
        ToastHelper.showError("新增电子耳标客户成功!")
        emit(true)
    } catch (ex: Exception) {
        ErrorReporter.reportError(ex, null, 1, ToastHelper)
        emit(false)
    }
}
