/*
 * Handles pull-to-refresh on the farm list. Each refresh runs FarmListLoader on the IO dispatcher
 * and observes the result on the activity, which ends the refresh animation and then either
 * replaces the adapter data or shows an error toast.
 */
package app.patrol

import androidx.lifecycle.Observer
import com.dalverio.base.utils.ToastHelper
import com.dalverio.patrol.entity.Farm
import com.dalverio.patrol.ui.PatrolHomeActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.api.fire
import kotlinx.coroutines.Dispatchers

class PatrolHomeRefreshListener(private val activity: PatrolHomeActivity) : OnRefreshListener, Observer<Result<List<Farm>>> {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // makes sure the lazily created view model exists
        activity.viewModel.value
        fire(Dispatchers.IO) {
            FarmListLoader().load()
        }.observe(activity, this)
    }

    override fun onChanged(result: Result<List<Farm>>) {
        activity.binding.refreshLayout.finishRefresh(result.isSuccess)
        if (result.isSuccess) {
            activity.adapter.setNewInstance(result.getOrNull() as MutableList<Farm>)
        } else {
            // A failure without a message falls back to a fixed error text.
            val msg = result.exceptionOrNull()?.message ?: "农场信息查询失败！"
            ToastHelper.showError(msg)
        }
    }

}
