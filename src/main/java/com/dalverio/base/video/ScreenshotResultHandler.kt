/*
 * Handles the success flag of a screenshot request from the video activity. On success it shows a
 * progress dialog, vibrates, schedules the activity's dismiss runnable and, when the view model
 * has data, sends a "20009" socket request carrying the session state. On failure it only resets
 * the camera capture view.
 */
package com.dalverio.base.video

import com.dalverio.base.websocket.WebSocketRequest
import app.socket.SocketManager
import util.MainHandler
import com.blankj.utilcode.util.VibrateUtils

/**
 * 截图操作结果回调处理
 */
class ScreenshotResultHandler(private val activity: BaseTRTCVideoActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            activity.showDialog("正在截图")
            VibrateUtils.vibrate(500)
            // The dismiss runnable closes the dialog after 30 seconds unless the photo result
            // (20019) removes it first.
            MainHandler.postDelayed(activity.dismissRunnable, 30 * 1000L)

            // 发送 websocket 消息
            with(activity.viewModel) {
                if (hasData()) {
                    val data = this.data
                    val json = mapOf(
                        "type" to (sessionState.value ?: "")
                    )
                    val message = WebSocketRequest(
                        "20009", data.userId, data.staffUserId,
                        sessionId, System.currentTimeMillis(),
                        "1", json
                    )
                    SocketManager.sendMessage(message)
                }
            }
        } else {
            activity.cameraTakeView.resetState()
        }
    }
}
