/*
 * When a province is picked, shows its name, opens the dialog, and loads that province's banks on
 * Dispatchers.IO through Networks.fire and BankByProvinceCoroutine. The result is observed for the
 * activity's lifecycle by a CallbackDispatcher that holds the picked KeyValue.
 */
package app.survey.assist

import android.widget.TextView
import app.api.Networks
import app.ui.callback.CallbackDispatcher2 as CallbackDispatcher
import app.viewmodel3.BankByProvinceCoroutine
import com.dalverio.base.database.BankDatabase
import com.dalverio.base.model.KeyValue
import com.dalverio.survey.ui.components.other.OfflineDataManagerActivity

class OfflineProvinceHandler(val activity: OfflineDataManagerActivity) : (KeyValue) -> Unit {

    override operator fun invoke(kv: KeyValue) {
        (activity.binding.provinceText as TextView).text = kv.value
        activity.showDialog()
        // makes sure the lazily created view model exists
        activity.viewModel
        val provinceName: String = kv.value
        // The DAO is fetched on the calling thread and handed to the coroutine.
        val bankDao = BankDatabase.getInstance().bankDao()
        Networks
            .fire(kotlinx.coroutines.Dispatchers.IO, BankByProvinceCoroutine(provinceName, bankDao, null))
            .observe(activity, CallbackDispatcher(kv, activity))
    }
}
