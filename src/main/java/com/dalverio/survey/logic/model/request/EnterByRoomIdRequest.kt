/*
 * Request data naming the staff user and video room; userId defaults empty, channel "1".
 */
package com.dalverio.survey.logic.model.request

data class EnterByRoomIdRequest(
    var staffUserId: String,
    var videoRoomId: String,
    var userId: String = "",
    var channel:String = "1"
)
