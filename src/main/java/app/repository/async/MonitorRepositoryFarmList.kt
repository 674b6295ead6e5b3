package app.repository.async

import app.api2.ApiService
import retrofit2.await

/**
 * 养殖场列表获取的数据仓库实现
 * 负责从API获取养殖场信息
 */
class MonitorRepositoryFarmList(private val farmId: String) {
    /**
     * 执行请求并返回处理后的结果
     * @return 包含养殖场列表的成功结果
     */
    suspend operator fun invoke(): Result<List<Any>> {
        // 调用API获取养殖场信息，返回其中的数据
        return Result.success(ApiService.pictureApi.getFarmsBySurveyor(farmId).await().data)
    }
}
