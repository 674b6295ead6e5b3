package app.repository.async

import com.dalverio.survey.logic.model.response.HouseFile
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class LocalHouseFileFetch(
    private val houseId: String,
    private val fileKey: String
) {
    /**
     * Never returns Result.failure: exceptions thrown by loadHouseFile propagate out of
     * coroutineScope to the caller.
     */
    suspend operator fun invoke(): Result<HouseFile?> = coroutineScope {
        val file = async { loadHouseFile(houseId, fileKey) }.await()
        Result.success(file)
    }
    internal object HouseFileTypeToken : TypeToken<HouseFile>()
}
