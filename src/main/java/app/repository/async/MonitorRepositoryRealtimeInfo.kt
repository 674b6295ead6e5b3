/*
 * Fetches real-time monitor info for the stored request and returns the response data as a success
 * Result.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.MonitorRealTimeRequest
import com.dalverio.survey.logic.model.response.MonitorInfoResponse
import retrofit2.await

/**
 * 实时监控数据仓库，负责从服务器获取实时监控信息
 * @param request 包含监控请求参数的MonitorRealTimeRequest对象
 */
class MonitorRepositoryRealtimeInfo(private val request: MonitorRealTimeRequest) {
    /**
     * 执行实时监控信息的获取操作
     * @return 返回包含MonitorInfoResponse数据的成功Result对象
     */
    suspend operator fun invoke(): Result<MonitorInfoResponse> {
        // A failed call throws from await instead of producing Result.failure.
        return Result.success(ApiService.taskApi.realtimeInfo(request).await().data)
    }
}
