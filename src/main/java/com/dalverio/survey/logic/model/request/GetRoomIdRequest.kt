/*
 * Request data for a room id by staff user; channel defaults to "1".
 */
package com.dalverio.survey.logic.model.request

data class GetRoomIdRequest(
    var staffUserId: String = "",
    var channel:String = "1"
)
