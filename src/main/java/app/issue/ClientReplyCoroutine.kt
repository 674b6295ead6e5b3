/*
 * Posts a reply to the view model's current ticket with the given content and the stored user
 * code, then returns success once the request completes.
 */
package app.issue

import app.api2.ApiService
import util.SpUtils
import retrofit2.await

suspend fun clientReply(vm: TicketViewModel, content: String): Result<Boolean> {
    ApiService.feedbackApi.replyTicket(
        mapOf(
            "ticketId" to vm.data.ticket.ticketId,
            "contentDetail" to content,
            "userCode" to (SpUtils.instance("userSP").getString("user_code") ?: "")
        )
    ).await()
    return Result.success(true)
}
