/*
 * Looks up a farm id by the house item's family name and identity number, emitting the response
 * data on success or the caught exception as a failure.
 */
package app.survey.task2

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import com.dalverio.survey.logic.model.response.HouseIndexItem
import retrofit2.await

class QueryFarmIdCoroutine(private val houseItem: HouseIndexItem) {

  suspend operator fun invoke(scope: LiveDataScope<Result<Any>>) {
    try {
      val map = mapOf("farmerName" to houseItem.familyName, "farmerIdentityNumber" to houseItem.identifyNumber)
      scope.emit(Result.success(ApiManager.getMainService().queryFarmId(map).await().data))
    } catch (e: Exception) {
      scope.emit(Result.failure(e))
    }
  }
}
