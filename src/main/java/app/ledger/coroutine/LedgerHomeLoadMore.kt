/*
 * Fetches the next ledger page with the view model's request, appends its items to the shared
 * list, republishes that list, and reports whether more pages remain.
 */
package app.ledger.coroutine

import app.api2.ApiService
import com.dalverio.base.utils.RefreshState
import retrofit2.await

class LedgerHomeLoadMore (private val viewModel: LedgerHomeViewModel) {
    suspend operator fun invoke() {
        try {
            val response = ApiService.fileApi.ledgerHome(viewModel.request).await()
            val items = response.data!!.content
            viewModel.items.addAll(items)
            viewModel.itemsLiveData.value = viewModel.items
            // Compares against the page number already in the request; for example, totalPages 3
            // and currentPage 3 means no more data.
            if(response.data!!.totalPages == viewModel.request.currentPage) {
                viewModel.loading.value = RefreshState.LoadMoreCompleteNoData
            } else {
                viewModel.loading.value = RefreshState.LoadMoreComplete
            }
        } catch (e: Exception) {
            // Step back so the same page is requested again next time
            viewModel.request.currentPage--
            viewModel.loading.value = RefreshState.LoadMoreComplete
        }
    }
}
