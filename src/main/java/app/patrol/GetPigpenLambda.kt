/*
 * Loads the farm's pigpens from the API and replaces the locally stored hog houses for that farm
 * with them. If the request fails with a network error, it returns the stored list instead.
 */
package app.patrol

import patrol.api.PatrolApi
import app.util.CommonUtils
import com.dalverio.patrol.PatrolDatabase
import com.dalverio.patrol.entity.HogHouse
import app.patrol.PatrolDetailsViewModel
import retrofit2.await

suspend fun getPigpen(viewModel: PatrolDetailsViewModel): Result<List<HogHouse>?> {
    val dao = PatrolDatabase.instance.value.getDao()
    return try {
        PatrolApi.getApi().fetchPigpens(mapOf("farmId" to viewModel.farm.id)).await().let {
            // Deleting before inserting keeps pigpens that the server dropped out of the local
            // table. Setting farmId on each row lets getHogHousesByFarmId find them later.
            dao.deleteHogHousesByFarmId(viewModel.farm.id)
            it.data.forEach { h -> h.farmId = viewModel.farm.id }
            dao.insertHogHouses(it.data)

            Result.success(it.data)
        }
    } catch (e: Exception) {
        if (CommonUtils.isNetworkError(e)) {
            return Result.success(dao.getHogHousesByFarmId(viewModel.farm.id))
        }
        // Errors that are not network errors come back as a failure Result rather than being
        // thrown.
        Result.failure<List<HogHouse>?>(e)
    }
}
