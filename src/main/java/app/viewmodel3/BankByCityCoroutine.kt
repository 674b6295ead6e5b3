package app.viewmodel3

import app.api.ApiManager
import app.dao.BankDao

/**
 * Cached banks are returned if present. The network is hit only when this city has none.
 */
suspend fun BankDao.getBankByCity( city: String) = Result.success(getBanksByCity(city).ifEmpty {
    val map = mapOf("city" to city)
    ApiManager.getGatewayService().getBanks(map).await().also {
        deleteBanksByCity(city = city)
        insertBanks(it.data)
    }.data
})
