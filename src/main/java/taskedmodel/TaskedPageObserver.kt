package taskedmodel

import androidx.lifecycle.Observer
import com.dalverio.survey.logic.model.response.TaskedSubmitResponse
import com.dalverio.survey.ui.components.tasked.TaskedDetail4Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The loss-list page's observers; kind 0 watches the detail's submit result. The page starts with
 * both pull gestures off, and a loaded detail turns them on and loads the first page.
 */
class TaskedPageObserver(private val fragment: TaskedDetail4Fragment, private val kind: Int) : Observer<Result<TaskedSubmitResponse>> {

    override fun onChanged(value: Result<TaskedSubmitResponse>) {
        if (kind != 0 || value.getOrNull() == null) return
        val refreshLayout = fragment.binding.refreshLayout as SmartRefreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener { fragment.requestPage(false) }
        refreshLayout.setOnLoadMoreListener { fragment.requestPage(true) }
        fragment.requestPage(false)
    }
}
