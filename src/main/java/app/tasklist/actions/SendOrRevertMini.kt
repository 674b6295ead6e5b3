package app.tasklist.actions

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await

suspend fun LiveDataScope<Result<String>>.sendOrRevertMini(
    viewModel: TaskListViewModel,
    params: Map<String, Any>
) {
    viewModel.loadingState.value = true
    try {
        // params are sent exactly as the caller built them.
        ApiService.surveyApi.sendOrRevert(params).await()
        emit(Result.success(""))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}
