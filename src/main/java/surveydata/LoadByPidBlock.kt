/*
 * Queries the image table for one row's photos and emits the list once, trimmed to the limit, as a
 * Result.
 */
package surveydata

import androidx.lifecycle.LiveDataScope
import app.calnovex.dao.UserPrefs
import com.dalverio.base.entity.Image
import com.dalverio.survey.AppDatabase

/**
 * The photos of one damage row: the signed-in user's images of category [picType] for the case
 * [regisNo] that belong to pig [pid], at most [limit] of them (-1: all), emitted as a Result.
 * `new LoadByPidBlock(pid, limit, picType, regisNo, null)` is the block of a `liveData { }`.
 */
class LoadByPidBlock(
    private val pid: String,
    private val limit: Int,
    private val picType: String,
    private val regisNo: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Result<List<Image>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<List<Image>>>) {
        // runCatching turns a database error into a failed Result instead of an exception in the
        // liveData block.
        scope.emit(runCatching {
            val images = AppDatabase.getDatabase().imageDao()
                .findImagesByNameAndKind(UserPrefs.getCurrentUserCode() ?: "", picType, regisNo, pid)
            // With five images, limit 3 gives the first three in query order, limit 0 an empty
            // list, and any negative limit all five.
            if (limit < 0) images else images.take(limit)
        })
    }
}
