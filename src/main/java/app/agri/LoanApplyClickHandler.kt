/*
 * Handles the apply button on LoanApplyActivity by first validating the address detail text. It
 * then either asks for confirmation and lets LoanApplyLoader run on confirm, or shows a dialog and
 * runs queryPolicy on the IO dispatcher, with LoanApplyObserver receiving the result.
 */
package app.agri

import android.widget.Button
import app.api.Networks
import kotlinx.coroutines.Dispatchers
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.base.view.AddressLayout
import com.dalverio.survey.ui.components.agri.LoanApplyActivity

class LoanApplyClickHandler(private val activity: LoanApplyActivity) : (Button) -> Unit {
    override fun invoke(button: Button) {
        val str = (activity.binding.addressLayout as AddressLayout).getDetailEditTextView().text.toString()
        if (activity.viewModel.validate(str)) {
            // A null phoneRequired counts as false and takes the policy-query branch.
            if (activity.viewModel.phoneRequired.value == true) {
                if (activity.viewModel
                        .validate((activity.binding.addressLayout as AddressLayout).getDetailEditTextView().text.toString())
                ) {
                    activity.showConfirmDialog(
                        content = "请确认填写信息是否正确，提交后请耐心等候银行业务经理专人联系！",
                        onConfirm = LoanApplyLoader(activity)
                    )
                }
            } else {
                // The dialog is shown before the request starts.
                activity.showDialog()
                Networks.fire(Dispatchers.IO) { activity.viewModel.queryPolicy() }
                    .observe(activity, LoanApplyObserver(activity, 1))
            }
        }
    }
}
