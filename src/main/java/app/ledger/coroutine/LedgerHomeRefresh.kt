/*
 * Reloads the ledger list, replaces the shared list with the result, and caches it as JSON for
 * each mergeStatus. If the request fails, it falls back to that cached list. Both paths end by
 * setting the loading state, and the fallback always marks that there is no further data, so
 * paging stops.
 */
package app.ledger.coroutine

import app.api2.ApiService
import com.dalverio.base.utils.RefreshState
import com.dalverio.survey.logic.model.bean.LedgerHomeItem
import com.google.gson.reflect.TypeToken
import util.SpUtils
import network.json.GsonProvider
import retrofit2.await

class LedgerHomeRefresh (private val viewModel: LedgerHomeViewModel) {

    suspend operator fun invoke() {
        try {
            val response = ApiService.fileApi.ledgerHome(viewModel.request).await()
            val items = response.data!!.content
            viewModel.items.clear()
            viewModel.items.addAll(items)
            viewModel.itemsLiveData.value = viewModel.items
            // The key carries mergeStatus as a suffix so each status keeps its own snapshot; for
            // example, mergeStatus 1 is stored under "Ledger_refresh_data1".
            SpUtils.getInstance().put(
                "Ledger_refresh_data" + viewModel.request.mergeStatus,
                GsonProvider.GSON.toJson(viewModel.items)
            )
            viewModel.loading.value = RefreshState.RefreshComplete
            if(response.data!!.totalPages == viewModel.request.currentPage) {
                viewModel.loading.value = RefreshState.LoadMoreCompleteNoData
            }
            // Returning here skips the fallback below. An exception anywhere above, including a
            // failed cache write, leads there instead.
            return
        } catch (e: Exception) {}
        // Request failed: show the list cached by the last successful refresh
        val result: String = SpUtils.getInstance()
            .getString("Ledger_refresh_data" + viewModel.request.mergeStatus, "")
        if (result.isNotEmpty()) {
            val history: MutableList<LedgerHomeItem> = GsonProvider.GSON.fromJson<MutableList<LedgerHomeItem>>(
                result, object : TypeToken<List<LedgerHomeItem>>()
                {}.type
            )
            viewModel.items.clear()
            viewModel.items.addAll(history)
            viewModel.itemsLiveData.value = viewModel.items
        }
        viewModel.loading.value = RefreshState.RefreshComplete
        viewModel.loading.value = RefreshState.LoadMoreCompleteNoData
    }
}
