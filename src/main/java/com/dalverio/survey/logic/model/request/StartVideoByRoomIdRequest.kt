/*
 * Every field has a default, so it can be built empty and filled later.
 */
package com.dalverio.survey.logic.model.request

data class StartVideoByRoomIdRequest(
    var staffUserId: String = "",
    var userId: String = "",
    var channel: String = "1",
    var id: String = ""
)
