/*
 * Reloads the first page by resetting pageNo to "1". For most pages it first replaces this page's
 * cached rows for the current user with fresh server data. It then reads the first page from the
 * repository and replaces the view model's list with it, so the shown list always comes from the
 * local read. Status becomes RefreshComplete, then LoadMoreCompleteNoData when fewer than 10 rows
 * return. Unit is emitted last.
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

class RefreshContinuation(
    private val viewModel: InsuranceViewModel
) : suspend (LiveDataScope<Unit>) -> Unit {

    override suspend fun invoke(receiver: LiveDataScope<Unit>) {
        // 页码重置为1
        viewModel.request.pageNo = "1"

        // When viewModel.page is 2, the server fetch and saveInsurances are skipped and only
        // cached rows are shown.
        if (viewModel.page != 2) {
            try {
                val p = InsuranceApi.getInsurances(viewModel.request)

                // 清楚本地数据库数据
                viewModel.repository.deleteByStatus(viewModel.page, SpUtils.getSp("userSP").getString("user_code") ?: "")
                // Old rows are deleted only after the server call succeeds, so a failed request
                // leaves the cache intact; an empty response still clears it.
                val insuranceInfos = p.data.appMainInfoList

                if (!insuranceInfos.isNullOrEmpty()) {
                    for (i in insuranceInfos) {
                        i.userCode = SpUtils.getSp("userSP").getString("user_code") ?: ""
                        i.status = viewModel.page
                    }

                    // 先更新数据库再更新界面
                    viewModel.repository.insertAll(insuranceInfos)
                }
            } catch (e: Exception) {
                // Reported and swallowed, so the cached rows still load below.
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
            0,
            SpUtils.getSp("userSP").getString("user_code") ?: ""
        )

        if (viewModel.page != 2) {
            // 更新投保单
            viewModel.saveInsurances(localInsurances)
        }

        // 添加到集合
        viewModel.insurances.clear()
        // Unlike load-more, the list is cleared first, so a refresh never keeps rows from later
        // pages.
        viewModel.insurances.addAll(localInsurances)

        // RefreshComplete is always set first. With 7 rows the status then becomes
        // LoadMoreCompleteNoData; with 10 it stays RefreshComplete.
        withContext(Dispatchers.Main) { viewModel.status.value = RefreshState.RefreshComplete }

        // 根据返回的数据条数判断是否可以继续加载
        if (localInsurances.size < 10) {
            // 数据不足10条，没有更多数据
            withContext(Dispatchers.Main) { viewModel.status.value = RefreshState.LoadMoreCompleteNoData }
        }

        // 返回成功
        receiver.emit(Unit)
    }
}
