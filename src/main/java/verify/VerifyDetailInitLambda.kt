/*
 * Submit action for the verify page. If validateInput returns true it stops; otherwise it fills
 * the address, shows a dialog and caches the data.
 */
package verify

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity

class VerifyDetailInitLambda(private val activity: VerifyDetailActivity) : () -> Unit {
    override operator fun invoke() {
        if (activity.validateInput()) {
            return
        }
        activity.fillFullAddress()
        activity.showDialog()
        activity.cacheVerifyData(callback = ResultDialogAction(activity))
    }
}
