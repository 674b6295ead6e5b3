/*
 * Logs a user in by filling the request with the current location fields and the device id,
 * sending it to the server and wrapping the reply's data in a Result. If the call throws and
 * CommonUtils.isNetworkError accepts the exception, login falls back to the locally stored user.
 * LoginCoroutine wraps the call as a no-argument suspend function.
 */
package app.repository.async

import app.api2.ApiService
import retrofit2.await
import app.util.CommonUtils
import com.dalverio.base.utils.city
import com.dalverio.base.utils.district
import com.dalverio.base.utils.fullAddress
import com.dalverio.base.utils.latitude
import com.dalverio.base.utils.longitude
import com.dalverio.base.utils.province
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.request.LoginRequest
import com.blankj.utilcode.util.DeviceUtils

suspend fun login(request: LoginRequest): Result<Any?> {
    var result: Result<Any?>
    CommonUtils.isNetworkAvailable()
    try {
        request.province = province
        request.city = city
        request.district = district
        request.fulAddress = fullAddress
        request.latitude = latitude
        request.longitude = longitude
        request.deviceId = DeviceUtils.getUniqueDeviceId()
        val response = ApiService.normalApi.login(request).await()
        result = Result.success(response.data)
    } catch (e: Exception) {
        // The offline login succeeds only if a stored user has this code and its password exactly
        // equals the request's; that user is marked comeFromLocal. A missing user or a wrong
        // password gives a failure with a fixed message, and any other exception is returned as it
        // is.
        if (CommonUtils.isNetworkError(e)) {
            // 网络出错时使用本地保存的账号离线登录
            result = AppDatabase.getDatabase().userDao().findUserByCode(request.userCode)?.takeIf { it.password == request.passWord }
                ?.apply { comeFromLocal = true }
                ?.let { Result.success(it) }
                ?: Result.failure(RuntimeException("网络出错，离线登录失败！"))
        } else {
            result = Result.failure(e)
        }
    }
    return result
}

/** Java form of [login] for `fire(...)`: `new LoginCoroutine(args, null)` runs it with the arguments. */
class LoginCoroutine(private val request: LoginRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = login(request)
}
