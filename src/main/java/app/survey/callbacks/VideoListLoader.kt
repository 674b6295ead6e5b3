/*
 * Serves as a no-argument callback for SurveyActivity: it shows the dialog, then asks the
 * activity's video view model for task data using the current user code, the registNo and the
 * farmerId, and observes the result with SurveyActivityObserver code 7, tied to the activity's
 * lifecycle.
 */
package app.survey.callbacks

import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.ui.components.task.survey.SurveyActivity
import androidx.lifecycle.LiveData
import util.SpUtils
import app.viewmodel3.SurveyTaskViewModel

class VideoListLoader(
    private val activity: SurveyActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showDialog()
        val videoViewModel =
            activity.videoViewModel.value
        val userName =
            SpUtils.getInstance("userSP").getString("user_code") ?: ""
        videoViewModel.fetchTaskLiveData(
            userName,
            orDefaultEmpty(activity.viewModel.registNo.value),
            orDefaultEmpty(activity.viewModel.farmerId),
            1
        ).observe(
            activity, SurveyActivityObserver(activity, 7)
        )
    }
}

/** The video apply with no farm, no inviter name and no address; the answer is the video user's id. */
@Suppress("UNCHECKED_CAST")
private fun SurveyTaskViewModel.fetchTaskLiveData(
    staffUserId: String,
    surveyTaskNo: String,
    userId: String,
    type: Int
): LiveData<String> = SurveyTaskViewModel.fetchTaskLiveData(
    this, staffUserId, surveyTaskNo, userId, type, -1, "", "", "", 16 or 32 or 64 or 128
) as LiveData<String>
