/*
 * Fetches banks for a province from the gateway on every call, with no cache read first. It
 * replaces that province's stored banks with the response before wrapping the list in
 * Result.success. The class exposes this to Java fire calls.
 */
package app.viewmodel3

import retrofit2.await
import app.api.ApiManager
import app.dao.BankDao

suspend fun BankDao.getBankByProvince( province: String) = Result.success(run {
    val map = mapOf("province" to province)
    ApiManager.getGatewayService().getBanks(map).await().also {
        deleteBanksByProvince(province = province)
        insertBanks(it.data)
    }.data
})

/** Java form of [getBankByProvince] for `fire(...)`: `BankByProvinceCoroutine(province, dao, null)`. */
class BankByProvinceCoroutine(private val province: String, private val dao: BankDao, completion: kotlin.coroutines.Continuation<*>?) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = dao.getBankByProvince(province)
}
