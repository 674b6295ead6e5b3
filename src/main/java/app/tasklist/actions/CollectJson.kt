/*
 * Fetches a task's remote data in a fixed order, stores it in per-task files, then reports through
 * a LiveData. invoke decides whether to download and posts one DownloadTaskResponse whether the
 * download ran, was skipped or threw an exception. download makes its calls one after another with
 * the same registNo, adding policyNo where needed. It starts writing only after all of them have
 * returned, so a failed call leaves this pass's files unwritten.
 */
package app.tasklist.actions

import androidx.lifecycle.MutableLiveData
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import app.repository.async.postHouseHoldData
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.logic.model.request.TaskDetailRequest
import com.dalverio.survey.logic.model.response.DownloadTaskResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import network.json.GsonProvider
import retrofit2.await
import java.io.File

/**
 * Downloads one task for work without network: its detail, policy, history and collection items go
 * to the task's files and its household package is fetched. An automatic pass ([auto]) only
 * refreshes tasks that were downloaded before. The outcome is posted as a [DownloadTaskResponse]:
 * the list position once the task is stored, else -1 with the error text.
 * `new CollectJson(args, null)` runs it from Java through `launch(...)`.
 */
class CollectJson(
    private val registNo: String,
    private val auto: Boolean,
    private val position: Int,
    private val result: MutableLiveData<DownloadTaskResponse>,
    private val policyNo: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = DownloadTaskResponse()
        response.auto = auto
        try {
            // The case file marks a downloaded task.
            if (!auto || SurveyFilePaths.getCaseFile(registNo).exists()) {
                // For an automatic pass on a task with no case file, download is skipped and
                // position stays at DownloadTaskResponse's default.
                download()
                response.position = position
            }
        } catch (e: Exception) {
            // Failures of any call or write end here. An exception without a message gets a fixed
            // fallback text.
            response.error = e.message ?: "离线下载失败"
        }
        // Runs off the main thread, so the result is posted.
        result.postValue(response)
    }

    private suspend fun download() {
        val surveyApi = ApiService.surveyApi
        val detailRequest = TaskDetailRequest()
        detailRequest.registNo = registNo
        detailRequest.handlerCode = UserPrefs.getCurrentUserCode()
        // await suspends until the reply arrives and throws on an unsuccessful HTTP response,
        // which ends the pass before anything is written.
        val detail = surveyApi.getTaskDetails(detailRequest).await().data
        val byRegistNo = JsonObject().apply { addProperty("registNo", registNo) }
        val policy = surveyApi.getTaskPolicyDetails(JsonObject().apply {
            addProperty("registNo", registNo)
            addProperty("policyNo", policyNo)
        }).await().data
        val history = surveyApi.getTaskHistory(byRegistNo).await().data
        val collect = ApiService.collect(JsonObject().apply {
            addProperty("businessNo", registNo)
            addProperty("showType", "Ds")
        }).data
        postHouseHoldData(registNo, policyNo)
        write(SurveyFilePaths.getPolicyFile(registNo), policy)
        write(SurveyFilePaths.getHistoryFile(registNo), history)
        write(SurveyFilePaths.getCollectFile(registNo), collect)
        // Written last, so a task counts as downloaded only once everything else is stored.
        write(SurveyFilePaths.getCaseFile(registNo), detail)
    }

    /**
     * Gson writes a null data as the text null. writeText replaces any earlier content and fails
     * when the folder is missing.
     */
    private fun write(file: File, data: Any?) {
        val json = GsonProvider.getGson().toJson(data)
        file.writeText(json)
    }
}
