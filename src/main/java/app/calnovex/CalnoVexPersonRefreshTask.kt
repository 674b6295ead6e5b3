/*
 * Reloads the first page of persons from CalnovexRepository and posts the outcome to result.
 * launchRefresh runs it on the IO dispatcher inside viewModelScope.
 */
package app.calnovex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.repository.async.CalnovexRepository
import com.dalverio.base.utils.RefreshState

internal suspend fun CalnoVexPersonViewModel.refresh() {
    var rs: RefreshState = RefreshState.RefreshComplete
    earRequest.pageNo = "1"
    try {
        val detail = CalnovexRepository.queryCalnovexPerson(earRequest)
        // persons is cleared only after the query returns, so a failure keeps the old rows and
        // posts RefreshComplete.
        persons.clear()
        persons.addAll(detail.toMutableList())
        page = 1
        // A short page, e.g. 5 rows with rowsPerPage 20, posts LoadMoreCompleteNoData to stop
        // further loads.
        rs =
            if (detail.size < earRequest.rowsPerPage.toInt())
                RefreshState.LoadMoreCompleteNoData
            else RefreshState.RefreshComplete
    } catch (e: Exception) {
        rs =  RefreshState.RefreshComplete
    }
    result.postValue(rs)
}

/** Starts [refresh] on the IO dispatcher in the view model's scope, for Java callers. */
fun CalnoVexPersonViewModel.launchRefresh() = viewModelScope.launch(Dispatchers.IO) { refresh() }
