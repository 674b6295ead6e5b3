package app.calnovex

import app.repository.async.CalnovexRepository
import com.dalverio.base.utils.RefreshState

suspend fun loadMorePersonContinuation(viewModel: CalnoVexPersonViewModel) {
    // The request asks for the page after the current one.
    viewModel.earRequest.pageNo = viewModel.page.plus(1).toString()
    try {
        val pageItems = CalnovexRepository.queryCalnovexPerson(viewModel.earRequest)
        viewModel.persons.addAll(pageItems)
        // page advances only on success, so a later call retries the same page.
        viewModel.page = viewModel.earRequest.pageNo.toInt()
        // A short page ends paging, e.g. 7 items with rowsPerPage 10 gives LoadMoreCompleteNoData.
        viewModel.result.value = if (pageItems.size < viewModel.earRequest.rowsPerPage.toInt()) {
            RefreshState.LoadMoreCompleteNoData
        } else {
            RefreshState.LoadMoreComplete
        }
    } catch (ex: Exception) {
        viewModel.result.value = RefreshState.LoadMoreComplete
    }
}
