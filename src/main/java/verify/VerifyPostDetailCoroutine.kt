/*
 * Fetches the full detail for a list item and stores it locally. The item is marked offline when a
 * row for its id then exists, and the list is re-posted so the change shows. Any exception becomes
 * a failure result.
 */
package verify

import app.api2.ApiService
import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.logic.model.entity.Verify

object VerifyPostDetailCoroutine {
    suspend fun VerifyHomeViewModel.postVerifyDetail(param: Verify, liveData: LiveDataScope<Result<Verify>>) {
        try {
            val map = mapOf("id" to param.id)
            val response = ApiService.verifyDetail(map)
            verifyDetailDao.insertDetail(response.data)
            param.offline = verifyDetailDao.countById(param.id) > 0
            verifyListLiveData.postValue(verifyList)
            liveData.emit(Result.success(param))
        }catch (e: Exception) {
            liveData.emit(Result.failure(e))
        }
    }
}
