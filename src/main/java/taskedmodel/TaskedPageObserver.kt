/*
 * Reacts to the detail's submit result: the first result builds the list adapter from the loss
 * columns, and every result enables pull-to-refresh and load-more and asks for the first page.
 */
package taskedmodel

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.adapter2.ShowItemAdapter
import com.dalverio.survey.logic.model.response.ShowItem
import com.dalverio.survey.logic.model.response.TaskedSubmitResponse
import com.dalverio.survey.ui.components.tasked.TaskedDetail4Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The loss-list page's observers; kind 0 watches the detail's submit result. The page starts with
 * both pull gestures off, and a loaded detail gives it its list, turns them on and loads the first
 * page.
 */
class TaskedPageObserver(private val fragment: TaskedDetail4Fragment, private val kind: Int) : Observer<Result<TaskedSubmitResponse>> {

    override fun onChanged(value: Result<TaskedSubmitResponse>) {
        // Other kinds, failed results and null values do nothing.
        if (kind != 0 || value.getOrNull() == null) return
        // The adapter is built only once; later results keep it and its columns.
        if (fragment.holder == null) {
            // The loss rows show the columns the submitted record's loss list names in its head
            // (item code -> item name).
            val head = value.getOrNull()?.agriLosses?.firstOrNull()?.head as? Map<*, *>
            // A head of {"A01": "玉米"} gives one ShowItem("玉米", "", "A01"); no losses or no head
            // map gives no columns.
            val showItems = head.orEmpty().map { (code, name) -> ShowItem(name.toString(), "", code.toString()) }
            fragment.holder = ShowItemAdapter(fragment.dataList, showItems, false, 4)
            (fragment.binding.listView as RecyclerView).layoutManager = LinearLayoutManager(fragment.context)
            (fragment.binding.listView as RecyclerView).adapter = fragment.holder
        }
        val refreshLayout = fragment.binding.refreshLayout as SmartRefreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        // Listeners are set again on each result, replacing the earlier ones.
        refreshLayout.setOnRefreshListener { fragment.requestPage(false) }
        refreshLayout.setOnLoadMoreListener { fragment.requestPage(true) }
        // Each result reloads from the first page; refresh passes false, load-more true.
        fragment.requestPage(false)
    }
}
