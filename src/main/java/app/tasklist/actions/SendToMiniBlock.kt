/*
 * Loads the farmer list for one task's registNo and policyNo and emits it once, wrapped in a
 * Kotlin Result, to the LiveData scope it runs in.
 */
package app.tasklist.actions

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import com.dalverio.base.model.FarmerModel
import com.dalverio.survey.logic.model.entity.TaskResponse
import retrofit2.await

/**
 * First step of sending a task to the mini-program: loads the farmers of the task's policy, one of
 * whom the task is then sent to. Any exception is emitted as a failure.
 * `new SendToMiniBlock(args, null)` runs it from Java through `liveData(...)`.
 */
class SendToMiniBlock(
    viewModel: TaskListViewModel,
    private val task: TaskResponse,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Result<List<FarmerModel>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<List<FarmerModel>>>) {
        try {
            val params = mapOf("registNo" to task.registNo, "policyNo" to task.policyNo)
            // await throws on an unsuccessful HTTP response or a network error, so both end in the
            // failure emitted below.
            val farmers = ApiManager.getMainService().selectFarmers(params).await().data
            scope.emit(Result.success(farmers))
        } catch (e: Exception) {
            scope.emit(Result.failure(e))
        }
    }
}
