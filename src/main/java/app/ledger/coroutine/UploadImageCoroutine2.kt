/*
 * Uploads the current ledger's pending, checked images one at a time. It keeps each image's stored
 * state and the view model's picture list in step. Images come from the record id, or from the
 * registration number while the id is empty. Only state 0 or 3 with check set are taken.
 */
package app.ledger.coroutine

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.StringUtils
import com.dalverio.survey.logic.model.request.toLedgerImageRequest
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import app.util.CommonUtils

suspend fun LiveDataScope<Unit>.UploadImageCoroutine2(viewModel: LedgerCreateViewModel) {
    val online = CommonUtils.isNetworkAvailable()
    viewModel.imageDao.findImagesByKeyAndType(
        UserPrefs.getCurrentUserCode(),
        viewModel.request.id.takeIf { it.isNotEmpty() } ?: viewModel.registNo,
        1
    ).filter { (it.upcliamflag == 0 || it.upcliamflag == 3) && it.check }
        .run {
            // Pending images are only marked as failed (3) here, nothing is uploaded
            if (!online) {
                onEach {
                    it.upcliamflag = 3
                    it.testInfoId = viewModel.request.id
                    viewModel.imageDao.updateImage(it)
                }
                viewModel.loadPictures()
                // Leaving run here skips emit(Unit), so emit is reached only when
                // online.
                return@run
            }
            // Upload state: 1 uploading, 2 uploaded, 3 failed
            forEach {
                try {
                    // The state is saved and the list is reloaded before sending, so the image
                    // shows as uploading while the request runs.
                    it.upcliamflag = 1
                    it.testInfoId = viewModel.request.id
                    viewModel.imageDao.updateImage(it)
                    viewModel.loadPictures()
                    val request = it.toLedgerImageRequest()
                    request.accountId = viewModel.request.accountId
                    request.recordId = viewModel.request.id
                    ApiService.deleteItem(request)
                    it.upcliamflag = 2
                    viewModel.imageDao.updateImage(it)
                    viewModel.loadPictures()
                } catch (e: Exception) {
                    // This server message counts as success, and the stored error is cleared.
                    if (e.message == "图片已经上传成功，无需重复上传") {
                        it.upcliamflag = 2
                        it.exception = ""
                    } else {
                        // The failure is recorded on this image only. The loop goes on with the
                        // next one.
                        it.upcliamflag = 3
                        it.exception = StringUtils.orDefaultEmpty(e.message)
                    }
                    viewModel.imageDao.updateImage(it)
                    viewModel.loadPictures()
                }
            }
            // Emitted once after every image has been tried, whatever each result was.
            emit(Unit)
        }
}
