/*
 * Loads one household file and emits it once, wrapped in a Result, from a liveData block.
 */
package surveydata

import androidx.lifecycle.LiveDataScope
import app.repository.async.loadHouseFile
import com.dalverio.survey.logic.model.response.HouseFile

/**
 * One file of a household index: the household file [fileKey] stored under the index [houseIndexId]
 * (the damage row's policyNo extra), emitted as a Result that fails when the file is not stored.
 * `new LoadByPolicyNoBlock(houseIndexId, fileKey, null)` is the block of a `liveData { }`.
 */
class LoadByPolicyNoBlock(
    private val houseIndexId: String,
    private val fileKey: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Result<HouseFile>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<HouseFile>>) {
        // A null from loadHouseFile makes !! throw, and runCatching turns that, like any other
        // error from the load, into a failed Result.
        scope.emit(runCatching { loadHouseFile(houseIndexId, fileKey)!! })
    }
}
