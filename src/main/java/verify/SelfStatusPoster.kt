/*
 * Sends a record's new self-service device verification status to the server and emits whether it
 * succeeded, showing any error message as a toast.
 */
package verify

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.ToastHelper
import app.api2.ApiService
import retrofit2.await

/**
 *  修改自助设备核验状态
 * */
suspend fun LiveDataScope<Boolean>.postSelfStatus(
    recordId: String, type: Int,
    farmerPhone: String, selfStatus: Int
) {
    try {
        val request =
            mapOf(
                "id" to recordId,
                "type" to type,
                "farmerPhone" to farmerPhone,
                "selfStatus" to selfStatus
            )
        // The await call suspends until the response arrives; a network failure or an unsuccessful
        // HTTP status throws, which leads to the catch below.
        ApiService.familyApi.postSelfStatus(request).await()
        emit(true)
    } catch (e: Exception) {
        ToastHelper.showError(e.message)
        emit(false)
    }
}
