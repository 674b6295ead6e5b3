/*
 * Drives the assist list screen. A pull-to-refresh fetches the list on the IO dispatcher, and the
 * owner activity observes the result. A tap either hands the chosen item to a pending callback or
 * opens the detail screen. Both paths read SurveyInfoCallbackHolder.callback. When it is set, the
 * request asks for an audit status, and a tap returns the item and closes the activity.
 */
package app.survey.assist

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.api2.ApiService
import androidx.lifecycle.liveData
import retrofit2.await
import com.dalverio.base.model.BaseRes
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.logic.model.bean.AssistListReq
import com.dalverio.survey.logic.model.response.PageNewModel
import com.dalverio.survey.logic.model.response.SurveyInformation
import com.dalverio.survey.ui.components.other.AssistDetailActivity
import com.dalverio.survey.ui.components.other.AssistListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers

internal class AssistListListener(
    private val owner: AssistListActivity,
    requestCode: Int
) : OnRefreshListener, OnItemClickListener, Observer<Result<Any?>> {
    /**
     * Each refresh builds a new liveData and observes it with a fresh listener, whose onChanged
     * ends the refresh animation and replaces the adapter data.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The callback check is captured before the coroutine runs, so the request matches the
        // holder's state at the moment of refresh.
        val needAudit = SurveyInfoCallbackHolder.callback != null
        liveData(Dispatchers.IO) {
            try {
                val req = AssistListReq()
                // Only a pending callback adds auditStatus "1" to the request; otherwise the
                // request goes out with its defaults.
                if (needAudit) {
                    req.auditStatus = "1"
                }
                val res =
                    ApiService.jsApi.assistList(req)
                        .await() as BaseRes<PageNewModel<SurveyInformation>>
                emit(Result.success(res.data.list))
            } catch (e: Exception) {
                // The error is toasted here and also emitted, so onChanged still stops the refresh
                // spinner, marking it failed.
                ToastHelper.showError(e.message.orDefaultEmpty())
                emit(Result.failure(e))
            }
        }.observe(owner, AssistListListener(owner, 2))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as SurveyInformation
        val cb = SurveyInfoCallbackHolder.callback
        if (cb != null) {
            cb(item)
            owner.finish()
        } else {
            val intent = Intent(owner, AssistDetailActivity::class.java)
            intent.putExtra("surveyorSn", item.surveyorSn)
            owner.startActivity(intent)
        }
    }

    /**
     * finishRefresh gets the success flag. On failure, or when the data list is null, the adapter
     * keeps its previous rows.
     */
    override fun onChanged(it: Result<Any?>) {
        owner.binding.refreshLayout.finishRefresh(it.isSuccess)
        if (it.isSuccess) {
            val list = it.getOrNull() as List<SurveyInformation>?
            if (list != null) {
                owner.adapter.setNewInstance(
                    list as MutableList<SurveyInformation>
                )
            }
        }
    }

}
