/*
 * Suspend function that loads one house file by house id and file key and hands it back inside a
 * success Result.
 */
package app.repository.async

import com.dalverio.survey.logic.model.response.HouseFile
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LocalHouseFileFetch(
    private val houseId: String,
    private val fileKey: String, completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<Any?> {
    /**
     * An error thrown by the load leaves coroutineScope as an exception; it never becomes a failed
     * Result.
     */
    override suspend operator fun invoke(): Result<Any?> = coroutineScope {
        val file = async { loadHouseFile(houseId, fileKey) }.await()
        Result.success(file)
    }
    internal object HouseFileTypeToken : TypeToken<HouseFile>()
}
