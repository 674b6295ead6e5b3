/*
 * Fetches one list item's detail from the server and, for business numbers starting with "I", also
 * fetches the hasSupp flag. It stores the detail locally, marks the item offline when the local
 * store then holds its id, and republishes the list so the marker shows. The class wraps this as a
 * suspend function and ignores its scope argument.
 */
package verify

import app.api2.ApiService
import com.dalverio.survey.logic.model.entity.Verify
import com.dalverio.survey.logic.model.entity.VerifyDetail
import kotlinx.coroutines.CoroutineScope
import retrofit2.await

/**
 * Loads and stores the detail of one list item, then marks the item offline.
 */
class VerifyDetailLoadCoroutine(
    private val verify: Verify,
    private val viewModel: VerifyHomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.verifyDetailLoad(verify)
    }
}

private suspend fun VerifyHomeViewModel.verifyDetailLoad(verify: Verify) {
    try {
        val response = ApiService.verifyDetail(mapOf("id" to verify.id))
        if (verify.bussNo.startsWith("I", true)) {
            val data = response.data as VerifyDetail
            // This inner response shadows the outer one only inside the if block, so the insert
            // below stores the detail response.
            val response =
                ApiService.familyApi.getHasSupp(mapOf("bussNo" to verify.bussNo)).await()
            data.hasSupp = response.data as String
        }
        verifyDetailDao.insertDetail(response.data as VerifyDetail)
        // 标记当前条目的离线状态
        verify.offline = verifyDetailDao.countById(verify.id) > 0
        // 刷新页面，展示离线标记
        verifyListLiveData.l(verifyList)
    } catch (e: Exception) {
        // 加载失败时不做处理
    }
}
