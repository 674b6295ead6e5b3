/*
 * Builds a one-shot LiveData that loads fire figures for areas and merges them into the view
 * model's shared area state. A non-empty searchText selects a province or area search. Otherwise
 * enableAreaData is seeded once from the first province entry, and all its adcodes are requested.
 * Every stored value is then zeroed, and areaList and enableAreaData are refilled from the
 * response, keyed by adcode.
 */
package app.fire

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.viewmodel3.ErrorReporter
import com.dalverio.base.utils.ToastHelper
import com.dalverio.fire.model.FireAreaData
import retrofit2.await

fun FireViewModel.fireData(): LiveData<Unit> {
    return liveData<Unit> {
        val areaData = try {
            if (searchText.isNotEmpty()) {
                val results = if (searchText == "province")
                    FireApi.getFireService().searchProvince(fireRequest)
                        .await().data
                else FireApi.getFireService().searchArea(fireRequest)
                    .await().data
                results
            } else {
                // Fill the enabled areas from the first province entry on the first load
                if (enableAreaData.isEmpty()) {
                    val enables = fetchProvinces()
                    // If the province data is empty, first() throws, and the catch below turns
                    // that into an empty result.
                    val enable = enables.data.first()
                    enable.dictItems.map {
                        enableAreaData[it.itemValue] = FireAreaData(
                            name = it.itemName,
                            adcode = it.itemValue,
                        )
                    }
                }
                fireRequest.adCodes.run {
                    clear()
                    addAll(enableAreaData.keys)
                }
                val areaDatas = FireApi.getFireService().fireAdCodes(fireRequest)
                    .await()
                areaDatas.data
            }
        } catch (e: Exception) {
            ErrorReporter.report(e, null, 1, ToastHelper)
            emptyList()
        }
        // Zeroing first means that areas absent from the response, or every area after a failure,
        // end up with a value of 0.
        enableAreaData.values.onEach {
            it.value = 0
        }
        areaList.clear()
        areaList.addAll(areaData)
        areaList.onEach {
            enableAreaData[it.adcode] = it
        }
        emit(Unit)
    }
}
