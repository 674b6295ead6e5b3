/*
 * Requests the monitor list for the stored request and wraps the awaited data in success.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.GetMonitorListRequest
import retrofit2.await

/**
 * 监控列表数据仓库类，负责处理监控列表相关的网络请求
 */
class MonitorRepositoryList(private val request: GetMonitorListRequest, completion: kotlin.coroutines.Continuation<*>? = null) : suspend () -> Result<Any?> {
    /**
     * 执行获取监控列表的网络请求
     * @return 包含监控列表数据的成功Result对象
     */
    override suspend operator fun invoke(): Result<Any?> {
        // Errors from await propagate as exceptions, not as a failure Result.
        return Result.success(ApiService.taskApi.getMonitorList(request).await().data)
    }
}
