/*
 * Loads the next page of the verify list. If the status allows, it first copies the server's page
 * into the local table. It then reads the page from the local table and appends it to the view
 * model's list on the main thread. The local query decides what is shown, so cached rows still
 * appear when the network call fails. pageIndex is shared with refresh, which resets it to 1.
 */
package verify

import app.api2.ApiService
import retrofit2.await
import com.dalverio.base.utils.RefreshState
import com.dalverio.survey.logic.model.entity.Verify
import com.dalverio.survey.logic.model.request.VerifyHomeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VerifyHomeLoadMoreCoroutine {
    suspend fun VerifyHomeViewModel.loadMore(request: VerifyHomeRequest) {
        // pageIndex advances first, so the first load after a refresh asks for page 2.
        pageIndex++
        request.currentPage = pageIndex
        // The suffixes widen the range to whole days. The contains checks stop a reused request
        // from getting them twice.
        if (!request.startTime.contains(" 00:00:00")) {
            request.startTime += " 00:00:00"
        }
        if (!request.endTime.contains(" 23:59:59")) {
            request.endTime += " 23:59:59"
        }
        // Status "2" skips the server and reads only local rows.
        if (request.status != "2") {
            try {
                val response =
                    ApiService.familyApi.getVerifyList(request).await()
                // Each item is given the request status before insert, so the local rows carry the
                // status the query is given.
                response.data.content.forEach { item ->
                    item.status = request.status
                }
                verifyDao.insertAll(response.data.content)
            } catch (e: Exception) {
                // on failure the local data below is shown
            }
        }
        // Each filter is wrapped in % wildcards for the local query.
        val insuredTypes = "%${request.insuredType}%"
        val earships = "%${request.identifyNumber}%"
        val names = "%${request.familyName}%"
        val verifyStatus = "%${request.bigRiskCode}%"
        // Page size 10 with offset 10 × (pageIndex − 1), so page 3 reads rows 20 to 29.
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
            10 * (pageIndex - 1)
        )
        // 更新离线状态
        updateOfflineStatus(data)

        // LiveData values are set on the main thread; this runs on the IO dispatcher.
        withContext(Dispatchers.Main) {
            verifyList.addAll(data)
            verifyListLiveData.value = verifyList
            statusLiveData.value = RefreshState.LoadMoreComplete
            // A page of fewer than 10 rows replaces LoadMoreComplete with LoadMoreCompleteNoData
            // to mark the end.
            if (data.size < 10) {
                statusLiveData.value = RefreshState.LoadMoreCompleteNoData
            }
        }
    }
}

/** [VerifyHomeLoadMoreCoroutine.loadMore] under the name the list page calls. */
suspend fun VerifyHomeViewModel.verifyHomeLoadMore(request: VerifyHomeRequest) = with(VerifyHomeLoadMoreCoroutine) { loadMore(request) }
