/*
 * Emits fire-area data into a LiveData scope: with no search text it seeds the view model's area
 * map and request codes, then fetches fires and emits an empty list on any failure.
 */
package app.fire

import androidx.lifecycle.LiveDataScope
import com.dalverio.fire.model.FireAreaData
import retrofit2.await

class ChartLineDataCoroutine2(private val viewModel: FireViewModel) {

  suspend operator fun invoke(scope: LiveDataScope<List<FireAreaData>>) {

    if (viewModel.searchText.isEmpty()) {
      // Provinces are fetched only while the map is empty; a failed fetch leaves it empty, so the
      // request carries no codes.
      if (viewModel.enableAreaData.isEmpty()) {
        try {
          for (item in fetchProvinces().data.first().dictItems) {
            viewModel.enableAreaData[item.itemValue] = FireAreaData(name = item.itemName, adcode = item.itemValue)
          }
        } catch (e: Exception) {
        }
      }

      viewModel.fireRequest.adCodes.clear()
      viewModel.fireRequest.adCodes.addAll(viewModel.enableAreaData.keys)
    }
    val result = try {
      FireApi.getFireService().getFires(viewModel.fireRequest).await().data
    } catch (e: Exception) {
      emptyList<FireAreaData>()
    }
    scope.emit(result)
  }
}
