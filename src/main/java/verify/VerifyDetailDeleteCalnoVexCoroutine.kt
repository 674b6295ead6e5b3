/*
 * Replaces the ear buss list of a locally stored verify detail with the given list and saves it.
 */
package verify

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.logic.model.response.EarBuss

object VerifyDetailDeleteCalnoVexCoroutine {
    suspend fun VerifyDetailViewModel.deleteAndRefreshCalnoVex(id: String, earBusses: List<EarBuss>, liveData: LiveDataScope<Boolean>) {
        val verifyDetail = verifyDetailDao.findDetailById(id)
        // If no detail has this id, nothing is written, but true is still emitted.
        verifyDetail?.also {
            it.earBussDtos.clear()
            it.earBussDtos.addAll(earBusses)
            verifyDetailDao.insertDetail(it)
        }
        liveData.emit(true)
    }
}
