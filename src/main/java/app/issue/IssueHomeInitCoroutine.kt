/*
 * Replaces the cached issue list with the server's copy, then always has the home activity load
 * issues; IssueHomeInitCoroutine wraps this for use with a coroutine scope.
 */
package app.issue

import app.api2.ApiService
import com.dalverio.base.database.IssueDatabase
import com.dalverio.base.utils.AppLogger
import com.dalverio.survey.ui.components.issue.IssueHomeActivity
import retrofit2.await

suspend fun initIssueHome(activity: IssueHomeActivity) {
    try {
        // A null or empty response leaves the existing cached rows in place.
        ApiService.normalApi.getIssueList().await().data.let { issues ->
            if (!issues.isNullOrEmpty()) {
                // Clearing first makes the table hold exactly the newly fetched issues.
                IssueDatabase.getInstance().issueDao.deleteAll()
                IssueDatabase.getInstance().issueDao.insertAll(issues)
            }
        }
    } catch (e: Exception) {
        AppLogger.instance.logThrowable(e, 10)
    } finally {
        // This runs in finally, so a network or database failure still loads whatever is cached.
        IssueHomeActivity.loadIssues(activity)
    }
}

/** Java form of [initIssueHome] for `runBackground(...)`: `IssueHomeInitCoroutine(activity, null)` runs it. */
class IssueHomeInitCoroutine(private val activity: IssueHomeActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = initIssueHome(activity)
}
