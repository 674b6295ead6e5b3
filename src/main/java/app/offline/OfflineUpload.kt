package app.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api2.ApiService
import app.survey.task.SubmitLocalResponse
import app.survey.task.TaskSyncViewModel
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.logic.model.entity.Offline
import com.dalverio.survey.logic.model.request.TaskSubRequest
import kotlinx.coroutines.Dispatchers
import network.json.GsonProvider

/**
 * Uploads a survey that was finished without a network: the submission the survey saved in the
 * case's offline file goes to the server, and on success the case's local data (its offline row
 * and files) is removed. The states are those the offline list reads: 1 with the progress text,
 * 0 once submitted (the list reloads), -1 with the reason it failed.
 */
fun uploadOffline(offline: Offline): LiveData<SubmitLocalResponse> = liveData(Dispatchers.IO) {
    val registNo = offline.registNo.toString()
    val file = SurveyFilePaths.getOfflineFile(registNo)
    val json = synchronized(file.absolutePath) { if (file.isFile) file.readText() else "" }
    val request = if (json.isBlank()) null else GsonProvider.GSON.fromJson(json, TaskSubRequest::class.java)
    if (request?.data == null) {
        emit(SubmitLocalResponse(-1, "未找到该离线案件的查勘数据"))
        return@liveData
    }
    emit(SubmitLocalResponse(1, "正在提交案件$registNo"))
    try {
        ApiService.submitTask(request)
        TaskSyncViewModel.deleteTaskLocalData(null, registNo)
        emit(SubmitLocalResponse(0, "提交成功"))
    } catch (e: Exception) {
        emit(SubmitLocalResponse(-1, e.message ?: "提交失败"))
    }
}
