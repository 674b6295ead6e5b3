/*
 * Fetches patrol detail keyed by the view model's patrolId and wraps the response data in a
 * success Result; errors from await are thrown, not wrapped.
 */
package app.patrol

import patrol.api.PatrolApi
import com.dalverio.patrol.model.CheckFarmData
import app.patrol.PatrolDetailsViewModel
import retrofit2.await

suspend fun getPatrolDetail(viewModel: PatrolDetailsViewModel): Result<CheckFarmData?> {
    PatrolApi.getApi().fetchPatrolDetail(mapOf("checkFarmSn" to viewModel.patrolId)).await().also {
        return Result.success(it.data)
    }
}
