package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.NewsListRequest
import com.dalverio.survey.logic.model.response.NewsBean
import com.dalverio.survey.logic.model.response.PageNewModel
import retrofit2.await

/**
 * 协程
 */
suspend fun newsList(
    data: NewsListRequest
): Result<PageNewModel<NewsBean>?> {
    // Any response code yields success; thrown exceptions reach the caller uncaught.
    return Result.success(ApiService.userApi.newsList(data).await().data)
}

/** Java form of [newsList] for `fire(...)`: `new NewsListCoroutine(args, null)` runs it with the arguments. */
class NewsListCoroutine(private val data: NewsListRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = newsList(data)
}
