/*
 * Loads kind items for the view model's risk code and clause version from the server, refreshing
 * the local table on the way, and reads that table instead when the request throws. Results reach
 * the LiveData scope as KeyValue lists, or as the empty list with a toast when nothing is found.
 */
package insurance.kindinfo

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.ToastHelper
import api.InsuranceApi
import com.dalverio.insurance.InsuranceDatabase
import com.dalverio.insurance.entity.KindItem
import retrofit2.await

class KindItemQuery(
    private val viewModel: KindInfoViewModel
) : suspend (LiveDataScope<List<KeyValue>>) -> Unit {

    override suspend fun invoke(collector: LiveDataScope<List<KeyValue>>) {
        val itemDao = InsuranceDatabase.getInstance().kindItemDao()

        try {
            val data = InsuranceApi.service().queryKindItems(
                mapOf(
                    "riskCode" to viewModel.riskCode,
                    "version" to viewModel.clauseVersion,
                )
            ).await().data
            // Cached rows for this risk code and version are deleted before the empty check, so an
            // empty server answer also clears the cache.
            itemDao.deleteByRiskAndVersion(viewModel.riskCode, viewModel.clauseVersion)
            if (data.isNullOrEmpty()) {
                ToastHelper.showError("险别查询为空")
                collector.emit(KeyValue.emptyKVs)
                return
            }

            collector.emit(
                data.map {
                    // Each item is stored while it is mapped, so the cache holds the same items
                    // that are emitted.
                    itemDao.insert(it)
                    it.toKV()
                }
            )
        } catch (e: Exception) {
            // 网络失败时退回本地缓存
            val kindItems = itemDao.queryByRiskAndVersion(
                viewModel.riskCode,
                viewModel.clauseVersion
            )
            if (kindItems.isNullOrEmpty()) {
                ToastHelper.showError("险别查询失败")
                collector.emit(KeyValue.emptyKVs)
                return
            }
            collector.emit(kindItems.map { it.toKV() })
        }
    }
}
