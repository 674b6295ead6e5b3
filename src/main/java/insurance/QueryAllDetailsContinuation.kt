/*
 * For each given insurance, downloads its detail and its risk-version configuration and stores
 * both as JSON strings on the entity. It then signals resultEvent on the main dispatcher and
 * writes the whole list back to the repository. Items are handled one after another, and the
 * receiver scope is not used.
 */
package insurance

import com.dalverio.insurance.entity.Insurance
import com.blankj.utilcode.util.LogUtils
import app.api.ApiManager
import network.json.GsonProvider
import kotlinx.coroutines.CoroutineScope
import api.InsuranceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryAllDetailsContinuation(
    private val insuranceList: List<Insurance>,
    private val viewModel: InsuranceViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        // Each iteration saves the entire list, so an n-item list causes n updateAll calls, each
        // carrying the items filled in so far.
        for (insurance in insuranceList) {
            try {
                val detail = InsuranceApi.getInsuranceDetails(insurance.proposalNo)
                insurance.data = GsonProvider.GSON.toJson(detail.data)

                // 获取editType值
                insurance.editType = detail.data.appMainInfo.editType

                // 获取部分配置信息
                val config = ApiManager.queryRiskVersion(
                    detail.data.appMainInfo.comCode,
                    detail.data.appMainInfo.applyClause,
                    detail.data.appMainInfo.riskCode
                )
                insurance.config = GsonProvider.GSON.toJson(config.data)

                // 更新页面
                withContext(Dispatchers.Main) { viewModel.resultEvent.value = Unit }

                // 更新数据库
                viewModel.repository.updateAll(insuranceList)
            } catch (e: Exception) {
                // A failure on one item is logged and the loop goes on. Fields set before the
                // failure stay on that entity, and a later iteration's updateAll still writes
                // them.
                LogUtils.e(e)
            }
        }
    }
}
