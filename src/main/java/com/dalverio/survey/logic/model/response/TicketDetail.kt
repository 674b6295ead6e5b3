/*
 * Bundles one Issue2Response with lists of TicketAccept and DetailLogs entries, all reassignable.
 */
package com.dalverio.survey.logic.model.response

data class TicketDetail(
    var ticket: Issue2Response,
    var accepts: List<TicketAccept>,
    var detailLogs: List<DetailLogs>
)
