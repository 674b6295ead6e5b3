package app.calnovex

import app.repository.async.CalnovexRepository
import com.dalverio.base.utils.RefreshState

internal suspend fun CalnoVexPersonViewModel.refresh() {
    var rs: RefreshState = RefreshState.RefreshComplete
    mEarRequest.pageNo = "1"
    try {
        val detail = CalnovexRepository.queryCalnovexPerson(mEarRequest)
        mPersons.clear()
        mPersons.addAll(detail.toMutableList())
        mPage = 1
        rs =
            if (detail.size < mEarRequest.rowsPerPage.toInt())
                RefreshState.LoadMoreCompleteNoData
            else RefreshState.RefreshComplete
    } catch (e: Exception) {
        rs =  RefreshState.RefreshComplete
    }
    result.postValue(rs)
}
