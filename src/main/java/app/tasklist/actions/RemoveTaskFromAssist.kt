package app.tasklist.actions

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.survey.logic.model.entity.TaskResponse
import retrofit2.await

suspend fun LiveDataScope<Result<String>>.removeTaskFromAssist(
    viewModel: TaskListViewModel,
    task: TaskResponse
) {
    // Posted, as this runs off the main thread.
    viewModel.loadingState.postValue(true)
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

/** Java form of [removeTaskFromAssist] for `liveData(...)`: `new RedeployAssistBlock(args, null)` takes the task back from its assist. */
class RedeployAssistBlock(
    private val viewModel: TaskListViewModel,
    private val task: TaskResponse,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Result<String>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<String>>) = scope.removeTaskFromAssist(viewModel, task)
}
