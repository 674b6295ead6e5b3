package popup

import com.dalverio.base.dialog.VerityMsgPopup
import kotlinx.coroutines.delay

/** 按钮倒数计时 */
suspend fun VerityMsgPopup.countdown(second: Int) {
    (this.btnQueryMobileCode).isEnabled = false
    // With second 3 the button shows 3秒, 2秒, 1秒, one second apart.
    repeat(second) {
        (this.btnQueryMobileCode).text = "${second - it}秒"
        delay(1000)
    }
    (this.btnQueryMobileCode).text = "重新获取"
    (this.btnQueryMobileCode).isEnabled = true
}

/** Java form of [countdown] for `launch(...)`: `new VerityMsgPopupCountdown(popup, seconds, null)` runs it. */
class VerityMsgPopupCountdown(private val popup: VerityMsgPopup, private val second: Int, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = popup.countdown(second)
}
