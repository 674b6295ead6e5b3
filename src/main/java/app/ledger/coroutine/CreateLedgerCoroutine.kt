/*
 * Sends the ledger creation request held by the view model and copies the server's id and
 * accountId back into that request. It then re-points the locally stored type 1 images from the
 * old id to the new one and emits success. Any exception along the way is emitted as a failure
 * instead.
 */
package app.ledger.coroutine

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.survey.logic.model.response.BaseObjResponse
import com.dalverio.survey.logic.model.response.LedgerCreateResponse
import app.calnovex.dao.UserPrefs
import retrofit2.await

class CreateLedgerCoroutine(private val viewModel: CreateLedgerGrowViewModel)  {
    suspend fun run(liveData: LiveDataScope<Result<Unit>>) {
        try {
            val response = ApiService.fileApi.createLedger(viewModel.request).await()
            val body = (response as BaseObjResponse<LedgerCreateResponse>).data
            val currentUserCode = UserPrefs.getCurrentUserCode()
            // Read before overwriting, because the images are still filed under this id.
            val oldId = viewModel.request.id
            viewModel.request.id = body.id
            viewModel.request.accountId = body.accountId
            // Move the images stored under the old id to the id returned by the server
            val images = viewModel.imageDao.findImagesByKeyAndType(currentUserCode, oldId, 1)
            images.forEach {
                it.testInfoId = viewModel.request.id
                viewModel.imageDao.updateImage(it)
            }
            liveData.emit(Result.success(Unit))
        } catch (e: Exception) {
            liveData.emit(Result.failure(e))
        }
    }
}
