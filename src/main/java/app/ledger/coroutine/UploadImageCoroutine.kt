/*
 * Uploads the checked images of the current ledger that are not yet uploaded or that failed
 * before, and records each image's upcliamflag in the image table as it goes. Without a network,
 * all of them are marked failed at once. Each state change emits false, and a final true tells the
 * observer the pass is over.
 */
package app.ledger.coroutine

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.util.CommonUtils
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.logic.model.request.toLedgerImageRequest
import app.calnovex.dao.UserPrefs

class UploadImageCoroutine (private val viewModel: CreateLedgerGrowViewModel) {
    // upcliamflag: 0 = not uploaded, 1 = uploading, 2 = uploaded, 3 = failed
    suspend fun run(liveData: LiveDataScope<Boolean>) {
        var netState = CommonUtils.isNetworkAvailable()
        val userCode = UserPrefs.getCurrentUserCode()
        val imageList = viewModel.imageDao.findImagesByKeyAndType(userCode, viewModel.request.id, 1)
        // Only images with flag 0 or 3 and check set are taken, so images that are uploading or
        // already uploaded are never resent.
        val either = imageList.filter {
            (it.upcliamflag == 0 || it.upcliamflag == 3) && it.check
        }
        if(!netState) {
            either.forEach {
                it.upcliamflag = 3
                it.testInfoId = viewModel.request.id
                viewModel.imageDao.updateImage(it)
            }
            liveData.emit(false)
        } else {
            either.forEach {
                try {
                    it.upcliamflag = 1
                    it.testInfoId = viewModel.request.id
                    viewModel.imageDao.updateImage(it)
                    liveData.emit(false)
                    // The request carries the server-side accountId and record id that ledger
                    // creation copied into the view model.
                    val imageRequest = it.toLedgerImageRequest()
                    imageRequest.accountId = viewModel.request.accountId
                    imageRequest.recordId = viewModel.request.id
                    ApiService.deleteItem(imageRequest)
                    it.upcliamflag = 2
                    viewModel.imageDao.updateImage(it)
                    liveData.emit(false)
                } catch (e: Exception) {
                    // Failures are handled per image, so one failed upload does not stop the rest
                    // of the loop, and the message is stored on the image.
                    var exception = e.message
                    // The server reports an image it already has as an error; treat it as uploaded
                    if(exception != "\u56fe\u7247\u5df2\u7ecf\u4e0a\u4f20\u6210\u529f\uff0c\u65e0\u9700\u91cd\u590d\u4e0a\u4f20") {
                        it.upcliamflag = 3
                        exception = exception.orDefaultEmpty()
                    } else {
                        it.upcliamflag = 2
                        exception = ""
                    }
                    it.exception = exception
                    viewModel.imageDao.updateImage(it)
                    liveData.emit(false)
                }
            }
        }
        liveData.emit(true)
    }
}
