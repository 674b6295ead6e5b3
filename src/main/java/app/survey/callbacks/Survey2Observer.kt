/*
 * Feeds the household step's live data into Survey2Fragment, branching on the kind fixed at
 * construction. Kinds 0 and 1 work on a Result and stop without a message on failure. Kind 0
 * rebuilds the household item views. Kind 1 finds those views by tag, so it can fill values only
 * after kind 0 has built them. Kinds 3 to 5 share one path: clear the loading flag, show a toast
 * on failure, and otherwise store the list and open the matching picker.
 */
package app.survey.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import app.api.BaseActivity
import app.survey.item.HouseItemView
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.logic.model.response.CollectResponse
import com.dalverio.survey.logic.model.response.HouseFile
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment
import com.google.gson.JsonObject
import network.json.GsonProvider
import com.google.gson.Gson as GsonConverter

/**
 * One class serves the household step's six observers, chosen by kind: 0 builds the household
 * form from the collect items, 1 fills it from the selected household's head, 2 shows or closes
 * the loading dialog, and 3, 4 and 5 keep the loaded provinces, cities and banks and open their
 * picker.
 */
class Survey2Observer(private val fragment: Survey2Fragment, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val response = (value as Result<CollectResponse>).getOrNull() ?: return
                val layout = fragment.binding.survey2Ll
                // Clearing first makes a repeated collect response rebuild the form instead of
                // adding to it.
                layout.removeAllViews()
                // Household items are the ones with isHead "01" (damage rows use "00", the public
                // items of the loss step "02"); each view is tagged with its itemCode.
                response.items.filter { it.isHead == "01" && it.isShow == "00" }.forEach {
                    val itemView = HouseItemView(fragment.requireContext(), it)
                    // Clicks on each item view go to the fragment.
                    itemView.itemClick = fragment
                    layout.addView(itemView)
                }
            }
            1 -> {
                val houseFile = (value as Result<HouseFile>).getOrNull() ?: return
                // With no household selected, the lookup compares against null and matches only a
                // head that has no familyNo key.
                val selected = fragment.activityViewModel.selectedHouseIndexItem.value
                // The head of the selected household, read by name as collectFormJson writes it.
                val head = houseFile.data.agriList.firstNotNullOfOrNull {
                    // The head is serialised with a plain Gson and read back through
                    // GsonProvider's Gson. The result is a JsonObject whose keys are the
                    // serialised field names.
                    val headJson = GsonProvider.gson.fromJson(GsonConverter().toJson(it.head), JsonObject::class.java)
                    if (headJson["familyNo"]?.asString == selected?.familyNo) headJson else null
                } ?: return
                // Keys without a view carrying that tag are skipped, and a JSON null shows as
                // empty text. Example: a number 3 under a tagged key shows as "3".
                head.keySet().forEach { key ->
                    val tv = fragment.binding.survey2Ll.findViewWithTag<TextView>(key) ?: return@forEach
                    val element = head[key]
                    tv.text = if (element == null || element.isJsonNull) "" else element.asString
                }
            }
            2 -> {
                val activity = fragment.activity as? BaseActivity ?: return
                // Any value other than true, including null, closes the dialog.
                if (value == true) activity.showDialog() else activity.dismissDialog()
            }
            else -> {
                // The flag is cleared before the result is checked, so loading ends on both
                // success and failure.
                fragment.viewModel.loadingFlag.value = false
                val result = value as Result<List<Any?>>
                val list = result.getOrNull()
                if (list == null) {
                    // A failure without a message passes null to showError.
                    ToastHelper.showError(result.exceptionOrNull()?.message)
                    return
                }
                when (kind) {
                    3 -> {
                        fragment.viewModel.provinces = list as List<com.dalverio.base.entity.BankProvince>
                        fragment.showProvincePicker()
                    }
                    4 -> {
                        fragment.viewModel.cities = list as List<com.dalverio.base.entity.BankCity>
                        fragment.showCityPicker()
                    }
                    else -> {
                        fragment.viewModel.banks = list as List<com.dalverio.base.entity.Bank>
                        fragment.showBankPicker()
                    }
                }
            }
        }
    }
}
