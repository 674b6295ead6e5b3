/*
 * Sends uuid and the entered picCode to checkImageCode, then returns success(true) once the
 * awaited call completes, whatever its body holds.
 */
package popup

import app.api.ApiManager
import com.dalverio.base.dialog.VerityPicPopup
import retrofit2.await

/**
 * 校验图形验证码
 */
suspend fun VerityPicPopup.checkImageCode(): Result<Boolean> {
    ApiManager.getMainService()
        .checkImageCode(mapOf("uuid" to uuid, "picCode" to imageCode))
        .await()
    return Result.success(true)
}
