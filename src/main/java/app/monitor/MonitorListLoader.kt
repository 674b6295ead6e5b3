/*
 * Adds one farm node, with a child node per camera, to the monitor list after refreshing the
 * farm's cameras from the server; each call appends to the activity's shared nodes list and
 * redraws it.
 */
package app.monitor

import app.api2.ApiService
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.adapter.monitor.FirstNode
import com.dalverio.survey.adapter.monitor.SecondNode
import com.dalverio.survey.logic.model.request.GetMonitorListRequest
import com.dalverio.survey.logic.model.response.FarmBySurverResponse
import com.dalverio.survey.ui.components.monitor.MonitorListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/**
 * Loads the cameras of [farm] on the IO dispatcher and adds the farm, with them as children, to the
 * activity's list. A farm whose request returns nothing keeps its current monitorList; a failed
 * request shows its message and adds nothing.
 */
suspend fun loadMonitorList(farm: FarmBySurverResponse, activity: MonitorListActivity) {
    try {
        val monitors = withContext(Dispatchers.IO) {
            val request = GetMonitorListRequest()
            // The farm id is sent as text, and the response's data is the farm's camera list.
            request.farmId = farm.id.toString()
            ApiService.taskApi.getMonitorList(request).await().data
        }
        if (!monitors.isNullOrEmpty()) {
            farm.monitorList = monitors
        }
    } catch (e: Exception) {
        // The exception message can be null, hence the empty-string fallback.
        ToastHelper.showError(e.message ?: "")
        return
    }
    val cameras = ArrayList<BaseNode>()
    farm.monitorList?.forEach { cameras.add(SecondNode(it)) }
    val node = FirstNode(cameras, farm)
    // The first farm added starts expanded, as in the full reload.
    node.isExpanded = activity.nodes.isEmpty()
    activity.nodes.add(node)
    // The whole accumulated list goes to the adapter after each append, so farms added by earlier
    // calls stay shown.
    activity.adapter.setNewInstance(activity.nodes)
}
