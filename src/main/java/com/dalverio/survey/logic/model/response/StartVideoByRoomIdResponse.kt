/*
 * Holds three mutable strings, sdkappid, roomId and userSig, as one data-class value.
 */
package com.dalverio.survey.logic.model.response

data class StartVideoByRoomIdResponse (
    var sdkappid: String,
    var roomId: String,
    var userSig: String
)
