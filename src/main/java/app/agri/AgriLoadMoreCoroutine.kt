/*
 * Appends the page after pageNo to the view model's items and sets loadState to say whether
 * another page is likely.
 */
package app.agri

import app.api2.ApiService
import com.dalverio.base.utils.RefreshState
import yd.k_2

suspend fun AgriServiceFragmentViewModel.loadMore(): Unit {
    request().currentPage = "${pageNo + 1}"
    try {
        val await = k_2.a(
            ApiService.userApi.queryAgriServiceList(
                request()
            )
        )
        this.items.addAll(await.data.list)
        // pageNo moves only on success, so a failed call retries the same page.
        this.pageNo = request().currentPage.toInt()
        // A short page, such as 7 rows with pageSize 10, marks the end.
        if (await.data.list.size < request().pageSize.toInt()) {
            this.loadState.value = RefreshState.LoadMoreCompleteNoData
        } else {
            this.loadState.value = RefreshState.LoadMoreComplete
        }
    } catch (e: Exception) {
        this.loadState.value = RefreshState.LoadMoreComplete
    }
}
