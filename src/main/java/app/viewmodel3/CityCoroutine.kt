/*
 * Returns cities for a province from the cache. On a miss, it fetches them from the gateway, maps
 * each one to a BankCity tagged with the province, replaces that province's stored rows and
 * returns the mapped list. The class wraps this for Java fire calls.
 */
package app.viewmodel3

import retrofit2.await
import app.api.ApiManager
import app.dao.BankDao
import com.dalverio.base.entity.BankCity

suspend fun BankDao.getCity( province: String) = Result.success(getCitiesByProvince(province).ifEmpty {
    val map = mapOf("province" to province)
    ApiManager.getGatewayService().getCities(map).await().let {
        deleteCitiesByProvince(province = province)
        val cities = it.data.map { city ->
            BankCity(province, city.city)
        }
        insertCities(cities)
        cities
    }
})

/** Java form of [getCity] for `fire(...)`: `new CityCoroutine(dao, province, null)`. */
class CityCoroutine(private val dao: BankDao, private val province: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = dao.getCity(province)
}
