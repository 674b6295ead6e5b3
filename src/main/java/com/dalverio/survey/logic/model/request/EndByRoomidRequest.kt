/*
 * Pairs a staffUserId with an id; both are required constructor arguments.
 */
package com.dalverio.survey.logic.model.request

data class EndByRoomidRequest (

    var staffUserId:String,
    var id:String
)
