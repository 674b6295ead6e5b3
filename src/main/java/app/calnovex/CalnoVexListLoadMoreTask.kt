package app.calnovex

import app.api2.ApiService
import com.dalverio.base.utils.RefreshState

/**
 * A failed request leaves mPage unchanged, so the next load-more retries the same page.
 */
internal suspend fun CalnoVexListViewModel.loadMore() {
    var rs: RefreshState = RefreshState.LoadMoreComplete
    mRequest.pageNo = (mPage + 1).toString()
    try {
        val detail = ApiService.calnoVexDetail(mRequest).data
        mUploadNos.addAll(detail.earDetailList)
        mPage = mRequest.pageNo.toInt()
        rs =
            if (detail.earDetailList.size < mRequest.rowsPerPage.toInt())
                RefreshState.LoadMoreCompleteNoData
            else RefreshState.LoadMoreComplete
    } catch (e: Exception) {
        rs = RefreshState.LoadMoreComplete
    }
    result.postValue(rs)
}
