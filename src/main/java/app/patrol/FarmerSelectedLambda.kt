/*
 * Runs when a farmer is picked on the patrol detail screen. It shows a dialog, reads the user code
 * and user name from shared preferences, and passes them to SurveyTaskViewModel.fetchTaskLiveData
 * along with the patrol number, the farmer id and the farm. A CallbackDispatcher3 tied to the same
 * activity and farmer observes the LiveData that call returns.
 */
package app.patrol

import app.viewmodel3.SurveyTaskViewModel
import app.ui.callback.CallbackDispatcher3
import util.SpUtils
import com.dalverio.base.model.FarmerModel
import com.dalverio.patrol.ui.PatrolDetailActivity

class FarmerSelectedLambda(
    val activity: PatrolDetailActivity
) : Function1<FarmerModel, Unit> {

    override fun invoke(data: FarmerModel) {
        activity.showDialog()
        with(activity) {
            // A missing preference becomes an empty string, so the fetch call always gets non-null
            // strings.
            val userCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            val patrolNo = viewModel.checkFarmSn
            val farmerId = data.farmerId
            val farm = viewModel.farm
            val userName = SpUtils.getInstance("userSP").getString("user_name") ?: ""
            SurveyTaskViewModel.fetchTaskLiveData(
                videoViewModel,
                userCode,
                patrolNo,
                farmerId,
                3,
                farm.id,
                farm.farmName,
                userName,
                "",
                128
            ).observe(
                this,
                CallbackDispatcher3(this, data)
            )
        }
    }
}
