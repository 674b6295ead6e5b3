/*
 * Fetches guide map data, returning only the response's data list.
 */
package app.repository.async

import app.api2.ApiService
import retrofit2.await

/**
 * 获取引导图数据
 */
suspend fun selectGuideMapResp(): Result<List<*>> {
    return Result.success(ApiService.imageApi.getGuideMap().await().data)
}
