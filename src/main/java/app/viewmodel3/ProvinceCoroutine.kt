/*
 * Returns provinces from the cache and fetches them from the gateway only when none are stored. On
 * a fetch, all stored provinces are deleted and replaced. The class exposes this to Java fire
 * calls.
 */
package app.viewmodel3

import retrofit2.await
import app.api.ApiManager
import app.dao.BankDao

suspend fun BankDao.getProvince() = Result.success(getProvinces().ifEmpty {
    ApiManager.getGatewayService().getProvinces().await().apply {
        deleteProvinces()
        insertProvinces(this.data)
    }.data
})

/** Java form of [getProvince] for `fire(...)`: `new ProvinceCoroutine(dao, null)`. */
class ProvinceCoroutine(private val dao: BankDao, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = dao.getProvince()
}
