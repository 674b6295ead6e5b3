/*
 * Loads ticket details for the view model's keyword, stores them on the view model and returns the
 * full response as a successful result.
 */
package app.issue

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.TicketDetail
import com.dalverio.base.model.BaseRes
import retrofit2.await

suspend fun queryTicketDetail(viewModel: TicketViewModel): Result<BaseRes<TicketDetail>> {
    val nBaseRes =  ApiService.feedbackApi.queryTicketDetail(mapOf("ticketCode" to viewModel.keyword)).await()
    // This must run before clientReply, which reads the ticket id from this data.
    viewModel.data = nBaseRes.data
    return Result.success(nBaseRes)
}

/** Java form of [queryTicketDetail] for `fire(...)`: `QueryTicketDetailCoroutine(viewModel, null)` runs it. */
class QueryTicketDetailCoroutine(private val viewModel: TicketViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = queryTicketDetail(viewModel)
}
