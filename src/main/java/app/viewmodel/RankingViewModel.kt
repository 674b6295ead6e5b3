/*
 * Loads a paged ranking list using one shared request object that carries the page number and
 * rankingType. Successful pages are accumulated into a private list. The list is posted whole, and
 * each entry's parameter is rewritten into a display label. A refresh state is posted so the UI
 * can end pull-to-refresh or load-more, including on errors.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ApiService
import com.dalverio.base.utils.RefreshState
import com.dalverio.survey.logic.model.bean.Ranking
import com.dalverio.survey.logic.model.request.RankingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.await

class RankingViewModel : ViewModel() {
    @JvmField val rankingRequest = RankingRequest()
    /**
     * Accumulates every loaded page and is cleared only when page 1 succeeds.
     */
    private val rankings = mutableListOf<Ranking>()

    /**
     * view
     */
    @JvmField val rankingResult = MutableLiveData<List<Ranking>>()
    @JvmField val refreshState = MutableLiveData<RefreshState>()

    fun postRanking(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val refreshComplete = RefreshState.RefreshComplete
            val loadMoreComplete = RefreshState.LoadMoreComplete
            // Saved so that a failed request restores the previous page number.
            val recordCurrentPage = rankingRequest.currentPage
            try {
                rankingRequest.currentPage = page
                val response = ApiService.surveyApi.rankingList(rankingRequest).await()
                // Clearing happens after the response arrives, so a failed refresh keeps the old
                // list visible.
                if (page == 1) rankings.clear()
                rankings.addAll(response.data.content)
                // The label depends on rankingType: "count" gives a case count, "getTime" gives
                // arrival hours, and any other value gives handling hours. The entries are the
                // same objects already added to rankings, so the list shows the labels.
                response.data.content.forEach {
                    val str =
                            when (rankingRequest.rankingType) {
                                "count" -> {
                                    "案件处理${it.parameter}个"
                                }
                                "getTime" -> {
                                    "到达时效${it.parameter}小时"
                                }
                                else -> {
                                    "处理时长${it.parameter}小时"
                                }
                            }
                    it.parameter = str
                }
                // The same mutable list instance is posted on every page.
                rankingResult.postValue(rankings)
                if (page == 1) {
                    refreshState.postValue(refreshComplete)
                } else {
                    refreshState.postValue(loadMoreComplete)
                }
                // When the last page loads, this posts after the complete state. postValue calls
                // made before the main thread runs are merged, so observers may see only this
                // final state.
                if (rankingRequest.currentPage == response.data.totalPages) {
                    refreshState.postValue(RefreshState.LoadMoreCompleteNoData)
                }
            } catch (e: Exception) {
                // The refresh or load-more indicator is still stopped on failure.
                if (page == 1) {
                    refreshState.postValue(refreshComplete)
                } else {
                    refreshState.postValue(loadMoreComplete)
                }
                //恢复到原来的分页
                rankingRequest.currentPage = recordCurrentPage
            }
        }
    }
}
