/*
 * One FeedbackRequest per ViewModel, so the typed text outlives configuration changes of the
 * screen.
 */
package app.feedback

import androidx.lifecycle.ViewModel
import com.dalverio.survey.logic.model.request.FeedbackRequest

/** The feedback screen's state: the request the typed text goes into. */
class FeedBackViewModel : ViewModel() {
    val request = FeedbackRequest()
}
