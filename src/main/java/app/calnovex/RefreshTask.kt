package app.calnovex

import com.dalverio.base.utils.RefreshState
import com.dalverio.survey.AppDatabase
import app.repository.async.CalnovexRepository

/**
 * 下拉刷新
 * @param viewModel CalnoVexPolicyViewModel
 */
private class RefreshTask(private val viewModel: CalnoVexPolicyViewModel) {
    suspend operator fun invoke() {
        var resultState = RefreshState.RefreshComplete
        // Refresh always starts over from the first page.
        viewModel.request.pageNo = "1"
        try {
            val result =
                CalnovexRepository.queryCalnovexMain(viewModel.request, viewModel.riskCode)
            AppDatabase.database
                .verifyDetailDao()
                .findDetailById(viewModel.keyword)
                ?.apply {
                    val selected = earBussDtos
                    result.forEach {
                        it.selected = selected.any { buss -> buss.earUpBussNo == it.bussNo }
                    }
                }
            // The list is cleared only after the query succeeds, so a failed refresh keeps the old
            // rows.
            viewModel.items.clear()
            viewModel.items.addAll(result)
            viewModel.page = 1
            if (result.size < viewModel.request.rowsPerPage.toInt()) {
                // Even a refresh reports the no-more-data state when the first page is short, for
                // example 5 rows with rowsPerPage "20".
                resultState = RefreshState.LoadMoreCompleteNoData
            }
        } catch (e: Exception) {
            // 刷新失败时保持 RefreshComplete 状态
        }
        // Runs on the IO dispatcher, so the state is posted to the main thread.
        viewModel.result.postValue(resultState)
    }
}

/** 下拉刷新: reloads the first page and posts the resulting RefreshState to result. */
suspend fun CalnoVexPolicyViewModel.refresh() = RefreshTask(this)()
