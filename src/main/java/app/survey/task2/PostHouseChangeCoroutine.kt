/*
 * Posts a house change built from the farmer id, the family name and the view model's registration
 * number, emitting the response data as success or any exception as failure.
 */
package app.survey.task2

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await

class PostHouseChangeCoroutine(private val farmerId: String, private val familyName: String, private val viewModel: HouseChangeViewModel) {

  suspend operator fun invoke(scope: LiveDataScope<Result<Any?>>) {
    try {
      val hashMap = mapOf("farmerId" to farmerId, "familyName" to familyName, "registNo" to viewModel.getRegistNo())
      scope.emit(Result.success(ApiService.surveyApi.postHouseChange(hashMap).await().data))
    } catch (e: Exception) {
      scope.emit(Result.failure(e))
    }
  }
}
