/*
 * Emits the type 1 images stored for the current user under the request's id, including any moved
 * there after ledger creation.
 */
package app.ledger.coroutine

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.Image
import app.calnovex.dao.UserPrefs

class RefreshPictureCoroutine (private val viewModel: CreateLedgerGrowViewModel) {
    suspend fun run(liveData: LiveDataScope<List<Image>>) {
        liveData.emit(
            viewModel.imageDao.findImagesByKeyAndType(
                UserPrefs.getCurrentUserCode(), viewModel.request.id, 1
            )
        )
    }
}
