/*
 * Suspend function that loads the index for one house id and returns it inside a success Result.
 */
package app.repository.async

import com.dalverio.survey.logic.model.response.HouseIndex
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LocalHouseIndexFetch (
    private val houseId: String, completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<Any?> {
    internal object HouseIndexTypeToken : TypeToken<HouseIndex>()
    override suspend operator fun invoke(): Result<Any?> = coroutineScope {
        /**
         * Calling await right after async runs the load in order, with nothing else running
         * alongside it in this scope.
         */
        val index = async { loadHouseIndex(houseId) }.await()
        Result.success(index)
    }
}
