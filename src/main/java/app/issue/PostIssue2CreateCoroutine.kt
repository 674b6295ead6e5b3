package app.issue

import app.api2.ApiService
import retrofit2.await

suspend fun postIssue2Create(viewModel: TicketViewModel): Result<Boolean> {
    ApiService.feedbackApi.createIssue(viewModel.issueRequest).await()
    // The response is discarded; success only means await() did not throw.
    return Result.success(true)
}
