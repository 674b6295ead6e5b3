/*
 * Reloads the first page of the verify list. Unless the status is "2", it replaces the current
 * user's stored rows for that status with the server's page. It then reads page one from the local
 * table, using the same filters as load more, and publishes it on the main thread. A network
 * failure is logged, and the cached rows are shown instead.
 */
package verify

import app.api2.ApiService
import retrofit2.await
import com.dalverio.base.utils.RefreshState
import com.dalverio.survey.logic.model.entity.Verify
import com.dalverio.survey.logic.model.request.VerifyHomeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.LogUtils
import app.calnovex.dao.UserPrefs

object VerifyHomeRefreshCoroutine {
    suspend fun VerifyHomeViewModel.refresh(request: VerifyHomeRequest) {
        // Resetting to 1 makes the next load more ask for page 2.
        pageIndex = 1
        request.currentPage = pageIndex
        if (!request.startTime.contains(" 00:00:00")) {
            request.startTime += " 00:00:00"
        }
        if (!request.endTime.contains(" 23:59:59")) {
            request.endTime += " 23:59:59"
        }

        if (request.status != "2") {
            try {
                val response =
                    ApiService.familyApi.getVerifyList(request).await()
                // The server list goes into verifyList first, but the local query result below
                // replaces it.
                withContext(Dispatchers.Main) {
                    verifyList.clear()
                    verifyList.addAll(response.data.content)
                }
                response.data.content.forEach { item ->
                    item.status = request.status
                }
                // Rows for this status and current user are deleted before the insert, so rows the
                // server no longer returns are removed. If the fetch fails, this step is skipped
                // and the old rows stay.
                verifyDao.deleteByStatus(request.status, UserPrefs.getCurrentUserCode())
                verifyDao.insertAll(response.data.content)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        val insuredTypes = "%${request.insuredType}%"
        val earships = "%${request.identifyNumber}%"
        val names = "%${request.familyName}%"
        val verifyStatus = "%${request.bigRiskCode}%"
        // Offset 0 always reads the first 10 matching rows.
        val data: List<Verify> = verifyDao.queryVerifyList(
            request.status,
            request.userCode,
            insuredTypes,
            verifyStatus,
            earships,
            names,
            request.startTime,
            request.endTime,
            10,
            0
        )
        // 更新离线状态
        updateOfflineStatus(data)

        // LiveData values are set on the main thread; this runs on the IO dispatcher.
        withContext(Dispatchers.Main) {
            verifyList.clear()
            verifyList.addAll(data)
            verifyListLiveData.value = verifyList
            statusLiveData.value = RefreshState.RefreshComplete
            // Fewer than 10 rows replaces RefreshComplete with LoadMoreCompleteNoData, so load
            // more has nothing further to fetch.
            if (data.size < 10) {
                statusLiveData.value = RefreshState.LoadMoreCompleteNoData
            }
        }
    }
}

/** [VerifyHomeRefreshCoroutine.refresh] under the name the list page calls. */
suspend fun VerifyHomeViewModel.verifyHomeRefresh(request: VerifyHomeRequest) = with(VerifyHomeRefreshCoroutine) { refresh(request) }
