package app.patrol

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.RefreshState
import com.dalverio.base.utils.ToastHelper
import app.viewmodel3.ErrorReporter
import patrol.api.PatrolApi

class FarmersRefreshTask(private val farmersViewModel: PatrolFarmersViewModel) {
    suspend fun refresh(scope: LiveDataScope<RefreshState>) {
        try {
            val result = patrol.api.fetchFarmers(farmersViewModel.selectedIndex, farmersViewModel.loadingMore)
            farmersViewModel.farmers.clear()
            farmersViewModel.farmers.addAll(result.data.list)
        } catch (e: Exception) {
            ErrorReporter.report(e, null, 1, ToastHelper)
        }
        // Emitted after errors too, so the refresh always completes; on failure the previous list
        // stays.
        scope.emit(RefreshState.RefreshComplete)
    }
}
