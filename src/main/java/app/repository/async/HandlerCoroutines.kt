/*
 * Local and remote loads for the task and household screens, each wrapped in a class whose invoke
 * runs one suspend call. Local reads go through readJsonFile, and household files sit under
 * houseFolder: surveyor U1 and case R9 give the house dir, then U1, then R9. A package unpacked
 * while another surveyor was signed in is therefore not found. index.json and any named household
 * file are read from that folder. Every class but the topographic one returns a Result from
 * invoke.
 */
package app.repository.async

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.logic.model.request.DisasterListRequest
import com.dalverio.survey.logic.model.request.TaskDetailRequest
import com.dalverio.survey.logic.model.response.HouseFile
import com.dalverio.survey.logic.model.response.HouseIndex
import com.dalverio.survey.ui.components.map.TopographicReq
import com.google.gson.reflect.TypeToken
import network.json.GsonProvider
import java.io.File

// Java forms of the request and local-file loads that the merged handlers (app.runtime.ApiRequestHandler,
// TaskActionHandler) hand to `fire(...)` / `liveData(...)`: `new XCoroutine(args, null)` runs it with the arguments.

private fun <T> readJsonFile(file: File, token: TypeToken<T>): T? {
    // A missing path reads as empty text and blank text as null; malformed JSON is not caught here
    // and throws to the caller.
    val json = if (file.isFile) file.readText() else ""
    if (json.isBlank()) return null
    return GsonProvider.GSON.fromJson<T>(json, token.type)
}

/**
 * The folder of a case's household package: postHouseHoldData unpacks it under the signed-in
 * surveyor's folder of the house folder, one folder a case number ([houseId]).
 */
private fun houseFolder(houseId: String): File =
    File(File(SurveyFilePaths.getHouseDir(), UserPrefs.getCurrentUserCode()), houseId)

/**
 * The households of the case's package (its index.json); null when absent. The household chosen
 * for the case is kept apart, in the case's index_item.json.
 */
fun loadHouseIndex(houseId: String): HouseIndex? =
    readJsonFile(File(houseFolder(houseId), "index.json"), LocalHouseIndexFetch.HouseIndexTypeToken)

/** One household file of the case's package, read as a HouseFile; null when absent. */
fun loadHouseFile(houseId: String, fileKey: String): HouseFile? =
    readJsonFile(File(houseFolder(houseId), fileKey), LocalHouseFileFetch.HouseFileTypeToken)

/** Policy info of the task from its stored policy file. */
class KeyedFetchCoroutine(private val policyNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    // Builds another coroutine object with no continuation and invokes it at once, so its Result
    // passes back unchanged; IdFetchCoroutine works the same way.
    override suspend fun invoke(): Result<Any?> = LocalPolicyFetch(policyNo, null).invoke()
}

/** Collected data of the task from its stored collect file. */
class KeyedLoadCoroutine(private val businessNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = localCollect(businessNo)
}

/** Claim history of the task from its stored history file. */
class KeyedQueryCoroutine(private val businessNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = localHistory(businessNo)
}

/** Case record (detail) of the task from its stored case file. */
class KeyedRecordCoroutine(private val businessNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    /**
     * Same call as IdLoadCoroutine: both read the case through localCase, so they give the same
     * Result for one business number.
     */
    override suspend fun invoke(): Result<Any?> = localCase(businessNo)
}

/** House index of the household from its stored index file. */
class IdFetchCoroutine(private val houseId: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = LocalHouseIndexFetch(houseId, null).invoke()
}

/** Case detail of the task from its stored case file. */
class IdLoadCoroutine(private val businessNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = localCase(businessNo)
}

/** Farmer info for the account id (remote). */
class IdQueryCoroutine(private val accountId: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = getFarmerId(accountId)
}

/** Self-taken images for the query parameters. */
class ParamsQueryCoroutine(private val params: HashMap<String, String>, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = getSelfPic(params)
}

/**
 * Uploads the file named by the map's "fileName" (a path) through the generic file upload; success carries the
 * returned data as text (null when none). The map's "type" is kept but not sent: no endpoint in the API
 * interfaces takes a file type, so the upload endpoint for typed files is still to be confirmed.
 */
class FileTypeCoroutine(private val fileName: String, private val type: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        // The path in fileName is wrapped in a File as given; a failed upload throws out of
        // invoke, and a reply without data gives success with null.
        val response = ApiService.uploadFile(File(fileName))
        return Result.success(response.data?.toString())
    }
}

/** Task detail from the server: the TaskDetailBean (detail, policy, history) the detail screen reads. */
class TaskDetailCoroutine(private val request: TaskDetailRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = app.survey.task2.loadTaskDetail(request)
}

/** Disaster warning page from the server. */
class DisasterListCoroutine(private val request: DisasterListRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    /**
     * A new list fetch object is built on every invoke, so nothing is shared between runs.
     */
    override suspend fun invoke(): Result<Any?> = NewsRepositoryDisasterWarnList(request).invoke()
}

/** Personal policies for the land (topographic) query; any Exception is emitted as a failure. */
class TopographicCoroutine(private val request: TopographicReq, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<Result<Any?>>) -> Unit {
    /**
     * Unlike the others, this one returns nothing: getPolicyList receives the LiveData scope and
     * emits into it, so its function type is the liveData builder's block.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<Any?>>) = getPolicyList(request, scope)
}
