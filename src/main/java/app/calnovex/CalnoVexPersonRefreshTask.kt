package app.calnovex

import app.repository.async.CalnovexRepository
import com.dalverio.base.utils.RefreshState

internal suspend fun CalnoVexPersonViewModel.refresh() {
    var rs: RefreshState = RefreshState.RefreshComplete
    earRequest.pageNo = "1"
    try {
        val detail = CalnovexRepository.queryCalnovexPerson(earRequest)
        persons.clear()
        persons.addAll(detail.toMutableList())
        page = 1
        rs =
            if (detail.size < earRequest.rowsPerPage.toInt())
                RefreshState.LoadMoreCompleteNoData
            else RefreshState.RefreshComplete
    } catch (e: Exception) {
        rs =  RefreshState.RefreshComplete
    }
    result.postValue(rs)
}
