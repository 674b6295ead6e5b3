/*
 * Asks the server to delete one record by id and emits whether the request succeeded.
 */
package verify

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await

class DeleteDataSuspendLambda(
    private val recordId: String
) {
    suspend fun invoke(collector: LiveDataScope<Boolean>) {
        try {
            ApiService.familyApi.deleteData(
                mapOf("id" to recordId)
            ).await()
            collector.emit(true)
        } catch (ex: Exception) {
            // Any exception from building the call or from await is emitted as false.
            collector.emit(false)
        }
    }
}
