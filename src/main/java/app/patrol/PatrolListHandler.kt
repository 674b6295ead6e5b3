/*
 * Drives the patrol history list screen, and mode decides how onChanged reads the data it
 * observes. A pull-to-refresh fetches all check-farm records of the selected year on the IO
 * dispatcher and rebuilds the chart labels and counts in the view model. It then sends the result
 * to a new handler in mode 3. Mode 2 takes a title string and starts a refresh when the title
 * changes, while any other mode fills the adapter and draws or hides the line chart. Tapping an
 * item opens the detail screen for that record.
 */
package app.patrol

import android.view.View
import androidx.lifecycle.Observer
import app.api.fire as fetchLiveData
import com.dalverio.base.model.PageModel
import com.dalverio.base.utils.ToastHelper
import com.dalverio.patrol.entity.Farm
import com.dalverio.patrol.model.CheckFarmData
import com.dalverio.patrol.ui.PatrolListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartLineDashStyleType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartZoomType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import patrol.api.PatrolApi
import retrofit2.await

/**
 * In mode 2 onChanged expects a String, and in any other mode it expects a
 * Result<PageModel<CheckFarmData>>. Refresh and item clicks do not use mode.
 */
class PatrolListHandler(
    private val activity: PatrolListActivity,
    private val mode: Int
) : OnRefreshListener, OnItemClickListener, Observer<Any> {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val viewModel = activity.viewModel
        fetchLiveData(Dispatchers.IO) {
            val currentPage = 1
            // A single page of Int.MAX_VALUE rows asks for the whole year in one request, so no
            // paging follows.
            val pageSize = Int.MAX_VALUE
            val year = viewModel.yearData.value
            // The time window covers the whole selected year, from midnight on January 1 to the
            // last second of December 31.
            val endTime = "$year-12-31 23:59:59"
            val response =
                PatrolApi.getApi().getCheckFarmList(
                    mapOf(
                        "farmId" to viewModel.farm.id,
                        "startTime" to "$year-01-01 00:00:00",
                        "endTime" to endTime,
                        "currentPage" to currentPage,
                        "pageSize" to pageSize
                    )
                ).await()
            // The lists are cleared only after await returns, so an exception thrown by await
            // leaves the previous chart data in place.
            viewModel.years.clear()
            viewModel.yearNumbers.clear()
            // Each record is inserted at index 0, which reverses the server's order. Removing the
            // year prefix leaves month, day and time as the chart label.
            for (farmData in response.data.list) {
                // A record with an empty check time uses its creation time instead.
                val checkTime =
                    if (farmData.checkTime.isEmpty()) farmData.createTime else farmData.checkTime
                // newest records end up first
                viewModel.years.add(0, checkTime.replace("$year-", ""))
                viewModel.yearNumbers.add(0, farmData.patrolTotalPig)
            }
            // The page model is the result. Years and yearNumbers are filled as a side effect and
            // read later in onChanged, where the LiveData observer runs on the main thread.
            Result.success(response.data)
        }.observe(activity, PatrolListHandler(activity, 3))
    }

    override fun onChanged(data: Any?) {

        when (mode) {
            2 -> {
                val title = data as String
                with(activity) {
                    // Only a different title triggers autoRefresh, so delivering the same title
                    // again does not reload the list.
                    if (binding.titleView.text != title) {
                        binding.titleView.text = title
                        val refreshLayout = binding.refreshLayout as SmartRefreshLayout
                        refreshLayout.autoRefresh()
                    }
                }
            }
            else -> {
                with(activity.binding.refreshLayout as SmartRefreshLayout) {
                    data as Result<PageModel<CheckFarmData>>
                    // The refresh indicator is finished for both outcomes, and the flag passed
                    // tells whether the fetch succeeded.
                    finishRefresh(data.isSuccess)
                    val pageData = data.getOrNull()
                    val isFailed = data.isFailure
                    if (!isFailed) {
                        val list = pageData?.list
                        // On success the adapter's data is replaced by the fetched records.
                        activity.adapter.setNewInstance(list)
                        // The chart is shown only if the refresh collected at least one point, and
                        // otherwise its layout is hidden.
                        if (activity.viewModel.years.isNotEmpty() && activity.viewModel.yearNumbers.isNotEmpty()) {
                            activity.binding.aaChartLayout.visibility = View.VISIBLE
                            // A single dotted line series of patrolTotalPig counts, with data
                            // labels, X-axis zoom and no legend. The categories and the data share
                            // index order because both lists were filled together.
                            val aaChartModel = AAChartModel()
                                .title("")
                                .chartType(AAChartType.Line)
                                .backgroundColor(-1)
                                .colorsTheme(arrayOf("#0F72DF"))
                                .dataLabelsEnabled(true)
                                .legendEnabled(false)
                                .zoomType(AAChartZoomType.X)
                                .tooltipValueSuffix("头")
                                .borderRadius(1F)
                                .markerRadius(4F)
                                .categories(activity.viewModel.years.toTypedArray())
                                .yAxisTitle("")
                                .series(
                                    arrayOf(
                                        AASeriesElement()
                                            .name("巡检数量")
                                            .dashStyle(AAChartLineDashStyleType.ShortDot)
                                            .data(activity.viewModel.yearNumbers.toTypedArray<Any>())
                                    )
                                )
                            activity.chartView.aa_drawChartWithChartModel(aaChartModel)
                        } else {
                            activity.binding.aaChartLayout.visibility = View.GONE
                        }
                    } else {
                        data.exceptionOrNull().apply {
                            // A fixed message is shown when the error is missing or has no
                            // message.
                            val message = this?.message ?: "历史巡检记录查询失败！"
                            ToastHelper.show(message)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes the adapter's data, which is the list last set in onChanged.
        val item = activity.adapter.data[position]
        val farmId = (item as CheckFarmData).farmId
        val farmName = activity.viewModel.farm.farmName
        // The farm name comes from the current view model, while the farm id and check number come
        // from the clicked record.
        AppUtils.startPatrolDetail(
            activity,
            false,
            Farm(farmName = farmName, id = farmId),
            item.checkFarmSn
        )
    }
}
