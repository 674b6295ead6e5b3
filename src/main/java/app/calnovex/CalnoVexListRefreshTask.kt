package app.calnovex

import app.api2.ApiService
import com.dalverio.base.utils.RefreshState

internal suspend fun CalnoVexListViewModel.refresh() {
    var rs: RefreshState = RefreshState.RefreshComplete
    mRequest.pageNo = "1"
    try {
        val detail = ApiService.calnoVexDetail(mRequest).data
        mUploadNos.clear()
        mUploadNos.addAll(detail.earDetailList.toMutableList())
        mPage = 1
        rs =
            if (detail.earDetailList.size < mRequest.rowsPerPage.toInt())
                RefreshState.LoadMoreCompleteNoData
            else RefreshState.RefreshComplete
    } catch (e: Exception) {
        rs =  RefreshState.RefreshComplete
    }
    result.postValue(rs)
}
