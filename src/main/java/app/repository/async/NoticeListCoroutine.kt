/*
 * Fetches a page of notices from the user API using the news list request type.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.NewsListRequest
import com.dalverio.survey.logic.model.response.NoticeBean
import com.dalverio.survey.logic.model.response.PageNewModel
import retrofit2.await

/**
 * 协程
 */
suspend fun noticeList(
    data: NewsListRequest
): Result<PageNewModel<NoticeBean>?> {
    // Null response data still yields a success.
    return Result.success(ApiService.userApi.noticeList(data).await().data)
}
