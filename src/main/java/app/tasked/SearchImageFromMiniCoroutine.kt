package app.tasked

import app.api2.ApiService
import com.dalverio.base.utils.ToastHelper
import retrofit2.await

suspend fun TaskedDetailViewModel.searchImageFromMini() {
    try {
        val registNo = getRegistNo()

        val resp = ApiService.surveyApi.searchImageFromMini(registNo).await()

        // Runs off the main thread (refreshImages launches it on IO), so the list is posted.
        miniFillImages.postValue(resp.data)

    } catch (e: Exception) {
        // Any failure only shows a toast, and miniFillImages keeps its earlier value.
        ToastHelper.showError("获取待补传的影像失败")
    }
}

/** [searchImageFromMini] as a coroutine block: `new SearchImageFromMiniCoroutine(viewModel, null)` launches it from Java. */
class SearchImageFromMiniCoroutine(
    private val viewModel: TaskedDetailViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.searchImageFromMini()
}
