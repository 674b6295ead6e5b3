/*
 * Loads the next page of insurance records and appends it to the view model's list. The page
 * number in viewModel.request is raised before anything else, so each call moves forward one page
 * even if the network fails. Server rows, when fetched, are first written to the repository. The
 * list is then filled from a local read with %-wrapped filters, not from the server response. That
 * local read also sets the RefreshState, and Unit is emitted last.
 */
package insurance

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.RefreshState
import com.dalverio.base.utils.ToastUtils2
import util.SpUtils
import app.viewmodel3.ErrorReporter
import api.InsuranceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMoreContinuation(
    private val viewModel: InsuranceViewModel
) : suspend (LiveDataScope<Unit>) -> Unit {

    override suspend fun invoke(receiver: LiveDataScope<Unit>) {
        // 加页码
        val page = viewModel.request.pageNo.toIntOrNull()
        // A missing or non-numeric pageNo counts as 0, so "2" becomes 3 and "abc" becomes 1. The
        // local query later skips (newPage - 1) * 10 rows, for example 20 rows for page 3.
        val newPage = (page ?: 0) + 1
        viewModel.request.pageNo = newPage.toString()

        // When handlerConfirm is "3", the server fetch and saveInsurances are both skipped and
        // only cached rows are read.
        if (viewModel.request.handlerConfirm != "3") {
            try {
                val p = InsuranceApi.getInsurances(viewModel.request)
                val insuranceInfos = p.data.appMainInfoList

                if (!insuranceInfos.isNullOrEmpty()) {
                    for (i in insuranceInfos) {
                        // Each fetched row is tagged with the current user code and
                        // viewModel.page, the same two values the local query filters by.
                        i.userCode = SpUtils.getSp("userSP").getString("user_code") ?: ""
                        i.status = viewModel.page
                    }

                    // 先更新数据库再更新界面
                    viewModel.repository.insertAll(insuranceInfos)
                }
            } catch (e: Exception) {
                // Failures are reported and swallowed, so the local read still runs for the
                // already advanced page.
                ErrorReporter.reportError(e, null, 1, ToastUtils2)
            }
        }

        // 开始获取本地数据
        val localInsurances = viewModel.repository.queryByFilters(
            viewModel.page,
            "%" + viewModel.request.proposalNo + "%",
            "%" + viewModel.request.IDNo + "%",
            "%" + viewModel.request.riskCode + "%",
            viewModel.request.rowsPerPage.toInt(),
            (newPage - 1) * 10,
            SpUtils.getSp("userSP").getString("user_code") ?: ""
        )

        // Fewer than 10 local rows sets LoadMoreCompleteNoData; 10 or more sets LoadMoreComplete.
        // Rows are appended, never replacing earlier pages.
        if (viewModel.request.handlerConfirm != "3") {
            // 更新投保单详情
            viewModel.saveInsurances(localInsurances)
        }

        // 添加到集合
        viewModel.insurances.addAll(localInsurances)

        // 根据返回的数据判断并设置对应的状态
        if (localInsurances.size < 10) {
            // 数据不足一页，设置为没有更多数据状态
            withContext(Dispatchers.Main) { viewModel.status.value = RefreshState.LoadMoreCompleteNoData }
        } else {
            // 数据刚好一页，设置为正常加载完成状态
            withContext(Dispatchers.Main) { viewModel.status.value = RefreshState.LoadMoreComplete }
        }

        // 返回成功
        receiver.emit(Unit)
    }
}
