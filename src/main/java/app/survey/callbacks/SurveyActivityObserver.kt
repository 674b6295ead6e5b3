/*
 * Acts on a survey-screen result only when constructed with kind 7; values arriving for every
 * other kind are ignored.
 */
package app.survey.callbacks

import androidx.lifecycle.Observer
import com.dalverio.base.utils.nullToEmpty
import com.dalverio.survey.ui.components.task.survey.SurveyActivity
import com.dalverio.survey.ui.components.video.SurveyTRTCVideoActivity

/**
 * Results on the survey screen, by kind. Kind 7 is the video user's id from VideoListLoader: it
 * closes the dialog that loader opened and starts the video call for the survey's task.
 */
class SurveyActivityObserver(private val activity: SurveyActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 7) {
            val suserExtId = value as String?
            activity.dismissDialog()
            // The call gets the view model's registration number and farmer id. Null values,
            // including a null user id, become empty strings.
            SurveyTRTCVideoActivity.start(
                activity, null, true, false,
                nullToEmpty(activity.viewModel.registNo.value),
                nullToEmpty(activity.viewModel.farmerId),
                nullToEmpty(suserExtId)
            )
        }
    }
}
