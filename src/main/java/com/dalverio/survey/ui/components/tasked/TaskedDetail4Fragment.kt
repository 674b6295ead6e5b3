/*
 * Shows one tab of a tasked detail page as a list inside a SmartRefresh container, sharing the
 * TaskedDetailViewModel of its host activity. onCreateView looks up the two views by hand, wraps
 * them in BannerViewsHolder and turns pull-to-refresh and load-more off. onActivityCreated hands
 * the model's submitResult to a TaskedPageObserver. On resume an auto refresh starts while
 * dataList is empty. requestPage posts the page request on the IO dispatcher and passes the result
 * to a DispatchListener tied to the view lifecycle.
 */
package com.dalverio.survey.ui.components.tasked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.survey.adapter2.ShowItemAdapter
import binding.BannerViewsHolder
import app.api.fire
import com.dalverio.base.utils.logInfo
import com.dalverio.survey.R
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import app.ui.callback.DispatchListener
import app.tasked.TaskedDetailViewModel
import taskedmodel.TaskedPageObserver
import app.tasked.postDsData

class TaskedDetail4Fragment : Fragment() {

    lateinit var binding: BannerViewsHolder

    /**
     * Resolved against the host activity, so the host must be a TaskedDetailActivity or the cast
     * fails on first use.
     */
    private val viewModel: TaskedDetailViewModel by lazy {
        ViewModelProvider(activity as TaskedDetailActivity)[TaskedDetailViewModel::class.java]
    }
    val dataList = ArrayList<JsonObject>()
    var holder: ShowItemAdapter? = null
    var pageIndex = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.tasked_detail4_fragment, container, false)
        // id reported when a required child view is missing
        var missingId = R.id.tasked4Rv
        val tasked4Rv = root.findViewById<RecyclerView>(R.id.tasked4Rv)
        if (tasked4Rv != null) {
            missingId = R.id.tasked4SmartRefresh
            val refreshLayout = root.findViewById<SmartRefreshLayout>(R.id.tasked4SmartRefresh)
            if (refreshLayout != null) {
                binding = BannerViewsHolder(root as LinearLayout, tasked4Rv, refreshLayout)
                sendCreate4View()
                return binding.rootView as View
            }
        }
        // missingId names the first absent view: the list when tasked4Rv is missing, otherwise the
        // refresh layout.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.submitResult.observe(viewLifecycleOwner, TaskedPageObserver(this, 0))
    }

    override fun onResume() {
        super.onResume()
        if (dataList.isEmpty()) {
            (binding.refreshLayout as SmartRefreshLayout).autoRefresh()
        }
    }

    fun requestPage(loadMore: Boolean) {
        var requestPage = 1
        // A refresh asks for page 1 and a load-more for pageIndex plus one, so with pageIndex 1 a
        // load-more asks for page 2.
        if (loadMore) requestPage += pageIndex
        logInfo("请求第$requestPage 页数据", "tasked")
        fire(Dispatchers.IO) { postDsData(viewModel, requestPage) }
            .observe(viewLifecycleOwner, DispatchListener(this, loadMore))
    }

    private fun sendCreate4View() {
        (binding.refreshLayout as SmartRefreshLayout).setEnableLoadMore(false)
        (binding.refreshLayout as SmartRefreshLayout).setEnableRefresh(false)
    }
}
