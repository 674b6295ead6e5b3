package com.dalverio.base.video

import com.dalverio.base.websocket.WebSocketRequest
import app.socket.SocketManager
import util.MainHandler
import util.getVibrator
import util.mapOfPair

/**
 * 截图操作结果回调处理
 */
class ScreenshotResultHandler(private val activity: BaseTRTCVideoActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            activity.showDialog("正在截图")
            val vibrator = getVibrator()
            vibrator?.vibrate(500)
            // The timeout runnable is posted 30 seconds after the dialog is shown. Removing it
            // before it fires is left to whoever holds it.
            MainHandler.postDelayed(activity.timeoutRunnable, 30 * 1000L)

            // 发送 websocket 消息
            with(activity.viewModel) {
                if (hasData()) {
                    val data = data3
                    // A null session state is sent as an empty type string.
                    val json = mapOfPair(
                        "type" to (sessionState.value ?: "")
                    )
                    val message = WebSocketRequest(
                        "20009", data.userId, data.staffUserId,
                        sessionIdText, System.currentTimeMillis(),
                        "1", json
                    )
                    SocketManager.sendMessage(message)
                }
            }
        } else {
            // On failure, no dialog, vibration or message is produced; only the screenshot state
            // is reset.
            activity.screenshotHandler.reset()
        }
    }
}
