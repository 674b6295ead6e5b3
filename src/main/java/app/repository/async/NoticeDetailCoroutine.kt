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

/** Java form of [noticeInfo] for `fire(...)`: `new NoticeDetailCoroutine(args, null)` runs it with the arguments. */
class NoticeDetailCoroutine(private val data: NoticeDatailRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = noticeInfo(data)
}
