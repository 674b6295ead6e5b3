@file:JvmName("TaskDetailRequests")

package app.survey.task2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.api.fire
import app.api2.ApiService
import app.repository.async.fetchHistory
import app.repository.async.loadCaseDetail
import app.repository.async.loadPolicy
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.logic.model.bean.TaskDetailBean
import com.dalverio.survey.logic.model.request.CunLanRequest
import com.dalverio.survey.logic.model.request.TaskDetailRequest
import com.dalverio.survey.logic.model.response.BreedingStock
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.json.GsonProvider
import retrofit2.await
import java.io.File

/**
 * The task detail screen's data: the case detail, its policy and its claim history from the
 * server, kept in the task's local files (which the case, policy and history screens read). Without
 * network the files stored before serve; with none stored the request's failure is thrown.
 */
suspend fun loadTaskDetail(request: TaskDetailRequest): Result<Any?> {
    // A null registration number becomes an empty string, so the file paths below can still be
    // built.
    val registNo = request.registNo.orEmpty()
    val bean = TaskDetailBean()
    try {
        val surveyApi = ApiService.surveyApi
        // Any exception from here on, whether from the network, a server code or a file write, is
        // handled by the catch below.
        val response = surveyApi.getTaskDetails(request).await()
        // Only the code "200" carries the case; otherwise the server's message is the failure.
        if (response.code != "200" || response.data == null) throw RuntimeException(response.msg)
        val detail = response.data
        val byRegistNo = JsonObject().apply { addProperty("registNo", registNo) }
        // Policy and history are optional: a code other than "200" leaves them null. Gson writes
        // null as the text null, and that text still replaces their files.
        val policy = surveyApi.getTaskPolicyDetails(byRegistNo).await().takeIf { it.code == "200" }?.data
        val history = surveyApi.getTaskHistory(byRegistNo).await().takeIf { it.code == "200" }?.data
        writeTaskFile(SurveyFilePaths.getPolicyFile(registNo), policy)
        writeTaskFile(SurveyFilePaths.getHistoryFile(registNo), history)
        // The case file is written last and is the file the catch tests. So if an earlier write
        // throws and no case file exists yet, the error is rethrown instead of served from stored
        // files.
        writeTaskFile(SurveyFilePaths.getCaseFile(registNo), detail)
        bean.taskDetail = detail
        bean.policy = policy?.policyInfoDto
        bean.history = history
    } catch (e: Exception) {
        // Without a stored case file the caught error is rethrown. A throw from loadCaseDetail or
        // loadPolicy also escapes, while a history failure only leaves history null.
        if (!SurveyFilePaths.getCaseFile(registNo).isFile) throw e
        bean.taskDetail = loadCaseDetail(registNo)
        bean.policy = loadPolicy(registNo)?.policyInfoDto
        bean.history = runCatching { fetchHistory(registNo) }.getOrNull()
    }
    // Both paths return success; a failure leaves this function only as a thrown exception.
    return Result.success(bean)
}

private fun writeTaskFile(file: File, data: Any?) {
    // Serialising happens outside the lock; only the write is synchronized.
    val json = GsonProvider.getGson().toJson(data)
    synchronized(file.absolutePath) {
        file.writeText(json)
    }
}

/**
 * The livestock count recorded for the insured (name and ID number) under the task's policy;
 * success(null) when none is recorded yet.
 */
fun queryBreedingStock(registNo: String, familyName: String, identifyNumber: String, policyNo: String): LiveData<Result<BreedingStock?>> =
    fire(Dispatchers.IO) {
        val request = CunLanRequest()
        request.registNo = registNo
        request.familyName = familyName
        request.identifyNumber = identifyNumber
        request.policyNo = policyNo
        Result.success(ApiService.surveyApi.selectBreedingStock(request).await().data)
    }

/** Changes the task's survey mode; the live data gets true once the server took it, else false. */
fun updateCheckNature(viewModel: ViewModel, registNo: String, checkNature: String): LiveData<Boolean> {
    val result = MutableLiveData<Boolean>()
    // Runs on the main dispatcher in the view model's scope, so clearing the view model cancels
    // it. The coroutine receives result and sets its value.
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        UpdateCheckNatureCoroutine(registNo, checkNature, result)()
    }
    // The live data is returned before it has a value; the coroutine fills it later.
    return result
}

/** Stores the pictures of the ledger records merged into the task's case with its images (off the main thread, for the database). */
fun syncLedgerImages(viewModel: TaskDetailViewModel) {
    // Runs in the view model's scope, so clearing the view model cancels a sync that has not
    // finished.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        LedgerImageSync(viewModel)()
    }
}

/** Binds the task's household to the farmer; the live data gets the server's answer or the failure. */
fun postHouseChange(farmerId: String, familyName: String, viewModel: HouseChangeViewModel): LiveData<Result<Any?>> =
    liveData(Dispatchers.IO) { PostHouseChangeCoroutine(farmerId, familyName, viewModel)(this) }
