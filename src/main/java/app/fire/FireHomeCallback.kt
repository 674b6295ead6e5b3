/*
 * Serves as both the pull-to-refresh listener and a LiveData observer for the fire home screen,
 * and kind picks how a change is handled.
 */
package app.fire

import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.dalverio.fire.FireHomeActivity
import com.dalverio.fire.FireListActivity
import com.dalverio.fire.model.FireAreaData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import network.json.GsonProvider
import android.content.Intent

class FireHomeCallback(private val activity: FireHomeActivity, private val kind: Int) : OnRefreshListener, Observer<Any> {

  override fun onRefresh(refreshLayout: RefreshLayout) {
    // Each refresh starts the background chart load and attaches a new kind 1 observer to fresh
    // fire data.
    activity.runBackground(ChartLineDataCoroutine(activity, null))
    activity.viewModel.fireData()
      .observe(activity, FireHomeCallback(activity, 1))
  }

  override fun onChanged(t: Any?) {
    when (kind) {
      // Kind 1 redraws the list, stops both the refresh and the load-more spinners, then refreshes
      // the web map on the UI thread.
      1 -> {
        activity.binding.recyclerView.adapter?.notifyDataSetChanged()

        activity.binding.refreshLayout.finishRefresh()
        activity.binding.refreshLayout.finishLoadMore()
        activity.runOnUiThread(FireHomeRunnable(activity, 1))
      }
      2 -> with(t as List<*>) {
        activity.startActivity(Intent(activity, FireListActivity::class.java).putExtra("fires", GsonProvider.gson.toJson(this)))
      }
      else -> {
        // Any other kind stores each item's value in the cache under its find time, so a repeated
        // time overwrites the older value, then redraws the chart from the whole cache.
        for (data in t as List<FireAreaData>) {
          activity.cache[data.findTime] = data.value
        }
        activity.drawChart(activity.cache.keys.toTypedArray(), activity.cache.values.toTypedArray())
      }
    }
  }
}
