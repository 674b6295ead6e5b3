/*
 * Fetches a case's validation script by sending its registration number as businessNo. A class
 * wrapper lets Java run the fetch as a no-argument suspending function.
 */
package app.survey.request

import app.api2.ApiService
import com.google.gson.JsonObject

/**
 * 采集内容校验规则: loads the validation script of one case. A failed request comes back as the
 * failure instead of being thrown.
 */
suspend fun jsRequest(registNo: String): Result<Any?> {
    return try {
        val params = JsonObject().apply {
            addProperty("businessNo", registNo)
        }
        // Only Exception is caught, so Errors still propagate. A null data field gives
        // success(null).
        Result.success(ApiService.js(params).data)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/** Java form of [jsRequest] for `fire(...)`: `new JsRequestCoroutine(registNo, null)` runs it with the argument. */
class JsRequestCoroutine(private val registNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = jsRequest(registNo)
}
