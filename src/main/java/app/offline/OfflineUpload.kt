/*
 * Moves a survey between its offline store and the server, both keyed by case number. saveOffline
 * writes the submission JSON to the case's offline file and its row to the Offline table.
 * uploadOffline later reads that file back, sends pending signatures, submits, uploads the risk
 * data and clears the local data, emitting each stage.
 */
package app.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api.fire
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import app.preview.imageFromType
import app.preview.sendSignatures
import app.survey.task.SubmitLocalResponse
import app.survey.task.TaskSyncViewModel
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.entity.Offline
import com.dalverio.survey.logic.model.request.TaskSubRequest
import com.dalverio.survey.logic.model.response.TaskDetailResponse
import kotlinx.coroutines.Dispatchers
import network.json.GsonProvider

/**
 * Uploads a survey that was finished without a network: the submission the survey saved in the
 * case's offline file goes to the server; on success its pig data follows (an on-site survey of
 * risk 3201) and the case's local data (its offline row and files) is removed. The states are
 * those the offline list reads: 1 with the progress text,
 * 0 once submitted (the list reloads), -2 when the survey's signatures could not all be sent
 * first (the list offers a retry), -1 with the reason it failed.
 */
fun uploadOffline(offline: Offline): LiveData<SubmitLocalResponse> = liveData(Dispatchers.IO) {
    val registNo = offline.registNo.toString()
    val file = SurveyFilePaths.getOfflineFile(registNo)
    val json = synchronized(file.absolutePath) { if (file.isFile) file.readText() else "" }
    val request = if (json.isBlank()) null else GsonProvider.GSON.fromJson(json, TaskSubRequest::class.java)
    // An absent or blank file and a parsed request without data both end in this -1 answer.
    if (request?.data == null) {
        emit(SubmitLocalResponse(-1, "未找到该离线案件的查勘数据"))
        return@liveData
    }
    emit(SubmitLocalResponse(1, "正在提交案件$registNo"))
    try {
        // Signatures are sent first, so the submission never goes out while one is unsent; the
        // image source follows the case's stored survey type.
        if (!sendSignatures(registNo, imageFromType(offline.caseType))) {
            emit(SubmitLocalResponse(-2, ""))
            return@liveData
        }
        // Each step runs only after the previous one has returned; a throw anywhere jumps to the
        // catch and emits -1, and a throw before the delete leaves the offline file and row in
        // place.
        ApiService.submitTask(request)
        TaskSyncViewModel.uploadRiskTask(null, request)
        TaskSyncViewModel.deleteTaskLocalData(null, registNo)
        emit(SubmitLocalResponse(0, "提交成功"))
    } catch (e: Exception) {
        emit(SubmitLocalResponse(-1, e.message ?: "提交失败"))
    }
}

/**
 * Keeps a survey submitted without a network for the offline list (待提交): its submission goes
 * to the case's offline file and the case's row (from the downloaded case detail) to the Offline
 * table, replacing the row an earlier one left. Gives [message] once kept.
 */
fun saveOffline(request: TaskSubRequest, detail: TaskDetailResponse?, caseType: String, message: String) = fire(Dispatchers.IO) {
    val registNo = request.businessNo
    val file = SurveyFilePaths.getOfflineFile(registNo)
    // The whole request is serialized and overwrites any earlier file of the case, so only the
    // latest submission is kept.
    synchronized(file.absolutePath) { file.writeText(GsonProvider.GSON.toJson(request)) }
    val taskDao = AppDatabase.getDatabase().taskDao()
    val userCode = UserPrefs.getCurrentUserCode()
    // An existing row of this case and user is reused and refilled, otherwise a new one starts;
    // without a detail the descriptive fields become null.
    val offline = taskDao.findOffline(registNo, userCode) ?: Offline()
    offline.registNo = registNo
    offline.insuredName = detail?.insuredName
    offline.riskName = detail?.riskCName
    offline.caseType = caseType
    offline.damageStartDate = detail?.damageStartDate
    offline.damageAddress = detail?.damageAddress
    offline.phoneNumber = detail?.phoneNumber
    offline.createdBy = userCode
    taskDao.insertOffline(offline)
    Result.success(message)
}
