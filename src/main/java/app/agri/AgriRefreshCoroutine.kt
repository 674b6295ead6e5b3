package app.agri

import app.api2.ApiService
import com.dalverio.base.utils.RefreshState
import yd.k_2

suspend fun AgriServiceFragmentViewModel.refresh() {
    request().currentPage = "1"
    try {
        val await = k_2.a(
            ApiService.userApi.queryAgriServiceList(
                request()
            )
        )
        // Items are replaced only after a successful request. On failure the old list stays and
        // only the state is reset.
        this.items.clear()
        this.items.addAll(await.data.list)
        this.pageNo = 1
        if (await.data.list.size < request().pageSize.toInt()) {
            this.loadState.value = RefreshState.LoadMoreCompleteNoData
        } else {
            this.loadState.value = RefreshState.RefreshComplete
        }
    } catch (e: Exception) {
        this.loadState.value = RefreshState.RefreshComplete
    }
}

/**
 * Java form of [refresh] and [loadMore] for `fire(...)` on the main dispatcher (both set
 * loadState): `new AgriPageLoad(viewModel, more, null)` loads the next page when more is true,
 * else page 1.
 */
class AgriPageLoad(private val viewModel: AgriServiceFragmentViewModel, private val more: Boolean, completion: kotlin.coroutines.Continuation<*>?) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        if (more) viewModel.loadMore() else viewModel.refresh()
        return Result.success(true)
    }
}
