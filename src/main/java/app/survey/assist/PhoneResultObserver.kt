/*
 * Handles the LiveData result of a phone-number lookup started from the assist list screen. Its
 * only shared state is SurveyInfoCallbackHolder.callback, which decides whether a found assistant
 * ends the screen or opens its detail.
 */
package app.survey.assist

import android.content.Intent
import androidx.lifecycle.Observer
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.logic.model.response.SurveyInformation
import com.dalverio.survey.ui.components.other.AssistDetailActivity
import com.dalverio.survey.ui.components.other.AssistListActivity
import com.lxj.xpopup.core.BasePopupView

/**
 * Receives the assistant found for the typed phone number. A found assistant closes the input popup
 * and is handled like a tapped list entry: handed to a waiting callback, or opened in its detail
 * screen. A failure or an unknown number keeps the popup open with an error toast.
 */
internal class PhoneResultObserver(
    private val activity: AssistListActivity,
    private val pop: BasePopupView,
    private val phone: String
) : Observer<Result<Any?>> {
    override fun onChanged(value: Result<Any?>) {
        // The loading dialog closes on every outcome, before any branch returns.
        activity.dismissDialog()
        if (value.isFailure) {
            ToastHelper.showError(value.exceptionOrNull()?.message.orDefaultEmpty())
            return
        }
        // A successful result whose value is null is reported as an unknown number, with the typed
        // phone in the message.
        val item = value.getOrNull() as SurveyInformation?
        if (item == null) {
            ToastHelper.showError("未查询到手机号${phone}的协查员")
            return
        }
        pop.dismiss()
        // The callback is read when the result arrives, so one set or cleared while the lookup ran
        // decides the outcome.
        val cb = SurveyInfoCallbackHolder.callback
        if (cb != null) {
            cb(item)
            // After the hand-over the list screen finishes instead of opening the detail screen.
            activity.finish()
        } else {
            val intent = Intent(activity, AssistDetailActivity::class.java)
            intent.putExtra("surveyorSn", item.surveyorSn)
            activity.startActivity(intent)
        }
    }
}
