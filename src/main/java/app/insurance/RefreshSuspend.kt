/*
 * Reloads the first page of insurances inside a `liveData` builder for pull-to-refresh. It resets
 * the page to "1", replaces the view model's list with the fetched results and posts
 * `RefreshComplete`. When fewer than 10 items arrive it also posts `LoadMoreCompleteNoData`, then
 * emits `Unit` to wake observers.
 */
package app.insurance

import androidx.lifecycle.LiveDataScope
import app.viewmodel3.ErrorReporter
import com.dalverio.base.model.BaseRes
import com.dalverio.base.utils.DefaultErrorHandler
import com.dalverio.base.utils.RefreshState
import api.InsuranceApi
import com.dalverio.insurance.entity.Insurance
import com.dalverio.insurance.model.InsuranceRes

suspend fun LiveDataScope<Unit>.refreshSuspend(viewModel: InsuranceSelectViewModel) {
    viewModel.request.pageNo="1"
    val list: MutableList<Insurance> = ArrayList<Insurance>()
    try {
        val insuranceResBaseRes: BaseRes<InsuranceRes> = InsuranceApi.fetchList(viewModel.request)
        val appMainInfoList = insuranceResBaseRes.data.appMainInfoList
        list.addAll(appMainInfoList)
    } catch (e: Exception) {
        // A failed fetch still clears the existing list below, leaving it empty.
        ErrorReporter.reportError(e, null, 1, DefaultErrorHandler)
    }
    viewModel.insurances.clear()
    viewModel.insurances.addAll(list)
    viewModel.liveData.postValue(RefreshState.RefreshComplete)
    if(list.size<10){
        viewModel.liveData.postValue(RefreshState.LoadMoreCompleteNoData)
    }

    emit(Unit)
}
