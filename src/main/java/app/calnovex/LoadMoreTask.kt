package app.calnovex

import com.dalverio.base.utils.RefreshState
import com.dalverio.survey.AppDatabase
import app.repository.async.CalnovexRepository

/**
 * 上拉加载更多
 * @param viewModel CalnoVexPolicyViewModel
 */
private class LoadMoreTask(private val viewModel: CalnoVexPolicyViewModel) {
    suspend operator fun invoke() {
        var resultState = RefreshState.LoadMoreComplete
        // Asks for the page after the last one loaded. pageNo is a string on the request, while
        // page is an Int.
        viewModel.request.pageNo = (viewModel.page.plus(1)).toString()
        try {
            val result =
                CalnovexRepository.queryCalnovexMain(viewModel.request, viewModel.riskCode)
            AppDatabase.database
                .verifyDetailDao()
                .findDetailById(viewModel.keyword)
                ?.apply {
                    val selected = earBussDtos
                    result.forEach {
                        // A row counts as selected when its bussNo is already in the detail's
                        // earBussDtos. With no detail for keyword, rows keep their default.
                        it.selected = selected.any { buss -> buss.earUpBussNo == it.bussNo }
                    }
                }
            viewModel.items.addAll(result)
            // page moves forward only after a successful query, so a failed load retries the same
            // page.
            viewModel.page = viewModel.request.pageNo.toInt()
            // A short page ends paging: with rowsPerPage "20", 13 rows gives
            // LoadMoreCompleteNoData.
            if (result.size < viewModel.request.rowsPerPage.toInt()) {
                resultState = RefreshState.LoadMoreCompleteNoData
            }
        } catch (e: Exception) {
            // 加载失败时保持 LoadMoreComplete 状态
        }
        // Runs on the IO dispatcher, so the state is posted to the main thread.
        viewModel.result.postValue(resultState)
    }
}

/** 上拉加载更多: appends the next page and posts the resulting RefreshState to result. */
suspend fun CalnoVexPolicyViewModel.loadMore() = LoadMoreTask(this)()
