package app.calnovex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.api2.ApiService
import com.dalverio.base.utils.RefreshState

/**
 * A failed request leaves page unchanged, so the next load-more retries the same page.
 */
internal suspend fun CalnoVexDetailViewModel.loadMore() {
    var rs: RefreshState = RefreshState.LoadMoreComplete
    request.pageNo = (page + 1).toString()
    try {
        val detail = ApiService.calnoVexDetail(request).data
        uploadNos.addAll(detail.earDetailList)
        page = request.pageNo.toInt()
        rs =
            if (detail.earDetailList.size < request.rowsPerPage.toInt())
                RefreshState.LoadMoreCompleteNoData
            else RefreshState.LoadMoreComplete
    } catch (e: Exception) {
        rs = RefreshState.LoadMoreComplete
    }
    result.postValue(rs)
}

/** Starts [loadMore] on the IO dispatcher in the view model's scope, for Java callers. */
fun CalnoVexDetailViewModel.launchLoadMore() = viewModelScope.launch(Dispatchers.IO) { loadMore() }
