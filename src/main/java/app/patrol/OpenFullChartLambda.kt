/*
 * Handles a tap on the chart image of the patrol list. It copies the chart's labels and counts,
 * the selected year and the farm name from the view model into intent extras, then starts
 * ChartFullActivity.
 */
package app.patrol

import android.content.Intent
import android.widget.ImageView
import com.dalverio.patrol.ui.ChartFullActivity
import com.dalverio.patrol.ui.PatrolListActivity

class OpenFullChartLambda(
    val activity: PatrolListActivity
) : Function1<ImageView, Unit> {

    override fun invoke(imageView: ImageView) {
        val viewModel = activity.viewModel
        // The lists are copied into arrays at tap time, so later refreshes that clear them do not
        // affect the started screen.
        val x = viewModel.years.toTypedArray()
        val y = viewModel.yearNumbers.toIntArray()
        val year = viewModel.yearData.value.toString()
        val farmName = viewModel.farm.farmName
        with(Intent(activity, ChartFullActivity::class.java)) {
            // 传递值
            putExtra("x", x)
            putExtra("y", y)
            putExtra("year", year)
            putExtra("farmName", farmName)
            activity.startActivity(this)
        }
    }
}
