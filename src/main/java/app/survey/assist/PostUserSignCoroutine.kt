/*
 * Posts a user signature parameter together with the stored user name and code, and emits the
 * response data or the exception as a Result. PostUserSignTask wraps the same call as a suspend
 * function object, so it can be passed where such a block is expected.
 */
package app.survey.assist

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await
import util.SpUtils
import com.dalverio.survey.logic.model.response.BaseObjResponse

internal suspend fun LiveDataScope<Result<Any?>>.postUserSign(param: String) {
    try {
        // A user name or code missing from the "userSP" preferences becomes an empty string;
        // paramType is always "0".
        val p = mapOf(
            "paramType" to "0",
            "userName" to (SpUtils.getSp("userSP").getString("user_name") ?: ""),
            "userCode" to (SpUtils.getSp("userSP").getString("user_code") ?: ""),
            "param" to param,
        )
        val res = ApiService.normalApi.signUser(p).await() as BaseObjResponse<*>
        emit(Result.success(res.data))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}

/** Java form of [postUserSign] for `liveData(...)`: `new PostUserSignTask(text, null)` posts the signature. */
class PostUserSignTask(private val param: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<Result<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<Any?>>) = scope.postUserSign(param)
}
