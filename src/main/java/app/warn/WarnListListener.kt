/*
 * Connects a warning list screen's view model, refresh layout and item clicks to its activity. The
 * kind value decides what onChanged expects: kind 0 shows or hides the loading dialog, and any
 * other kind applies page results. Callbacks c and d set the view model's pageNum before calling
 * loadPage, and a result whose pageNum is 1 replaces the adapter's list while later pages are
 * appended.
 */
package app.warn

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.logic.model.response.PageNewModel
import com.dalverio.survey.logic.model.response.WarnListResponse
import com.dalverio.survey.ui.components.warn.WarnActivity
import com.dalverio.survey.ui.components.warn.WarnListActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import f7.h_2

class WarnListListener(val activity: WarnListActivity, val kind: Int) :
    Observer<Any?>, zb.f_2, zb.e_2, OnItemClickListener {

    override fun c(layout: wb.f_2) {
        // Resetting to 1 makes the returned page take the replace branch in onChanged.
        activity.viewModel().pageNum = 1
        activity.loadPage(activity.viewModel().pageNum)
    }

    override fun d(layout: wb.f_2) {
        // Increments before loading, so from page 2 the request asks for page 3 and its items are
        // appended.
        activity.viewModel().pageNum++
        activity.loadPage(activity.viewModel().pageNum)
    }

    // Kind 0 observes the loading flag; any other kind observes page results.
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val show = t as Boolean
                if (show) activity.showDialog() else activity.dismissDialog()
            }

            else -> {
                val result = t as Result<PageNewModel<WarnListResponse>>
                if (result.isSuccess) {
                    result.getOrNull()?.also {
                        if (it.pageNum == 1) {
                            activity.binding().refreshLayout.finishRefresh()
                            activity.adapter.setNewInstance(it.list)
                        } else {
                            activity.binding().refreshLayout.finishLoadMore()
                            activity.adapter.addData(it.list)
                        }
                        // Load-more stays enabled only while the response reports a next page.
                        activity.binding().refreshLayout.setEnableLoadMore(it.hasNextPage)
                    }
                } else {
                    // On failure, no more data is flagged and the refresh is ended before the
                    // error message is shown.
                    activity.binding().refreshLayout.setNoMoreData(true)
                    activity.binding().refreshLayout.finishRefresh()
                    ToastHelper.showWarning(result.exceptionOrNull()?.message)
                }
            }
        }
    }

    override fun onItemClick(
        adapter: h_2,
        view: View,
        position: Int
    ) {
        // The clicked item's warnSn is passed to WarnActivity as the "data" extra.
        val item = adapter.data[position] as WarnListResponse
        activity.startActivity(
            Intent(activity, WarnActivity::class.java).putExtra(
                "data",
                item.warnSn
            )
        )
    }
}
