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

/** Java form of [newsInfo] for `fire(...)`: `new NewsDetailCoroutine(args, null)` runs it with the arguments. */
class NewsDetailCoroutine(private val data: NewsDetailRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = newsInfo(data)
}
