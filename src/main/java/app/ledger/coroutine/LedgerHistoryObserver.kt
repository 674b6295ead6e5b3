/*
 * Observer whose index decides how the value is read. Index 0 takes a registration number, writes
 * it and the selected record ids into the merge request, and runs MergeLedgerCoroutine. Another
 * observer of index 1 then handles the Result.
 */
package app.ledger.coroutine

import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.ui.components.ledger.LedgerHistoryActivity
import com.blankj.utilcode.util.BusUtils
import app.helper.AppHelper

class LedgerHistoryObserver(val activity: LedgerHistoryActivity, val index: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                value as String
                activity.showDialog()
                activity.viewModel.request.apply {
                    regisNo = value
                    // Selected ids are joined with commas, for example 3, 7 and 9 give "3,7,9".
                    // reduce throws when no item is selected.
                    recordIdStr = activity.adapter.data
                        .filter { it.isSelect }
                        .map { it.id }
                        .reduce { acc, id -> "$acc,$id" }
                }
                val viewModel = activity.viewModel
                liveData(Dispatchers.IO) {
                    MergeLedgerCoroutine(viewModel)(this)
                }.observe(activity, LedgerHistoryObserver(activity, 1))
            }

            else -> {
                // A failure shows the exception's message, or an empty text when there is none.
                value as Result<*>
                activity.dismissDialog()
                if (value.isSuccess) {
                    ToastHelper.showError("合并台账成功")
                    activity.finish()
                } else {
                    ToastHelper.showError(value.exceptionOrNull()?.message ?: "")
                }
                // The refresh event is posted whether the merge succeeded or not.
                BusUtils.post("Ledger_Refresh", "nULl")
            }
        }
    }
}
