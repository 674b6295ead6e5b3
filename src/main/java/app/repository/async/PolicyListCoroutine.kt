/*
 * Loads the policy list and emits the whole response into a LiveData scope.
 */
package app.repository.async

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import com.dalverio.survey.ui.components.map.TopographicReq
import retrofit2.await

/**
 * 保单列表
 */
suspend fun getPolicyList(
    data: TopographicReq, emit: LiveDataScope<Result<Any?>>
) {
    try {
        emit.emit(Result.success(ApiService.verifyApi.policyList(data).await()))
    } catch (e: Exception) {
        // Exceptions from the request become a failure emission.
        emit.emit(Result.failure<RuntimeException>(e))
    }
}
