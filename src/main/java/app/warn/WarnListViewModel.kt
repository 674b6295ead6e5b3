/*
 * Keeps one reusable WarnListRequest for the signed-in surveyor. Each page load becomes a LiveData
 * whose block runs the fetch on the IO dispatcher. loadPage writes the page into the shared
 * request before the block starts. The loading LiveData brackets each fetch so a view can show
 * progress.
 */
package app.warn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.repository.async.WarnListFetch
import com.dalverio.survey.logic.model.request.WarnListRequest
import com.dalverio.survey.logic.model.response.PageNewModel
import com.dalverio.survey.logic.model.response.WarnListResponse
import kotlinx.coroutines.Dispatchers
import util.SpUtils

/**
 * Paging state of the warning list: [pageNum] is the page last asked for (the list's listener
 * resets it on refresh and advances it on load-more), and [loading] is true while a page loads.
 */
class WarnListViewModel : ViewModel() {
    var pageNum = 1

    /** The warnings of the signed-in surveyor. */
    val request = WarnListRequest(surveyorId = SpUtils.getInstance("userSP").getString("user_code") ?: "")

    val loading = MutableLiveData<Boolean>()

    /** Loads page [page] on the IO dispatcher; a failed request gives Result.failure. */
    fun loadPage(page: Int): LiveData<Result<PageNewModel<WarnListResponse>?>> {
        // The page is stored as a string on the one request object that every call shares and the
        // fetch reads.
        request.currentPage = page.toString()
        return liveData(Dispatchers.IO) {
            // postValue is used because this block runs on an IO thread, not the main thread.
            loading.postValue(true)
            val result = try {
                WarnListFetch(request)()
            } catch (e: Exception) {
                Result.failure(e)
            }
            loading.postValue(false)
            emit(result)
        }
    }
}
