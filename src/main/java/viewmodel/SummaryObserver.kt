/*
 * Dismisses the dialog for both outcomes. On false, nothing more happens and the user stays on the
 * create screen. On true, it reads the insured details, clause config and handler confirmation
 * from the view model at that moment and passes them to the preview.
 */
package viewmodel

import androidx.lifecycle.Observer
import app.helper.AppHelper
import com.dalverio.insurance.ui.create.InsuranceActivity

/**
 * Result of the fee calculation the create screen runs after its last step (signatures checked,
 * server figures merged in): the dialog closes, and on success the proposal opens in the preview
 * screen as coming from creation. A failure has already been told by the calculation.
 */
class SummaryObserver(private val activity: InsuranceActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.dismissDialog()
        if (value) {
            val viewModel = activity.viewModel
            AppHelper.openInsurancePreview(
                activity,
                viewModel.insuredDetails,
                viewModel.clauseConfig,
                viewModel.handlerConfirm,
                false,
                true
            )
        }
    }
}
