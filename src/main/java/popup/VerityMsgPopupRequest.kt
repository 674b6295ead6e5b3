/*
 * As an extension on the popup, it reads the popup's lifecycleOwner and calls its sendMsgCode and
 * countdown directly.
 */
package popup

import androidx.lifecycle.lifecycleScope
import app.api.Networks
import com.dalverio.base.dialog.VerityMsgPopup
import com.dalverio.base.utils.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 请求短信验证码：成功则提示并启动倒计时，失败则提示错误信息。
 * The request runs on the IO dispatcher, and its result is observed against lifecycleOwner.
 */
fun VerityMsgPopup.requestMsgCode() {
    // Each call builds its own LiveData and observer, and the observer is removed when
    // lifecycleOwner is destroyed.
    Networks.fire(Dispatchers.IO) { sendMsgCode() }.observe(lifecycleOwner) { result ->
        if (result.isSuccess) {
            ToastHelper.showError("验证已发送，请注意查收")
            // 启动发送验证码的倒计时
            lifecycleOwner.lifecycleScope.launch { countdown(30) }
        } else {
            // A failure with no exception or a null message falls back to the fixed text, so a
            // toast is always shown.
            ToastHelper.showError(result.exceptionOrNull()?.message ?: "验证码发送失败")
        }
    }
}
