/*
 * Requests the video user id for the current preview task and hands the answer to
 * PreviewObserver3, whose default branch opens the video screen.
 */
package app.preview

import androidx.lifecycle.LiveData
import app.viewmodel3.SurveyTaskViewModel
import com.dalverio.base.utils.nullToEmpty
import com.dalverio.survey.ui.components.task.preview.PreviewActivity
import util.SpUtils

/**
 * Works as a plain function object, and each invoke registers another observer tied to the
 * activity's lifecycle.
 */
class VideoLoadTask(private val activity: PreviewActivity) : () -> Unit {
    override fun invoke() {
        // The observer's default branch dismisses this dialog when the id arrives.
        activity.showDialog()
        val videoViewModel = activity.videoViewModel.value
        // A missing user_code is sent as an empty string.
        val userCode = SpUtils.getInstance("userSP").getString("user_code")
        videoViewModel.fetchTaskLiveData(
            userCode ?: "",
            nullToEmpty(activity.viewModel.registNo),
            nullToEmpty(activity.viewModel.remark),
            1,
        ).observe(
            activity,
            PreviewObserver3(activity, 7)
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
