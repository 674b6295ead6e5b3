/*
 * Fetches the whole issue list as a single page, wrapped in a successful result, and exposes that
 * query as a suspend function object.
 */
package app.issue

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.Issue2Response
import com.dalverio.base.model.PageModel
import retrofit2.await

/**
 * A page size of Int.MAX_VALUE asks for every issue on page 1.
 */
suspend fun queryIssue2List(): Result<PageModel<Issue2Response>> =
    Result.success(ApiService.feedbackApi.queryIssueList(mapOf("pageNum" to 1, "pageSize" to Int.MAX_VALUE)).await().data)

/** Java form of [queryIssue2List] for `fire(...)`: `new IssueListSearch(null)` runs it. */
class IssueListSearch(completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = queryIssue2List()
}
