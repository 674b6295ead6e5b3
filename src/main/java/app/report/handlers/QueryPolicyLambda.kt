/*
 * Searches policies for a holder name and identity number from the main report screen, showing a
 * dialog and observing the IO-dispatched result.
 */
package app.report.handlers

import app.api.Networks
import com.dalverio.survey.ui.components.report.ReportMainActivity
import kotlinx.coroutines.Dispatchers

class QueryPolicyLambda(private val activity: ReportMainActivity, private val name: String, private val number: String) : Function0<Unit> {
    override fun invoke() {
        activity.showDialog()
        val liveData = Networks.fire(Dispatchers.IO) { activity.viewModel.queryPolicy(name, number) }
        liveData.observe(activity, ReportObserver(activity, 1))

    }

}
