package imageshare

import app.calnovex.dao.ImageDao
import app.calnovex.dao.UserPrefs

/** The signed-in user's code, which the share pages' queries and uploads are made for. */
internal val currentUserCode: String
    get() = UserPrefs.getCurrentUserCode()

/** Number of the current user's images of these source types. */
internal fun ImageDao.countImages(fromType: IntArray): Int = countImages(fromType, currentUserCode)

/** The current user's image of these source types that the query returns first. */
internal fun ImageDao.findImage(fromType: IntArray) = findImage(fromType, currentUserCode)

/** All the current user's images of these source types. */
internal fun ImageDao.findImagesByType(fromType: IntArray) = findImagesByTask(fromType, currentUserCode)
