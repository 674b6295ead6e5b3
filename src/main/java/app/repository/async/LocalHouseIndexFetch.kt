package app.repository.async

import com.dalverio.survey.logic.model.response.HouseIndex
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class LocalHouseIndexFetch (
    private val houseId: String
) {
    internal object HouseIndexTypeToken : TypeToken<HouseIndex>()
    /**
     * The Result is always success and may wrap null; load errors are thrown instead.
     */
    suspend operator fun invoke(): Result<HouseIndex?> = coroutineScope {
        val index = async { loadHouseIndex(houseId) }.await()
        Result.success(index)
    }
}
