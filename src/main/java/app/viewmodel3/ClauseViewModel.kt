/*
 * Gets the clause version config for a clause, company and risk code as a JSON string. On success,
 * the response data is serialized with Gson and written to the local clause table under the
 * current user code. If any exception is thrown, the cached config for the same keys and user is
 * returned instead.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import app.api.ApiManager
import com.dalverio.base.database.ClauseInfoDatabase
import com.dalverio.base.utils.orDefaultEmpty
import network.json.GsonProvider
import util.SpUtils

/**
 * 条款版本接口
 */
class ClauseViewModel : ViewModel() {

    suspend fun fetchClause(clauseCode: String, companyCode: String, riskCode: String): String {
        try {
            val res = ApiManager.queryRiskVersion(clauseCode, companyCode, riskCode)
            val json = GsonProvider.GSON.toJson(res.data)
            val clauseInfoDao = ClauseInfoDatabase.getInstance().clauseInfoDao()
            clauseInfoDao.updateClauseConfig(json,
                clauseCode,
                companyCode,
                riskCode,
                SpUtils.getInstance("userSP").getString("user_code") ?: "")

            return json
        } catch (e: Exception) {
            // 请求失败时使用本地缓存
        }
        // Reached only when the request or the cache update threw. The first cached row's config
        // is used, and orDefaultEmpty covers the case where no row exists.
        val clauseInfoDao = ClauseInfoDatabase.getInstance().clauseInfoDao()
        val clauseInfo = clauseInfoDao.getClauses(clauseCode,
            companyCode,
            riskCode,
            SpUtils.getInstance("userSP").getString("user_code") ?: "")
            .firstOrNull()
        var unused = clauseInfo?.config.orDefaultEmpty()
        return unused
    }
}
