/*
 * Sends the map to the survey API, wrapping the response data in success.
 */
package app.repository.async

import app.api2.ApiService
import retrofit2.await

/**
 * 协程
 */
suspend fun getSelfPic(
    map: HashMap<String, String>
): Result<Any?> {
    return Result.success(
        ApiService.surveyApi.selfPic(
            map
        ).await().data
    )
}
