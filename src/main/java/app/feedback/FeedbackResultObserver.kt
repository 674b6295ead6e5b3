/*
 * Observes the feedback post's Result, boxed as Any?, and closes the dialog before reacting to it.
 */
package app.feedback

import androidx.lifecycle.Observer
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.R
import com.dalverio.survey.ui.components.feedback.FeedBackActivity

/** Ends the feedback post: hides the loading dialog, then thanks and closes, or shows why it failed. */
class FeedbackResultObserver(private val activity: FeedBackActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A value that is not a Result throws ClassCastException here, before the dialog is
        // closed.
        val result = value as Result<*>
        activity.dismissDialog()
        if (result.isSuccess) {
            ToastHelper.show(activity.getString(R.string.feedback_success_core))
            activity.finish()
        } else {
            // A failure without a message passes null to showError.
            ToastHelper.showError(result.exceptionOrNull()?.message)
        }
    }
}
