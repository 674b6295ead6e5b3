package verify

import app.ui.callback.CallbackDispatcher3
import com.dalverio.base.model.FarmerModel
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity
import util.SpUtils

class VerifyDetailVideoLambda(
    private val activity: VerifyDetailActivity,
    private val farmer: FarmerModel
) : () -> Unit {
    override operator fun invoke() {
        activity.showDialog()
        // A missing user code or name in "userSP" is sent as an empty string.
        val liveData = activity.verifyViewModel.fetchTaskLiveData(
            SpUtils.get("userSP").getString("user_code") ?: "",
            activity.verifyDetail.id,
            farmer.farmerId,
            4,
            userName = SpUtils.get("userSP").getString("user_name") ?: "",
            address = activity.verifyDetail.fullAddress
        )
        // The observer follows the activity's lifecycle, and each call adds a new one.
        liveData.observe(activity, CallbackDispatcher3(activity, farmer))
    }
}
