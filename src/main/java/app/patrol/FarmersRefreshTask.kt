/*
 * Refreshes the view model's farmer list in place and always emits RefreshComplete, even when the
 * fetch fails and the error is only reported. refreshFarmers wraps this in a liveData builder
 * running on the IO dispatcher.
 */
package app.patrol

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import com.dalverio.base.utils.RefreshState
import com.dalverio.base.utils.ToastHelper
import app.viewmodel3.ErrorReporter
import patrol.api.PatrolApi

class FarmersRefreshTask(private val farmersViewModel: PatrolFarmersViewModel) {
    suspend fun refresh(scope: LiveDataScope<RefreshState>) {
        try {
            val result = patrol.api.fetchFarmers(farmersViewModel.selectedIndex, farmersViewModel.loadingMore)
            // The list is cleared only after the fetch returns, so a request that throws leaves
            // the old farmers in place.
            farmersViewModel.farmers.clear()
            farmersViewModel.farmers.addAll(result.data.list)
        } catch (e: Exception) {
            ErrorReporter.report(e, null, 1, ToastHelper)
        }
        scope.emit(RefreshState.RefreshComplete)
    }
}

/** Reloads the farmer list on the IO dispatcher; emits RefreshComplete when done, for Java callers. */
fun refreshFarmers(viewModel: PatrolFarmersViewModel): LiveData<RefreshState> =
    liveData(Dispatchers.IO) { FarmersRefreshTask(viewModel).refresh(this) }
