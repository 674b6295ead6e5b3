/*
 * Fetches sync data for the view model's farm id and returns its data as a success Result; errors
 * from await are thrown, not wrapped.
 */
package app.patrol

import patrol.api.PatrolApi
import app.patrol.PatrolDetailsViewModel
import retrofit2.await
import com.dalverio.patrol.model.CheckFarmData

suspend fun getPatrolSyncData(viewModel: PatrolDetailsViewModel): Result<CheckFarmData> {
    PatrolApi.getApi().fetchSyncData(mapOf("farmId" to viewModel.farm.id)).await().also {
        return Result.success(it.data)
    }
}
