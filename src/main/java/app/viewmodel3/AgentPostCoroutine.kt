/*
 * Loads agent choices for an org, risk code and business nature into a LiveData. It tries a server
 * fetch first and falls back to locally cached agents when any step of that fetch throws. The
 * class wraps the extension as a suspend function value for Java liveData builders.
 */
package app.viewmodel3

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import com.dalverio.base.database.AgentInfoDatabase
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.ToastHelper
import com.blankj.utilcode.util.LogUtils

suspend fun LiveDataScope<List<KeyValue>>.postAgentInfo(orgId: String, riskCode: String, giConstants: String) {
    try {
        val db = AgentInfoDatabase.getInstance()
        val dao = db.agentInfoDao()
        try {
            ApiManager.getAgentInfos(orgId, riskCode, giConstants, false).data.also {
                // Rows for the same three keys are cleared first, so the cache holds only the
                // latest response.
                dao.deleteAgentInfos(orgId, riskCode, giConstants)
                // Each record is stamped with the query keys, so the inserted rows carry the same
                // keys that the delete and fallback query are called with.
                it.forEach { info ->
                    info.comCode = orgId
                    info.riskCode = riskCode
                    info.businessNature = giConstants
                }
                dao.insertAgentInfos(it)
                if (it.isNullOrEmpty()) {
                    ToastHelper.showError("代理人查询为空")
                    emit(KeyValue.emptyKVs)
                } else {
                    emit(it.map { item -> KeyValue(item.agentCode, item.agentName, item.agreementNo) })
                }
            }
        } catch (e: Exception) {
            // Request failed: fall back to the locally cached agents
            LogUtils.e(e)
            val queryAgentInfos = dao.queryAgentInfos(orgId, riskCode, giConstants)
            if (queryAgentInfos.isNullOrEmpty()) {
                ToastHelper.showError("代理人查询失败")
                emit(KeyValue.emptyKVs)
            } else {
                emit(queryAgentInfos.map { item -> KeyValue(item.agentCode, item.agentName, item.agreementNo) })
            }
        }
    } catch (e: Exception) {
        // Reached when opening the database or the fallback read fails. The error is logged and
        // reported, and an empty list is emitted so observers still receive a value.
        LogUtils.e(e)
        e.report()
        emit(KeyValue.emptyKVs)
    }
}

/** Java form of [postAgentInfo] for `liveData(...)`: `new AgentPostCoroutine(orgId, riskCode, giConstants, null)`. */
class AgentPostCoroutine(
    private val orgId: String, private val riskCode: String, private val giConstants: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<List<KeyValue>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<KeyValue>>) = scope.postAgentInfo(orgId, riskCode, giConstants)
}
