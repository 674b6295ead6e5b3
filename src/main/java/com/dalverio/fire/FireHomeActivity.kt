/*
 * Shows a region's data over a time range as an area list, a line chart and a local map page in a
 * WebView. Launch extras give the region as JSON (props) and the start and end times, which are
 * copied into viewModel.fireRequest. The lazy props block sets the region filters only when it is
 * first read, which onCreate does at the map URL, after autoRefresh has been called. The page
 * calls back through JsBridge.
 */
package com.dalverio.fire

import mivoto.MultiTypeAdapter as AreaListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.BaseActivity
import app.ui.callback.CallbackDispatcher2
import com.dalverio.base.utils.dateFromNow
import com.dalverio.base.utils.formatDateDefault
import com.dalverio.base.utils.msgInfo
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.parseDateDefault
import com.dalverio.base.utils.showTimeRangePickerDefault
import com.dalverio.base.utils.throttledClick
import com.dalverio.survey.R
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartZoomType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.google.gson.JsonObject
import databinding.ActivityFireHomeBinding
import app.fire.FireHomeCallback
import app.fire.FireHomeRunnable
import app.fire.FireViewModel
import network.json.GsonProvider

class FireHomeActivity : BaseActivity(R.layout.activity_fire_home) {
	companion object {
		@JvmStatic
		fun scrollToTop(activity: FireHomeActivity) {
			(activity.binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
		}
		
		/**
		 * The extra keys set here are the ones read back by props and onCreate, so both sides must
		 * change together.
		 */
		fun Context.start(props: String, startTime: String, endTime: String) {
			val intent = Intent(this, FireHomeActivity::class.java)
			intent.putExtra("props", props)
			intent.putExtra("startTime", startTime)
			intent.putExtra("endTime", endTime)
			startActivity(intent)
		}
	}
	
	val binding: ActivityFireHomeBinding by lazy {
		ActivityFireHomeBinding.bind(bindingRootView)
	}
	
	val viewModel by lazy {
		ViewModelProvider(this)[FireViewModel::class.java]
	}
	
	@JvmField val cache = linkedMapOf<String, Int>()
	
	// Applies the region ("adcode" and "level") passed in "props" to the request filters
	val props by lazy {
		val props = intent.getStringExtra("props").orDefaultEmpty()
		// Without props all three region filters are cleared, and searchText is left as it was.
		if (props.isEmpty()) {
			viewModel.fireRequest.adcode = ""
			viewModel.fireRequest.province = ""
			viewModel.fireRequest.city = ""
		} else {
			val json = GsonProvider.gson.fromJson(props, JsonObject::class.java)
			val adCode = json?.get("adcode")?.asString.orDefaultEmpty()
			viewModel.fireRequest.adcode = adCode
			val level = json?.get("level")?.asString.orDefaultEmpty()
			viewModel.searchText = level
			// Example: adcode "123456" with level "province" gives province "12" and city ""; with
			// "city" it gives "12" and "1234"; any other level leaves both unchanged.
			if (adCode.isNotEmpty() && level.isNotEmpty()) {
				when (level) {
					"province" -> {
						viewModel.fireRequest.province = adCode.substring(0, 2)
						viewModel.fireRequest.city = ""
					}
					
					"city" -> {
						viewModel.fireRequest.province = adCode.substring(0, 2)
						viewModel.fireRequest.city = adCode.substring(0, 4)
					}
				}
			}
		}
		props
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// A missing extra becomes an empty string, so the view model's existing time is kept and
		// shown instead.
		val startTime = intent.getStringExtra("startTime").orDefaultEmpty()
		val endTime = intent.getStringExtra("endTime").orDefaultEmpty()
		
		if (startTime.isNotEmpty()) {
			viewModel.fireRequest.startTime = startTime
			binding.btnStartTime.setText(startTime.parseDateDefault().formatDateDefault())
		} else {
			binding.btnStartTime.setText(viewModel.fireRequest.startTime.parseDateDefault().formatDateDefault())
		}
		// Each picker reads fireRequest when it is clicked, not at setup, so it sees any time the
		// other picker has just set.
		binding.btnStartTime.throttledClick {
			showTimeRangePickerDefault(viewModel.fireRequest.startTime.parseDateDefault(), dateFromNow(-10), viewModel.fireRequest.endTime.parseDateDefault(), handler = FireHomeStartDateHandler(this@FireHomeActivity) as (java.util.Date) -> Unit)
		}
		
		if (endTime.isNotEmpty()) {
			viewModel.fireRequest.endTime = endTime
			binding.btnEndTime.setText(endTime.parseDateDefault().formatDateDefault())
		} else {
			binding.btnEndTime.setText(viewModel.fireRequest.endTime.parseDateDefault().formatDateDefault())
		}
		binding.btnEndTime.throttledClick {
			showTimeRangePickerDefault(viewModel.fireRequest.endTime.parseDateDefault(), viewModel.fireRequest.startTime.parseDateDefault(), dateFromNow(), handler = FireHomeEndDateHandler(this@FireHomeActivity) as (java.util.Date) -> Unit)
		}
		
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		
		// The adapter wraps the view model's own areaList; item clicks go through
		// CallbackDispatcher2 with this activity and this adapter.
		binding.recyclerView.adapter = AreaListAdapter(viewModel.areaList, 1).apply {
			setOnItemClickListener(CallbackDispatcher2(this@FireHomeActivity, this))
			setEmptyView(R.layout.empty)
		}
		
		binding.refreshLayout.finishLoadMore()
		// The listener is registered before autoRefresh so that the automatic refresh reaches it.
		binding.refreshLayout.setOnRefreshListener(FireHomeCallback(this, 0))
		binding.refreshLayout.autoRefresh()
		
		// Reading props here runs its lazy block, which also sets the region filters on
		// fireRequest.
		binding.webView.loadUrl("file:android_asset/avic_fire_map_index.html?props=$props")
		binding.webView.addJavascriptInterface(JsBridge(), "AVIC")
		
		// Draws an empty chart so the chart view is drawn before any data arrives.
		drawChart(emptyArray(), emptyArray())
	}
	
	/**
	 * Each value in series is plotted against the category at the same index; for example, xData
	 * ["a","b"] with series [3,5] plots 3 at "a" and 5 at "b".
	 */
	fun drawChart(xData: Array<String>, series: Array<Int>) {
		val chartModel = AAChartModel().title("")
				.chartType(AAChartType.Line).yAxisLineWidth(0.5f)
				.xAxisGridLineWidth(0.5f).yAxisGridLineWidth(0.5f)
				.backgroundColor("#00000000")
				.colorsTheme(arrayOf<Any>("#0F72DF"))
				.dataLabelsEnabled(true).legendEnabled(false)
				.zoomType(AAChartZoomType.X).tooltipValueSuffix("")
				.borderRadius(0.5f).markerRadius(0.5f).categories(xData)
				.dataLabelsStyle(AAStyle().fontSize(8f)).titleStyle(AAStyle().fontSize(14f))
				.subtitleStyle(AAStyle().fontSize(8f)).yAxisTitle("")
				.series(arrayOf<Any>(AASeriesElement().name("火点").data(series.toList().toTypedArray())))
		findViewById<AAChartView>(R.id.chartView).aa_drawChartWithChartModel(chartModel)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// FireHomeRunnable is posted to the UI thread only after super.onDestroy has run.
		runOnUiThread(FireHomeRunnable(this, 0))
	}
	
	inner class JsBridge {
		@JavascriptInterface
		fun goto(props: String) {
			// JavascriptInterface methods run on a WebView background thread, so the work is
			// reposted to the UI thread.
			runOnUiThread(GotoRunnable(this@FireHomeActivity, props))
		}
		
		@JavascriptInterface
		fun logMsg(msg: String) {
			msg.msgInfo("H5_Fire")
		}
	}
}
