package app.tasked

import app.api2.ApiService
import com.dalverio.base.utils.ToastHelper
import retrofit2.await

suspend fun TaskedDetailViewModel.searchImageFromMini() {
    try {
        val registNo = getRegistNo()

        val resp = ApiService.surveyApi.searchImageFromMini(registNo).await()

        miniFillImages.value = resp.data

    } catch (e: Exception) {
        // Any failure only shows a toast, and miniFillImages keeps its earlier value.
        ToastHelper.showError("获取待补传的影像失败")
    }
}
