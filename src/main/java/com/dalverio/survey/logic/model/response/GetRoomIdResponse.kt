/*
 * Wraps the single videoSessionId string of a response in a mutable property.
 */
package com.dalverio.survey.logic.model.response

data class GetRoomIdResponse (
    var videoSessionId:String
)
