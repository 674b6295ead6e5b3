/*
 * Holds a single mutable staffUserId string as the enter-room response.
 */
package com.dalverio.survey.logic.model.response

data class EnterRoomResponse(
    var staffUserId:String
)
