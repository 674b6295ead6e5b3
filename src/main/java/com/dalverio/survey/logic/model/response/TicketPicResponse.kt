/*
 * Pairs a string data field with an integer id in one mutable value.
 */
package com.dalverio.survey.logic.model.response

data class TicketPicResponse (
    var data: String,
    var id: Int
)
