/*
 * Keeps the state of a paged list screen in a ViewModel, so it survives configuration changes. The
 * request, the rows gathered so far, the page counter and the load state live here rather than in
 * the fragment.
 */
package app.agri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalverio.base.utils.RefreshState
import com.dalverio.survey.logic.model.request.AgriServiceRequest
import com.dalverio.survey.logic.model.response.AgriServiceModel

/**
 * One page of the agricultural-service list: the paged request its owner sets ([agriRequest]), the rows
 * loaded so far, the last page loaded and the refresh state that [refresh] and [loadMore] report.
 */
class AgriServiceFragmentViewModel : ViewModel() {
    /**
     * Must be assigned before request() or any other read; until then, access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var agriRequest: AgriServiceRequest

    val items = mutableListOf<AgriServiceModel>()

    var pageNo = 1

    val loadState = MutableLiveData<RefreshState>()

    fun request(): AgriServiceRequest = agriRequest
}
