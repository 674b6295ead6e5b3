/*
 * Reads one category's local images from the database for the signed-in user and hands them back
 * as a successful Result through a suspend lambda.
 */
package request

import app.calnovex.dao.UserPrefs
import com.dalverio.base.entity.Image
import com.dalverio.survey.AppDatabase

/**
 * One photo category's local images of a case: the signed-in user's images with that picType and
 * registNo, taken in the given mode (fromType, or 8), and belonging to pig [pid] ("-1", an image's
 * default, for images not tied to a pig).
 */
class ApiRequest(
    private val pid: String,
    private val fromType: Int,
    private val picType: String,
    private val registNo: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<List<Image>> {
    /**
     * The pid match is made in memory after the query; a database error throws out of invoke
     * rather than becoming a failed Result.
     */
    override suspend fun invoke(): Result<List<Image>> = Result.success(
        AppDatabase.getDatabase().imageDao()
            .findImagesByKeyAndNameLimit(UserPrefs.getCurrentUserCode() ?: "", picType, registNo, fromType)
            .filter { it.pid == pid }
    )
}
