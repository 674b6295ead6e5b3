package verify

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.survey.logic.model.entity.VerifyDetail
import retrofit2.await

class TestInfoDetailSuspendLambda(
    private val recordId: String,
    private val repository: VerifyDetailViewModel
) {
    suspend fun invoke(collector: LiveDataScope<Result<VerifyDetail>>) {
        try {
            val detailResult = ApiService.verifyDetail(
                mapOf("id" to recordId)
            )
            // A null payload throws here and falls through to the cached copy.
            val verifyDetail = detailResult.data!!
            // An original record (business number starting with I, in either case) asks whether
            // its supplement exists.
            if (verifyDetail.bussNo.startsWith("I", true)) {
                val familyDetail = ApiService.familyApi
                    .getHasSupp(mapOf("bussNo" to verifyDetail.bussNo))
                    .await()
                verifyDetail.hasSupp = familyDetail.data
            }
            // The detail is cached before emitting, so a failed insert also takes the fallback
            // path.
            repository.verifyDetailDao.insertDetail(detailResult.data!!)
            collector.emit(Result.success(verifyDetail))
        } catch (ex: Exception) {
            // Request failed: fall back to the locally cached copy, if any
            val fallbackDetail = repository.verifyDetailDao.findDetailById(recordId)
            if (fallbackDetail == null) {
                collector.emit(Result.failure(ex))
            } else {
                collector.emit(Result.success(fallbackDetail))
            }
        }
    }
}
