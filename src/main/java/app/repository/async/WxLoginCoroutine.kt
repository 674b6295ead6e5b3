/*
 * Logs in with a WX login request after filling it with the current province, city, district,
 * address, coordinates and device id, and returns the response data as a success. It has no
 * offline fallback, so an exception from await leaves wxLogin uncaught. WxLoginCoroutine wraps the
 * call as a no-argument suspend function.
 */
package app.repository.async

import app.api2.ApiService
import retrofit2.await
import com.dalverio.base.utils.city
import com.dalverio.base.utils.district
import com.dalverio.base.utils.fullAddress
import com.dalverio.base.utils.latitude
import com.dalverio.base.utils.longitude
import com.dalverio.base.utils.province
import com.dalverio.survey.logic.model.request.WXLoginRequest
import com.blankj.utilcode.util.DeviceUtils

suspend fun wxLogin(request: WXLoginRequest): Result<Any?> {
    request.province = province
    request.city = city
    request.district = district
    request.fulAddress = fullAddress
    request.latitude = latitude
    request.longitude = longitude
    request.deviceId = DeviceUtils.getUniqueDeviceId()
    val response = ApiService.normalApi.wxLogin(request).await()
    return Result.success(response.data)
}

/** Java form of [wxLogin] for `fire(...)`: `new WxLoginCoroutine(args, null)` runs it with the arguments. */
class WxLoginCoroutine(private val request: WXLoginRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = wxLogin(request)
}
