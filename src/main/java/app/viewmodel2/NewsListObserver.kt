/*
 * Drives a paged news list and its loading dialog from LiveData-style updates. The class also
 * serves as the refresh layout's refresh and load-more listener. Each listener sets the view
 * model's pageIndex and then asks the activity to load. When kind is 0, each emitted Boolean shows
 * or hides the activity's dialog; for any other kind, the emitted Result<PageNewModel<NewsBean>>
 * replaces the adapter's data for page 1, appends it for later pages, and ends the matching
 * refresh animation. A failure stops both animations, undoes the page advance and shows the error
 * message.
 */
package app.viewmodel2

import androidx.lifecycle.Observer
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.logic.model.response.NewsBean
import com.dalverio.survey.logic.model.response.PageNewModel
import com.dalverio.survey.ui.components.news.NewsListActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class NewsListObserver (private val activity: NewsListActivity, private  val kind :Int):
    Observer<Any?>, OnLoadMoreListener, OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.viewModel().run {
            // Restarting at 1 lets the page-1 response replace the list rather than append to it.
            pageIndex = 1
            activity.loadData()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.viewModel().run {
            // The index advances before loading, for example from 2 to 3; the failure branch of
            // onChanged steps it back.
            pageIndex += 1
            activity.loadData()
        }
    }

    override fun onChanged(t: Any?) {
        when(kind){
            0 -> {
                if (t as Boolean){
                    activity.showDialog()
                }else{
                    activity.dismissDialog()
                }
            }
            else -> {
                val result = t as Result<PageNewModel<NewsBean>>
                val success = result.getOrNull()
                when(result.isFailure){
                    false ->{
                        success?.let {
                            // The choice between replace and append uses the pageNum reported in
                            // the response, not the local pageIndex.
                            if (it.pageNum==1){
                                activity.binding().refreshLayout.finishRefresh()
                                activity.adapter.setNewInstance(it.list)
                            }else{
                                activity.binding().refreshLayout.finishLoadMore(true)
                                activity.adapter.addData(it.list)
                            }
                            // Load-more stays available only while the response says another page
                            // exists.
                            activity.binding().refreshLayout.setEnableLoadMore(it.hasNextPage)
                        }
                    }
                    else ->{
                        activity.binding().refreshLayout.finishLoadMore(true)
                        activity.binding().refreshLayout.finishRefresh()
                        activity.viewModel().run {
                            // This lets the next load-more retry the page that failed, and the
                            // index never drops below 1.
                            if (pageIndex > 1) pageIndex -= 1
                        }
                        result.exceptionOrNull()?.let {
                            ToastHelper.showError(it.message)
                        }
                    }
                }
            }
        }
    }

}
