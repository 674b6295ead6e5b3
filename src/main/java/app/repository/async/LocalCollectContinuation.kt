/*
 * Gets the collect data for a business number. It first tries fetchCollectResponse and returns
 * that value when it is non-null. Otherwise it requests the data from the server with showType
 * "Ds" and writes it as JSON to that business number's collect file. The class binds the business
 * number so the lookup can run as a parameterless suspend function.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.logic.model.response.CollectResponse
import com.google.gson.JsonObject
import com.blankj.utilcode.util.FileIOUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import network.json.GsonProvider

suspend fun localCollect(businessNo: String): Result<Any?> {
    return coroutineScope {
        // If this lookup throws, coroutineScope rethrows the exception and the server branch never
        // runs.
        val localDeferred = async {
            fetchCollectResponse(businessNo)
        }
        val local = localDeferred.await()
        if (local != null) {
            return@coroutineScope Result.success(local)
        }

        // Nothing stored locally: load it from the server and store it in the local file
        val params = JsonObject().apply {
            addProperty("businessNo", businessNo)
            addProperty("showType", "Ds")
        }
        val response = ApiService.collect(params)
        // The cast throws if data is not a CollectResponse, and that happens before anything is
        // written.
        val data = response.data as CollectResponse
        val file = SurveyFilePaths.getCollectFile(businessNo)
        val json = GsonProvider.GSON.toJson(data)
        synchronized(file.absolutePath) {
            // The third argument is false, so the file is overwritten, not appended to.
            FileIOUtils.writeFileFromString(
                file,
                json,
                false,
            )
        }
        // Returns the same object that was just serialized to the file.
        Result.success(response.data)
    }
}

/** Java form of [localCollect] for `fire(...)`: `new LocalCollectContinuation(args, null)` runs it with the arguments. */
class LocalCollectContinuation(private val businessNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = localCollect(businessNo)
}
