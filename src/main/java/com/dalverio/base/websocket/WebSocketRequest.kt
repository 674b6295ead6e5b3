/*
 * Mutable request payload whose id defaults to its construction time in milliseconds; @Keep stops
 * shrinkers from renaming its fields.
 */
package com.dalverio.base.websocket

import androidx.annotation.Keep

@Keep
data class WebSocketRequest(
	var code: String = "",
	var userId: String? = "",
	var staffUserId: String? = "",
	var videoSessionId: String? = "",    // 视频会话ID
	var id: Long = System.currentTimeMillis(),
	var channel: String = "1",
	var data: Any? = null,
)
