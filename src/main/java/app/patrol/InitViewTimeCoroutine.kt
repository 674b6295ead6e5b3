/*
 * Shows the current time, formatted as yyyy-MM-dd HH:mm:ss, in the patrol detail screen's time
 * view and refreshes it once per second. The loop ends only when the calling coroutine is
 * cancelled, which is seen at delay.
 */
package app.patrol

import androidx.lifecycle.lifecycleScope
import com.dalverio.base.utils.dateFromNow
import com.dalverio.base.utils.formatDate
import com.dalverio.patrol.ui.PatrolDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InitViewTimeCoroutine(
    private val activity: PatrolDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val currentTime =
                dateFromNow().formatDate("yyyy-MM-dd HH:mm:ss")
            // The text is set through a separate main-dispatcher launch, so the loop itself may
            // run on any dispatcher.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.binding.timeView.text = currentTime
            }
            delay(1000L)
        }
    }
}
