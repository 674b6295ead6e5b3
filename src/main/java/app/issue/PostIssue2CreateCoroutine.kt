/*
 * Sends the view model's issue request to create an issue and returns success once the call
 * completes; a failed call surfaces as the exception thrown by await rather than as a failure
 * result.
 */
package app.issue

import app.api2.ApiService
import retrofit2.await

suspend fun postIssue2Create(viewModel: TicketViewModel): Result<Boolean> {
    ApiService.feedbackApi.createIssue(viewModel.issueRequest).await()
    return Result.success(true)
}

/** Java form of [postIssue2Create] for `fire(...)`: `PostIssue2CreateCoroutine(viewModel, null)` runs it. */
class PostIssue2CreateCoroutine(private val viewModel: TicketViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = postIssue2Create(viewModel)
}
