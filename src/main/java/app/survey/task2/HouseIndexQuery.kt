/*
 * Starts a farmer query for one house item. It shows a loading dialog, runs QueryFarmIdCoroutine
 * on the IO dispatcher inside a liveData builder, and passes each emitted Result to
 * CallbackDispatcher3.
 */
package app.survey.task2

import androidx.lifecycle.liveData
import app.ui.callback.CallbackDispatcher3
import com.dalverio.survey.logic.model.response.HouseIndexItem
import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity
import kotlinx.coroutines.Dispatchers

internal class HouseIndexQuery(
    private val activity: HouseChangeActivity,
    private val item: HouseIndexItem
) : () -> Unit {
    override fun invoke() {
        activity.showDialog("查询农户中...")
        // Touch the view model so it is created before the query starts
        activity.viewModel
        // The block runs once the activity starts observing. The coroutine gets the LiveDataScope
        // to emit into.
        liveData<Result<Any>>(Dispatchers.IO) { QueryFarmIdCoroutine(item)(this) }
            .observe(activity, CallbackDispatcher3(activity, item))
    }
}
