package app.patrol

import app.common.showDialog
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
            // A missing user_code or user_name becomes an empty string rather than null.
            val userCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            val patrolNo = detail.patrolNo
            val farmerId = data.farmerId
            val farm = detail.farm
            val userName = SpUtils.getInstance("userSP").getString("user_name") ?: ""
            // The dialog is opened before the request. CallbackDispatcher3 gets the chosen farmer
            // along with the task result.
            videoViewModel.fetchTaskLiveData(
                userCode,
                patrolNo,
                farmerId,
                3,
                farm.id,
                farm.farmName,
                userName
            ).observe(
                this,
                CallbackDispatcher3(this, data)
            )
        }
    }
}
