package app.survey.callbacks

import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.ui.components.task.survey.SurveyActivity
import dialog.showDialog
import util.SpUtils
import app.viewmodel3.SurveyTaskViewModel

class VideoListLoader(
    private val activity: SurveyActivity,
) {
    fun loadVideos() {
        // The dialog is shown before the fetch starts.
        activity.showDialog()
        val videoViewModel =
            activity.videoViewModel.value as SurveyTaskViewModel
        val userName =
            SpUtils.getInstance("userSP").getString("user_code") ?: ""
        videoViewModel.fetchTaskLiveData(
            userName,
            orDefaultEmpty(activity.surveyViewModel().taskCode.value),
            orDefaultEmpty(activity.surveyViewModel().taskType),
            1
        ).observe(
            activity, SurveyActivityObserver(activity, 7)
        )
    }
}
