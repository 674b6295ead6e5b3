package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.NoticeDatailRequest
import retrofit2.await

/**
 * 协程
 */
suspend fun noticeInfo(
    data: NoticeDatailRequest
): Result<String?> {
    // Success is returned for any response code, even with null data.
    val info = ApiService.userApi.noticeDetail(data).await()
    return Result.success(info.data)
}
