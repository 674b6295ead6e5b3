/*
 * Reloads the first page of detail rows into uploadNos and posts the outcome to result.
 * launchRefresh runs it on the IO dispatcher inside viewModelScope.
 */
package app.calnovex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.api2.ApiService
import com.dalverio.base.utils.RefreshState

internal suspend fun CalnoVexDetailViewModel.refresh() {
    var rs: RefreshState = RefreshState.RefreshComplete
    request.pageNo = "1"
    try {
        val detail = ApiService.calnoVexDetail(request).data
        // The list is cleared only after the request returns, so a failed refresh keeps the rows
        // already shown and page is not reset.
        uploadNos.clear()
        uploadNos.addAll(detail.earDetailList.toMutableList())
        page = 1
        // A short first page, e.g. 7 rows with rowsPerPage 20, posts LoadMoreCompleteNoData to
        // stop further loads.
        rs =
            if (detail.earDetailList.size < request.rowsPerPage.toInt())
                RefreshState.LoadMoreCompleteNoData
            else RefreshState.RefreshComplete
    } catch (e: Exception) {
        rs =  RefreshState.RefreshComplete
    }
    result.postValue(rs)
}

/** Starts [refresh] on the IO dispatcher in the view model's scope, for Java callers. */
fun CalnoVexDetailViewModel.launchRefresh() = viewModelScope.launch(Dispatchers.IO) { refresh() }
