/*
 * Reacts to a bank chosen from a list: a new bank fills the applicant fields and the bank info
 * text, resets the rule choice and reloads that bank's loan rules off the main thread.
 */
package app.agri

import com.dalverio.base.model.KeyValue
import com.dalverio.survey.logic.model.bean.LoanBank
import com.dalverio.survey.R
import com.dalverio.survey.ui.components.agri.LoanApplyActivity
import app.api.fire
import com.dalverio.base.utils.ToastHelper
import app.util.text.SpanBuilder
import app.patrol.AppUtils
import kotlinx.coroutines.Dispatchers

class BankSelectHandler2(private val activity:LoanApplyActivity):(KeyValue)->Unit{
    override fun invoke(keyValue: KeyValue) {
        val loanBank = keyValue.any as LoanBank
        val id=loanBank.id
        // Picking the bank that is already selected does nothing, so its rule choice survives; a
        // null current bank always counts as new.
        if (id!=activity.viewModel.selectedBank?.id){
            activity.viewModel.loanModel.applicantPhone=loanBank.phone
            activity.viewModel.loanModel.applicant=loanBank.manager
            activity.binding.bankSelect.setText(loanBank.bankName)
            val spanBuilder = SpanBuilder(activity.binding.bankInfo)
            spanBuilder.append(loanBank.manager + "  ")
            spanBuilder.append(loanBank.phone)
            spanBuilder.foregroundColor = AppUtils.getColor(R.color.accent)
            spanBuilder.create()
            // selectedBank is set before the query is started, because queryLoanRule reads its id.
            activity.viewModel.selectedBank=loanBank
            // Rules belong to one bank, so the old rule and its text are cleared here.
            activity.viewModel.selectedRule=null
            activity.binding.ruleSelect.setText("")
            val loanActivity=activity
            val liveData=loanActivity.viewModel.let { vm ->
                fire(Dispatchers.IO) { vm.queryLoanRule() }
            }
            // Only failures are reported; on success the new rule options are left in the view
            // model.
            liveData.observe(activity) { result -> result.exceptionOrNull()?.let { ToastHelper.showError(it.message) } }
        }
    }
}
