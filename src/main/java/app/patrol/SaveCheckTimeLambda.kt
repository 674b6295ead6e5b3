/*
 * Shows a loading dialog and fills in the check time with the current time when it is empty. It
 * then submits the check data on the IO dispatcher and delivers the Result to a
 * PatrolDetailObserver with flag 6.
 */
package app.patrol

import app.api.Networks
import com.dalverio.base.utils.dateFromNow
import com.dalverio.base.utils.format
import com.dalverio.patrol.ui.PatrolDetailActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers

class SaveCheckTimeLambda(private val activity: PatrolDetailActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.showDialog()

        activity.viewModel.apply {
            // An existing checkTime is kept, so submitting again does not move it.
            if (this.checkFarmData.checkTime.isEmpty()) {
                this.checkFarmData.checkTime = dateFromNow().format("yyyy-MM-dd HH:mm:ss")
            }
            Networks.fire(Dispatchers.IO) { submitCheckFarmData(this) }.observe(activity, PatrolDetailObserver(activity, 6))
        }
    }
}
