/*
 * Builds clause choices for an org and risk code. It reads the local clause table first and
 * fetches from the server only when that limited read is empty. Whatever the fetch does, the
 * emitted list comes from a second read of the table, and any error outside the fetch emits an
 * empty list instead.
 */
package app.viewmodel3

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import com.dalverio.base.database.ClauseInfoDatabase
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.ToastHelper
import com.blankj.utilcode.util.LogUtils

suspend fun LiveDataScope<List<KeyValue>>.postClauseInfo(
    orgId: String, riskCode: String
) {
    try {
        val db = ClauseInfoDatabase.getInstance()
        val dao = db.clauseInfoDao()
        val initData = dao.getClausesWithLimit(orgId, riskCode)
        // Only fetch from the server when nothing is cached locally
        if (initData.isNullOrEmpty()) {
            try {
                ApiManager.getClauses(
                    orgId,
                    riskCode, isExecuteDto = false
                ).data.let {
                    // An empty or null response leaves the table untouched instead of clearing it.
                    if (!it.isNullOrEmpty()) {
                        dao.deleteClauses(orgId, riskCode)
                        it.forEach { info ->
                            info.comCode = orgId
                            info.riskCode = riskCode
                        }
                        dao.insertClauses(it)
                    }
                }
            } catch (e: Exception) {
                // A fetch failure only shows a toast with its message, and the re-read below still
                // runs.
                ToastHelper.showError(CommonUtils.orDefaultEmpty(e.message))
            }
        }
        dao.getClausesWithLimit(orgId, riskCode).let {
            // Each clause becomes a KeyValue of version and clause name, with null fields turned
            // into empty strings and the whole record kept as the third value.
            emit(it.map { item -> KeyValue(item.version ?: "", item.clauseName ?: "", item) })
        }
    } catch (e: Exception) {
        e.report()
        LogUtils.e(e)
        emit(KeyValue.emptyKVs)
    }
}

/** Java form of [postClauseInfo] for `liveData(...)`: `new ClausePostCoroutine(orgId, riskCode, null)`. */
class ClausePostCoroutine(private val orgId: String, private val riskCode: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<List<KeyValue>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<KeyValue>>) = scope.postClauseInfo(orgId, riskCode)
}
