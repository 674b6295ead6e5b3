/*
 * Emits the ear tags of a locally stored detail record, read through the view model's DAO.
 */
package verify

import androidx.lifecycle.LiveDataScope
import com.dalverio.survey.logic.model.response.EarBuss

/**
 * 刷新耳标信息
 * */
suspend fun LiveDataScope<List<EarBuss>>.refreshCalnoVex(
    viewModel: VerifyDetailViewModel,
    detailId: String
) {
    // A missing record or a null tag list emits an empty list instead.
    emit(viewModel.verifyDetailDao.findDetailById(detailId)?.earBussDtos ?: emptyList())
}
