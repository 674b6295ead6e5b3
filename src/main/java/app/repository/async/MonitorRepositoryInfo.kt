/*
 * Wraps one monitorInfo call as a suspend function object; invoking it awaits the Retrofit call
 * and wraps its data in success.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.MonitorInfoRequest
import com.dalverio.survey.logic.model.response.MonitorInfoResponse
import retrofit2.await

/**
 * 用于获取监控信息。
 *
 * 该类负责从API服务获取监控数据，并返回一个包含MonitorInfoResponse的Result对象。
 *
 * @param request 监控信息请求对象，包含请求监控数据所需的参数。
 */
class MonitorRepositoryInfo(private val request: MonitorInfoRequest, completion: kotlin.coroutines.Continuation<*>? = null) : suspend () -> Result<Any?> {
    /**
     * 执行监控信息的请求。
     *
     * @return 一个包含MonitorInfoResponse的成功Result对象。
     */
    override suspend operator fun invoke(): Result<Any?> {
        // Nothing is caught here, so a failed call throws from await instead of returning a
        // failure.
        return Result.success(ApiService.taskApi.monitorInfo(request).await().data)
    }
}
