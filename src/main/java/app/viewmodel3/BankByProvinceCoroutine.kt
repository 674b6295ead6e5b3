package app.viewmodel3

import retrofit2.await
import app.api.ApiManager
import app.dao.BankDao

/**
 * Unlike the city lookup, this always fetches and then refreshes the province's cache.
 */
suspend fun BankDao.getBankByProvince( province: String) = Result.success(run {
    val map = mapOf("province" to province)
    ApiManager.getGatewayService().getBanks(map).await().also {
        deleteBanksByProvince(province = province)
        insertBanks(it.data)
    }.data
})
