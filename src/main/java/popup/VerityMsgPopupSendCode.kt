/*
 * Posts the popup's userCode to sendMobileCode and returns the response data's string form as a
 * success Result.
 */
package popup

import app.api.ApiManager
import com.dalverio.base.dialog.VerityMsgPopup
import retrofit2.await

/**
 * 发送短信验证码
 */
suspend fun VerityMsgPopup.sendMsgCode(): Result<String> {
    val result = ApiManager.getMainService()
        .sendMobileCode(mapOf("userCode" to this.userCode))
        .await().data.toString()
    return Result.success(result)
}
