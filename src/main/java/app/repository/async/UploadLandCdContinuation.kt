/*
 * Uploads land data and emits the outcome into a LiveData builder scope. The class lets the
 * builder run this as a suspend function of that scope.
 */
package app.repository.async

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.survey.ui.components.map.UploadLanCdRequestBean
import retrofit2.await

suspend fun LiveDataScope<Result<Any?>>.uploadLandCd(bean: UploadLanCdRequestBean) {
    try {
        val result = ApiService.verifyApi.uploadLandCd(bean).await()
        emit(Result.success(result))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}

/** Java form of [uploadLandCd] for `liveData(...)`: `new UploadLandCoroutine(bean, null)` runs it. */
class UploadLandCoroutine(private val bean: UploadLanCdRequestBean, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<Result<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<Any?>>) = scope.uploadLandCd(bean)
}
