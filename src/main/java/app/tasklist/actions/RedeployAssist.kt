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
    // Set before the call so the loading state covers the request; setValue must run on the main
    // thread.
    viewModel.loadingState.value = true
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
