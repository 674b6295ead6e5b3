package app.calnovex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
        // Runs on the IO dispatcher, so the state is posted to the main thread.
        viewModel.result.postValue(if (pageItems.size < viewModel.earRequest.rowsPerPage.toInt()) {
            RefreshState.LoadMoreCompleteNoData
        } else {
            RefreshState.LoadMoreComplete
        })
    } catch (ex: Exception) {
        viewModel.result.postValue(RefreshState.LoadMoreComplete)
    }
}

/** Starts [loadMorePersonContinuation] on the IO dispatcher in the view model's scope, for Java callers. */
fun CalnoVexPersonViewModel.launchLoadMore() =
    viewModelScope.launch(Dispatchers.IO) { loadMorePersonContinuation(this@launchLoadMore) }
