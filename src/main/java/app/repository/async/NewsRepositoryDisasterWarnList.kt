/*
 * Loads one page of disaster warnings for the stored request.
 */
package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.DisasterListResponse
import com.dalverio.survey.logic.model.request.DisasterListRequest
import com.dalverio.survey.logic.model.response.BasePageResponse
import retrofit2.await

/**
 * 灾害预警列表获取的数据仓库实现
 * 负责从API获取灾害预警信息
 */
class NewsRepositoryDisasterWarnList(private val request: DisasterListRequest) {
    /**
     * 执行请求并返回处理后的结果
     * @return 包含灾害预警分页响应的成功结果
     */
    suspend operator fun invoke(): Result<BasePageResponse<DisasterListResponse>> {
        // The whole awaited paged response is returned rather than a data field; any call failure
        // is thrown, not returned as a failure.
        return Result.success(ApiService.breedingApi.disasterWarnList(request).await())
    }
}
