/*
 * Creates the ledger on the server from the view model's request, stores the returned ids back
 * into that request and re-tags the local images. Any exception emits a failure instead of
 * success.
 */
package app.ledger.coroutine

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import retrofit2.await as a

suspend fun LiveDataScope<Result<Unit>>.CreateLedgerCoroutine2(viewModel: LedgerCreateViewModel) {

    try {
        val response = ApiService.fileApi.createLedger(viewModel.request).a().data
        // Later steps, such as the image upload, read these ids from viewModel.request.
        viewModel.request.accountId = response.accountId
        viewModel.request.id = response.id
        // Link the images stored under the registration number to the new ledger
        viewModel.imageDao.findImagesByKeyAndType(UserPrefs.getCurrentUserCode(), viewModel.registNo, 1).forEach {
            it.testInfoId = viewModel.request.id
            viewModel.imageDao.updateImage(it)
        }
        emit(Result.success(Unit))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}
