/*
 * Loads farms for the current surveyor and shows them, each with its monitor list, as a two-level
 * expandable list on MonitorListActivity. The `kind` chosen at construction fixes how onChanged
 * reads each value: as a loading flag, a dismiss signal, a farm-only result or a fully loaded
 * result. onRefresh fetches the farms, then each farm's monitor list, on the IO dispatcher. It
 * emits one Result, observed by a new observer of kind 4. Every branch that rebuilds the list
 * clears and refills the activity's shared `nodes` list before handing it to the adapter.
 */
package app.monitor

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.adapter.monitor.FirstNode
import com.dalverio.survey.adapter.monitor.SecondNode
import com.dalverio.survey.logic.model.request.GetMonitorListRequest
import com.dalverio.survey.logic.model.response.FarmBySurverResponse
import com.dalverio.survey.ui.components.monitor.MonitorListActivity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * Works both as the refresh listener and as an observer for any LiveData whose value type matches
 * `kind`.
 */
class MonitorListObserver(
    val activity: MonitorListActivity, val kind: Int
) : OnRefreshListener, Observer<Any> {


    /**
     * A mismatched `kind` and value type fails at the cast, for example a Boolean arriving at kind
     * 3.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            // Loading dialog visibility
            1 -> {
                val it = value as Boolean
                if (it) {
                    activity.showDialog()
                } else {
                    activity.dismissDialog()
                }
            }

            2 -> {
                activity.dismissDialog()
            }
            // Farm list; the monitor list of each farm is loaded afterwards
            3 -> {
                // The first result ends the loading state even when it is a failure.
                activity.viewModel.loading.value = false
                val result = value as Result<*>
                if (result.isSuccess) {
                    val data = result.getOrNull() as? MutableList<FarmBySurverResponse>
                    with(activity) {
                        nodes.clear()
                        if (!data.isNullOrEmpty()) {
                            binding.refreshLayout.finishRefresh()
                            data.forEach {
                                // Each farm gets its own coroutine on the activity's
                                // lifecycleScope, and none of them is awaited before the adapter
                                // is set below.
                                activity.lifecycleScope.launch {
                                    loadMonitorList(it, activity)
                                }
                            }
                            adapter.setNewInstance(nodes)
                            // Returning here skips the warning toast, so it only shows on failure
                            // or on success with no farms.
                            return
                        }
                        binding.refreshLayout.setEnableLoadMore(true)
                        binding.refreshLayout.finishRefresh()
                    }
                }
                ToastHelper.showWarning(result.exceptionOrNull()?.message)
            }
            // Farms with their monitor lists already loaded
            else -> {
                val result = value as Result<*>
                // The refresh indicator stops before either outcome is handled.
                activity.binding.refreshLayout.finishRefresh()
                activity.nodes.clear()
                if (result.isSuccess) {
                    val data = result.getOrNull() as List<FarmBySurverResponse>?
                    data?.let {
                        for (i in data.indices) {
                            val secondNode = ArrayList<BaseNode>()
                            // A farm with no monitors still gets a first-level node with an empty
                            // child list.
                            if (!data[i].monitorList.isNullOrEmpty()) {
                                data[i].monitorList!!.forEach {
                                    secondNode.add(SecondNode(it))
                                }
                            }
                            val firstNode = FirstNode(secondNode, data[i])
                            // Only the first farm starts expanded; with three farms, index 0 opens
                            // and indices 1 and 2 stay collapsed.
                            if (i == 0) {
                                firstNode.isExpanded = true
                            }
                            activity.nodes.add(firstNode)
                        }
                        activity.adapter.setNewInstance(activity.nodes)
                    }
                } else {
                    val error = result.exceptionOrNull()

                    ToastHelper.showError(error?.message ?: "")
                    activity.binding.refreshLayout.finishRefresh()
                }
            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {

        // The user code is re-read on every pull, so a changed current user is used for the next
        // request.
        activity.viewModel.userCode = UserPrefs.getCurrentUserCode()
        liveData<Result<List<FarmBySurverResponse>>>(Dispatchers.IO) {
            try {
                val surveyQuoteListResult =
                    ApiService.pictureApi.getFarmsBySurveyor(activity.viewModel.userCode).await()
                if (!surveyQuoteListResult.data.isNullOrEmpty()) {
                    // Requests run one farm at a time, and any exception aborts the whole refresh
                    // into a single failure.
                    for (farm in surveyQuoteListResult.data) {
                        val request = GetMonitorListRequest()
                        request.farmId = farm.id.toString()
                        val monitorResult = ApiService.taskApi.getMonitorList(request).await()
                        // An empty monitor response leaves that farm's existing monitorList
                        // untouched.
                        if (!monitorResult.data.isNullOrEmpty()) {
                            farm.monitorList = monitorResult.data
                        }

                    }
                }
                emit(
                    Result.success(
                        surveyQuoteListResult.data.toList()
                    )
                )
            } catch (e: Exception) {
                // The failure reaches the kind 4 branch, which shows the exception message as an
                // error toast.
                emit(Result.failure(e))
            }
        }.observe(activity, MonitorListObserver(activity, 4))
    }
}
