/*
 * Saves a detail locally, then reports success to a LiveData builder.
 */
package verify

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.logic.model.entity.VerifyDetail

class DeleteOffDataSuspendLambda(
    private val repository: VerifyDetailViewModel,
    private val detail: VerifyDetail
) {
    suspend fun invoke(collector: LiveDataScope<Boolean>) {
        repository.saveDetailLocally(detail)
        // True is emitted whenever the save returns without throwing.
        collector.emit(true)
    }
}
