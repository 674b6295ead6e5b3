/*
 * Replaces the view model's earNoDtos with the numbers queried for detailReq, then emits so
 * observers learn the refresh finished.
 */
package app.calnovex

import androidx.lifecycle.LiveDataScope
import app.repository.async.CalnovexRepository

suspend fun LiveDataScope<String>.queryAllCalnoVexContinuation(
    viewModel: CalnoVexViewModel
) {
    val earNo = CalnovexRepository.queryCalnovexNo(viewModel.detailReq)
    viewModel.earUpload.earNoDtos.clear()
    viewModel.earUpload.earNoDtos.addAll(
        earNo
    )
    emit("")
}
