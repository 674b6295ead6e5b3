/*
 * Fetches one pigpen's details for a patrol, keyed by the view model's task number and pigpen id;
 * request errors throw instead of becoming a failure result.
 */
package app.patrol

import patrol.api.PatrolApi
import retrofit2.await

class PigpenDetailsLoader(private val viewModel: HogHouseViewModel) {
    suspend fun load(): Result<Any?> {
        val data = PatrolApi.getApi().getPigpenDetails(
            mapOf(
                "checkFarmSn" to viewModel.checkFarmPigpen.checkFarmSn,
                "pigpenId" to viewModel.checkFarmPigpen.pigpenId
            )
        ).await().data
        return Result.success(data)
    }
}
