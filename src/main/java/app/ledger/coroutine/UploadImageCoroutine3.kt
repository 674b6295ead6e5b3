/*
 * Uploads the checked images of one ledger history record that are still pending or failed,
 * keeping each image's state flag in the local database and emitting to a LiveData scope as it
 * goes. Offline it only marks them failed; online it marks each in progress, sends it, then marks
 * it done or failed, and emits true at the end.
 */
package app.ledger.coroutine

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.base.utils.orDefault
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.request.toLedgerImageRequest
import com.dalverio.survey.ui.components.ledger.LedgerHistoryDetailActivity
import app.util.CommonUtils.isNetworkAvailable
import app.calnovex.dao.UserPrefs

class UploadImageCoroutine3(private val activity: LedgerHistoryDetailActivity) : suspend (LiveDataScope<Boolean>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        val online = isNetworkAvailable()
        val dao = AppDatabase.database.imageDao()

        // Queried by the current user's code, this record's id and type 1.
        val resultList = dao.findImagesByKeyAndType(
            UserPrefs.getCurrentUserCode(),
            activity.ledgerHistoryItem.id,
            1
        )

        // 过滤条件：未上传或上传失败的图片
        val filterList = resultList.filter {
            (it.upcliamflag == 0 || it.upcliamflag == 3) && it.check
        }

        // Offline, no request is made: every pending image is marked failed (3), so the
        // filter picks it up again next time.
        if (!online) {
            filterList.forEach { image ->
                image.upcliamflag = 3
                image.testInfoId = activity.ledgerHistoryItem.id
                dao.updateImage(image)
            }
            scope.emit(false)
        } else {
            filterList.forEach { image ->
                try {
                    // Flag 1 is saved before the request, so the 0-or-3 filter skips this image
                    // while it is being sent.
                    image.upcliamflag = 1
                    image.testInfoId = activity.ledgerHistoryItem.id
                    dao.updateImage(image)
                    // False marks each intermediate state change as it is written.
                    scope.emit(false)

                    val requestbody = image.toLedgerImageRequest().apply {
                        this.accountId = activity.ledgerHistoryItem.accountId
                        this.recordId = activity.ledgerHistoryItem.id
                    }

                    ApiService.deleteItem(requestbody)

                    image.upcliamflag = 2
                    dao.updateImage(image)
                    scope.emit(false)
                } catch (e: Exception) {
                    // One specific server message counts as success (2) with the stored exception
                    // set to an empty string; any other failure becomes 3 with its message kept,
                    // so the filter picks it up on the next run.
                    image.upcliamflag = when (e.message) {
                        "图片已经上传成功，无需重复上传" -> 2
                        else -> 3
                    }
                    image.exception = when (e.message) {
                        "图片已经上传成功，无需重复上传" -> ""
                        else -> e.message.orDefault()
                    }
                    dao.updateImage(image)
                    scope.emit(false)
                }
            }
        }

        // Emitted once, in both branches, after every image is handled; all earlier emits are
        // false.
        scope.emit(true)
    }
}
