/*
 * Action that shows a dialog and requests a task for the current verify detail and farmer. It
 * reads the user code and name from the "userSP" preferences and observes the result on the
 * activity. The private helper supplies the remaining fixed arguments of the full
 * fetchTaskLiveData call.
 */
package verify

import app.ui.callback.CallbackDispatcher3
import com.dalverio.base.model.FarmerModel
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity
import util.SpUtils
import androidx.lifecycle.LiveData
import app.viewmodel3.SurveyTaskViewModel

class VerifyDetailVideoLambda(
    private val activity: VerifyDetailActivity,
    private val farmer: FarmerModel
) : () -> Unit {
    override operator fun invoke() {
        activity.showDialog()
        // A missing user code or name becomes an empty string. The detail id is passed as the
        // survey task number, and the type is 4.
        val liveData = activity.verifyViewModel.fetchTaskLiveData(
            SpUtils.get("userSP").getString("user_code") ?: "",
            activity.verifyDetail.id,
            farmer.farmerId,
            4,
            userName = SpUtils.get("userSP").getString("user_name") ?: "",
            address = activity.verifyDetail.fullAddress
        )
        // With the activity as lifecycle owner, results arrive only while it is active, and the
        // observer is removed when it is destroyed.
        liveData.observe(activity, CallbackDispatcher3(activity, farmer))
    }
}

/** The video task request with no farm; [userName] is the inviter's name. */
private fun SurveyTaskViewModel.fetchTaskLiveData(
    staffUserId: String,
    surveyTaskNo: String,
    userId: String,
    type: Int,
    userName: String,
    address: String
): LiveData<*> = SurveyTaskViewModel.fetchTaskLiveData(this, staffUserId, surveyTaskNo, userId, type, -1, "", userName, address, 16 or 32)
