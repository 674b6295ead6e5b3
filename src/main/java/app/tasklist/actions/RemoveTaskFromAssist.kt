package app.tasklist.actions

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.survey.logic.model.entity.TaskResponse
import retrofit2.await

suspend fun LiveDataScope<Result<String>>.removeTaskFromAssist(
    viewModel: TaskListViewModel,
    task: TaskResponse
) {
    // setValue must run on the main thread.
    viewModel.loadingState.value = true
    try {
        ApiService.jsApi.removeFromAssist(
            mapOf("registNo" to task.registNo)
        ).await()
        // Callers only read success or failure; the payload is empty.
        emit(Result.success(""))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}
