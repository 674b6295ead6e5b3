package app.tasklist.actions

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.survey.logic.model.entity.TaskResponse
import com.dalverio.survey.logic.model.response.SurveyInformation
import retrofit2.await

suspend fun LiveDataScope<Result<String>>.redeployAssist(
    viewModel: TaskListViewModel,
    task: TaskResponse,
    surveyInfo: SurveyInformation
) {
    // Set before the call so the loading state covers the request; posted, as this runs off the
    // main thread.
    viewModel.loadingState.postValue(true)
    try {
        ApiService.jsApi.redeployAssist(
            mapOf(
                "registNo" to task.registNo,
                "assistId" to surveyInfo.surveyorSn.orEmpty()
            )
        ).await()
        // The empty payload only marks success.
        emit(Result.success(""))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}

/** Java form of [redeployAssist] for `liveData(...)`: `new TransferAssistBlock(args, null)` hands the task to the chosen assist. */
class TransferAssistBlock(
    private val viewModel: TaskListViewModel,
    private val task: TaskResponse,
    private val surveyInfo: SurveyInformation,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Result<String>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<String>>) = scope.redeployAssist(viewModel, task, surveyInfo)
}
