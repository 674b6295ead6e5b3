package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.NewsDetailRequest
import retrofit2.await

/**
 * 协程
 */
suspend fun newsInfo(
    data: NewsDetailRequest
): Result<String?> {
    // Response code is not checked; null data still returns success.
    val info = ApiService.userApi.newsDetail(data).await()
    return Result.success(info.data)
}
