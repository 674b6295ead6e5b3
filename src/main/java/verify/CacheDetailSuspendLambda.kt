/*
 * Emits the locally cached detail for one record id into a LiveData builder.
 */
package verify

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.logic.model.entity.VerifyDetail

class CacheDetailSuspendLambda(
    private val repository: VerifyDetailViewModel,
    private val recordId: String
) {
    suspend fun invoke(collector: LiveDataScope<VerifyDetail>) {
        // A missing record yields a default VerifyDetail, never null.
        collector.emit(repository.verifyDetailDao.findDetailById(recordId) ?: VerifyDetail())
    }
}
