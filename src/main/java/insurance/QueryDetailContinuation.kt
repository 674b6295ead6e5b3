/*
 * Loads one insurance's detail and risk-version configuration and stores both as JSON on the
 * entity. It then notifies resultEvent on the main dispatcher, saves the entity and emits true.
 * Any exception along the way is reported and emits false instead.
 */
package insurance

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.ToastUtils2
import com.dalverio.insurance.entity.Insurance
import app.api.ApiManager
import network.json.GsonProvider
import app.viewmodel3.ErrorReporter
import api.InsuranceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryDetailContinuation(
    private val insurance: Insurance,
    private val viewModel: InsuranceViewModel
) : suspend (LiveDataScope<Boolean>) -> Unit {

    override suspend fun invoke(receiver: LiveDataScope<Boolean>) {
        try {
            val detail = InsuranceApi.getInsuranceDetails(insurance.proposalNo)
            // The entity's own proposal number overwrites the one in the response before
            // serialising, so the stored JSON carries the local value.
            detail.data.appMainInfo.proposalNo = insurance.proposalNo
            insurance.data = GsonProvider.GSON.toJson(detail.data)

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
            viewModel.repository.updateAll(listOf(insurance))

            // Emitted only after the repository update returns, so true means the entity was
            // saved.
            receiver.emit(true)
        } catch (e: Exception) {
            // If the failure comes after data was set, the entity keeps the new data in memory but
            // is not saved.
            ErrorReporter.reportError(e, null, 1, ToastUtils2)

            receiver.emit(false)
        }
    }
}
