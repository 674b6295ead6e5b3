/*
 * Loads a task's JSON files from local storage into their model types through one private reader,
 * which takes the file from SurveyFilePaths and the target type from a TypeToken. The reader
 * returns null for a missing or blank file. The case-detail and history loaders turn that null
 * into a FileNotFoundException that carries the file path. The collect and policy loaders hand the
 * null on to their callers.
 */
package app.repository.async

import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.logic.model.response.CollectResponse
import com.dalverio.survey.logic.model.response.HistoryResponse
import com.dalverio.survey.logic.model.response.PolicyResponse
import com.dalverio.survey.logic.model.response.TaskDetailResponse
import com.google.gson.reflect.TypeToken
import network.json.GsonProvider
import java.io.File
import java.io.FileNotFoundException

/**
 * Reads the JSON a task keeps in its local files (written when the task data is fetched or downloaded for offline
 * work) back into its model; null when the file is absent or empty.
 */
private fun <T> readTaskFile(file: File, token: TypeToken<T>): T? {
    val json = synchronized(file.absolutePath) {
        if (file.isFile) file.readText() else ""
    }
    // Whitespace-only text also counts as empty, so such a file yields null without reaching Gson.
    if (json.isBlank()) return null
    // Malformed JSON is not caught here, so Gson's parse exception reaches the caller of every
    // loader.
    return GsonProvider.GSON.fromJson<T>(json, token.type)
}

/** The stored case detail of the task; a task without one throws FileNotFoundException. */
fun loadCaseDetail(businessNo: String): TaskDetailResponse =
    SurveyFilePaths.getCaseFile(businessNo).let { readTaskFile(it, CaseDetailTypeToken()) ?: throw FileNotFoundException(it.path) }

/** The stored claim history of the task; a task without one throws FileNotFoundException. */
fun fetchHistory(businessNo: String): HistoryResponse =
    SurveyFilePaths.getHistoryFile(businessNo).let { readTaskFile(it, HistoryTypeToken()) ?: throw FileNotFoundException(it.path) }

/** The stored collected data of the task (collect.json). */
fun fetchCollectResponse(businessNo: String): CollectResponse? =
    readTaskFile(SurveyFilePaths.getCollectFile(businessNo), CollectResponseTypeToken())

/** The stored policy of the task. */
fun loadPolicy(policyNo: String): PolicyResponse? =
    readTaskFile(SurveyFilePaths.getPolicyFile(policyNo), object : TypeToken<PolicyResponse>() {})
