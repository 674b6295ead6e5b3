/*
 * Returns banks for a city from the local BankDao and goes to the gateway only when none are
 * cached. After a fetch, that city's stored rows are replaced with the response. The class lets
 * Java pass this to fire.
 */
package app.viewmodel3

import retrofit2.await
import app.api.ApiManager
import app.dao.BankDao

suspend fun BankDao.getBankByCity( city: String) = Result.success(getBanksByCity(city).ifEmpty {
    val map = mapOf("city" to city)
    ApiManager.getGatewayService().getBanks(map).await().also {
        deleteBanksByCity(city = city)
        insertBanks(it.data)
    }.data
})

/** Java form of [getBankByCity] for `fire(...)`: `new BankByCityCoroutine(dao, city, null)`. */
class BankByCityCoroutine(private val dao: BankDao, private val city: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = dao.getBankByCity(city)
}
