/*
 * Runs a UI action against the home activity's web view or chart, with the action chosen by kind.
 */
package app.fire

import androidx.lifecycle.liveData
import com.dalverio.fire.FireHomeActivity
import network.json.GsonProvider
import kotlinx.coroutines.Dispatchers

class FireHomeRunnable(private val activity: FireHomeActivity, private val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      // Kind 0 asks the page to tear down before the web view itself is destroyed.
      0 -> activity.binding.webView.evaluateJavascript("javascript:destroy()", ScriptResultCallback.INSTANCE).also { activity.binding.webView.destroy() }
      // Kind 1 passes the enabled areas as JSON inside a quoted string argument to the page's map
      // refresh.
      1 -> activity.binding.webView.evaluateJavascript("javascript:refreshMap('${GsonProvider.gson.toJson(activity.viewModel.enableAreaData.values.toList())}')", ScriptResultCallback.INSTANCE)
      else -> {
        // 绘制图表
        activity.drawChart(activity.cache.keys.toTypedArray(), activity.cache.values.toTypedArray())
        // Kind 3 on the observer sends the loaded areas into the cache merge and a second chart
        // draw.
        liveData(Dispatchers.IO, block = ChartLineDataCoroutine2(activity.viewModel)::invoke)
          .observe(activity, FireHomeCallback(activity, 3))
      }
    }

  }
}
