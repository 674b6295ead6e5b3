/*
 * Wires the task list in CalnoVexPolicyActivity. Pull-to-refresh and load-more launch the view
 * model's refresh and loadMore on the IO dispatcher, and item child clicks either delete a task or
 * toggle its selection. As an Observer, index picks the branch: 3 applies a RefreshState to the
 * layout, 4 closes the dialog after a selection update, and any other index starts autoRefresh
 * once a Result arrives.
 */
package app.calnovex

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalverio.base.utils.RefreshState
import com.dalverio.base.utils.RefreshStateHelper
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.CalnovexMain
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalnoVexPolicyListener(
    private val activity: CalnoVexPolicyActivity,
    private val index: Int
) : OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener,
    Observer<Any?> {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.refresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadMore()
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val task = activity.adapter.data[position] as CalnovexMain
        when (view.id) {
            R.id.itemEarNum -> {
                // Only tasks whose checkCode is "-1" can be deleted, and clicks on any other task
                // are ignored.
                if (task.checkCode != "-1") return
                activity.showConfirmDialog(
                    content = "确认要删除该耳标任务吗？",
                    onConfirm = { CalnoVexLoadPolicyAction(activity, task).invoke() }
                )
            }

            R.id.cbChooseCalnoVexTask -> {
                // The checkbox state is written to the task before updateSelected runs, so the
                // update sees the new value. The dialog stays open until the index 4 observer
                // receives its Boolean.
                task.selected = (view as CheckBox).isChecked
                activity.showDialog()
                val viewModel = activity.viewModel
                viewModel.updateSelected().observe(
                    activity, CalnoVexPolicyListener(activity, 4)
                )
            }
        }
    }

    override fun onChanged(t: Any?) {
        when (index) {
            3 -> {
                val state = t as RefreshState
                // applyState ends the refresh or load-more animation for the given state, and then
                // the adapter redraws the rows the view model changed.
                val refreshLayout = activity.binding.refreshLayout as SmartRefreshLayout
                RefreshStateHelper.applyState(refreshLayout, state)
                activity.adapter.notifyDataSetChanged()
            }

            4 -> {
                t as Boolean
                activity.dismissDialog()
            }

            else -> {
                // The Result is not inspected, so success and failure both start a new refresh
                // through autoRefresh.
                t as Result<*>
                (activity.binding.refreshLayout as SmartRefreshLayout).autoRefresh()
            }
        }
    }
}
