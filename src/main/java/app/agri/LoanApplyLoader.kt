/*
 * Submits the loan application: shows a dialog, runs applyLoan on the IO dispatcher and hands the
 * result to a LoanApplyObserver built with the activity and 4.
 */
package app.agri

import app.api.fire
import com.dalverio.survey.ui.components.agri.LoanApplyActivity
import kotlinx.coroutines.Dispatchers

class LoanApplyLoader(private val activity: LoanApplyActivity): () -> Unit {

    override fun invoke() {
        activity.showDialog()
        val loanActivity=activity
        val liveData=loanActivity.viewModel.let { vm ->
            fire(Dispatchers.IO) { vm.applyLoan() }
        }
        liveData.observe(activity, LoanApplyObserver(activity, 4))
    }
}
