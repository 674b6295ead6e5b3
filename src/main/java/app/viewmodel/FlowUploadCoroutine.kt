/*
 * Reports growth of a cumulative flowSize to the server at most once per day. Two preference
 * entries, the last upload time and the last reported size, serve as a checkpoint. Only the
 * difference since that checkpoint is sent.
 */
package app.viewmodel

import app.api2.ApiService
import util.SpUtils
import retrofit2.await

class FlowUploadCoroutine(private val flowSize: Float) {
    suspend fun upload() {
        val flowUploadTime = SpUtils.getInstance().getLong("flowUploadTime", 0L)
        val flowUploadValue = SpUtils.getInstance().sharedPreferences.getFloat("flowUploadValue", 0f)
        // The window is 86,400,000 ms. A missing time defaults to 0, so the first call always
        // passes this check.
        if (System.currentTimeMillis() - flowUploadTime <= 24 * 60 * 60 * 1000) return

        val diff = flowSize - flowUploadValue

        // For example, flowSize 5.5 with a stored 3.0 posts 2.5. A diff of 1 or less records
        // nothing, so a later call checks again.
        if (diff > 1) {
            val params = mapOf<String, Any?>(
                "userCode" to (SpUtils.getSpByName("userSP").getString("user_code") ?: ""),
                "userName" to (SpUtils.getSpByName("userSP").getString("user_name") ?: ""),
                "flowSize" to diff
            )
            try {
                ApiService.normalApi.postFlowSize(params).await()
            } catch (e: Exception) {
                // a failed upload is ignored; the recorded values are reset either way
            }

            // The checkpoint advances even when the post failed, so that delta is never resent.
            SpUtils.getInstance().putLong("flowUploadTime", System.currentTimeMillis())
            SpUtils.getInstance().sharedPreferences.edit().putFloat("flowUploadValue", flowSize).apply()
        }
    }
}
