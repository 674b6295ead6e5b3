/*
 * Applies a loan rule picked from the list by showing its name and storing the LoanRule; picking
 * the rule already selected, compared by key against its id, changes nothing.
 */
package app.agri

import com.dalverio.base.model.KeyValue
import com.dalverio.survey.logic.model.bean.LoanRule
import com.dalverio.survey.ui.components.agri.LoanApplyActivity

class RuleSelectHandler (private val activity:LoanApplyActivity):(KeyValue)->Unit{

    override fun invoke(keyValue: KeyValue) {
        val id=keyValue.key
        if (id!=activity.viewModel.selectedRule?.id){
            activity.binding.ruleSelect.setText(keyValue.value)
            activity.viewModel.selectedRule=keyValue.any as LoanRule
        }
    }
}
