/*
 * Updates a registration's check nature and reports the outcome through the given LiveData: true
 * once the call completes, false on any exception.
 */
package app.survey.task2

import androidx.lifecycle.MutableLiveData
import app.api2.ApiService
import retrofit2.await

class UpdateCheckNatureCoroutine(private val registNo: String, private val checkNature: String, private val result: MutableLiveData<Boolean>) {

  suspend operator fun invoke() {
    try {
      val hashMap = hashMapOf("registNo" to registNo, "checkNature" to checkNature)
      ApiService.surveyApi.updateCheckNature(hashMap).await().also {
        result.value = true
      }
    } catch (e: Exception) {
      result.value = false
    }
  }
}
