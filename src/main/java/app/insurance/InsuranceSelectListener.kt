/*
 * Handles paging and item taps for the insurance selection list, running network work in
 * `liveData` blocks on the IO dispatcher and observing them with the activity's lifecycle.
 * `onLoadMore` advances the shared request's page number, fetches that page and appends it to the
 * view model's insurances. It then posts a load-more state and emits so the adapter redraws.
 * `onItemClick` shows a dialog and fetches the tapped item's policy detail and risk version
 * config. It stores both on the item as JSON, saves it through the DAO, and emits a success flag
 * to `ActionHandler` along with an `InsuranceSelectAndFinish` handler.
 */
package app.insurance

import android.view.View
import androidx.lifecycle.liveData
import app.api.ApiManager
import app.camera.preview.ActionHandler
import app.insurance.form.InsuranceListAdapter
import app.viewmodel3.ErrorReporter
import com.dalverio.base.model.BaseRes
import com.dalverio.base.utils.DefaultErrorHandler
import com.dalverio.base.utils.RefreshState
import api.InsuranceApi
import com.dalverio.insurance.entity.Insurance
import com.dalverio.insurance.model.InsuranceRes
import com.dalverio.insurance.ui.InsuranceSelectActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.Dispatchers
import network.json.gson
import retrofit2.await

class InsuranceSelectListener(
    private val adapter: InsuranceListAdapter,
    private val activity: InsuranceSelectActivity
) : OnItemClickListener, OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val viewModel = activity.viewModel
        val response = liveData(Dispatchers.IO) {
            // A missing or non-numeric page falls back to 0, so the request asks for page 1; "3"
            // becomes "4". The page is advanced before the fetch and is not rolled back if the
            // fetch fails.
            val pageNo = viewModel.request.pageNo.toIntOrNull() ?: 0
            viewModel.request.pageNo = (pageNo + 1).toString()
            val list: MutableList<Insurance> = ArrayList<Insurance>()
            try {
                val insuranceResBaseRes: BaseRes<InsuranceRes> = InsuranceApi.fetchList(viewModel.request)
                list.addAll(insuranceResBaseRes.data.appMainInfoList)
            } catch (e: Exception) {
                // After a failure the list stays empty, so the append below adds nothing and the
                // no-data state is posted.
                ErrorReporter.reportError(e, null, 1, DefaultErrorHandler)
            }
            viewModel.insurances.addAll(list)
            // Fewer than a full page means there is nothing more to load
            if (list.size < 10) {
                viewModel.liveData.postValue(RefreshState.LoadMoreCompleteNoData)
            } else {
                viewModel.liveData.postValue(RefreshState.LoadMoreComplete)
            }
            emit(Unit)
        }
        // The emitted value is ignored; each emission just redraws the whole list.
        response.observe(activity) { adapter.notifyDataSetChanged() }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        var s = "加载详情"
        val handler = InsuranceSelectAndFinish(item, activity)
        activity.showDialog(s)
        val viewModel = activity.viewModel
        val response = liveData(Dispatchers.IO) {
            try {
                val policyNo = item.policyNo
                val pair = mapOf(Pair("policyNo", policyNo))
                val apiRes = InsuranceApi.service().queryDetails(pair).await()
                val d = apiRes.data
                val info = d.appMainInfo
                // Copies identifiers from the list item onto the detail before the detail is
                // serialized into `item.data`.
                info.proposalNo = item.proposalNo
                info.oldPolicyNo= item.policyNo
                item.data = gson.toJson(d)
                val code = info.comCode
                val ac = info.applyClause
                val rc = info.riskCode
                // The config lookup is keyed by the company code, clause and risk code taken from
                // the fetched detail.
                val version = ApiManager.queryRiskVersion(code, ac, rc)
                val config = version.data
                item.config = gson.toJson(config)
                viewModel.insuranceDao.insertAll(listOf(item))
                emit(true)
            } catch (e: Exception) {
                ErrorReporter.reportError(e, null, 1, DefaultErrorHandler)
                // Emitting false lets the observer handle the failure; fields set on the item
                // before the exception keep their new values.
                emit(false)
            }
        }
        response.observe(activity, ActionHandler(activity, item, handler))
    }

}
