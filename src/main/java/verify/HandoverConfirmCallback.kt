/*
 * Runs when called as a Kotlin function. The full address is filled before the loading dialog
 * appears. Staging is then started with false and a ConfirmUploadRefresh bound to the same
 * activity.
 */
package verify

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity

/**
 * Sure button of "是否立即暂存验标并移交农户？": the record is staged with its full address, then
 * ConfirmUploadRefresh uploads the pictures and hands the record over by toggling the self status.
 */
class HandoverConfirmCallback(private val activity: VerifyDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.fillFullAddress()
        activity.showDialog()
        activity.cacheVerifyData(false, ConfirmUploadRefresh(activity))
    }
}
