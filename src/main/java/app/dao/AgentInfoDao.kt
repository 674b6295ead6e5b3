/*
 * Declares the agent cache's operations. The user-code defaults are evaluated on every call, so a
 * change of signed-in user is picked up without rebuilding the DAO.
 */
package app.dao

import app.calnovex.dao.UserPrefs
import com.dalverio.base.entity.AgentInfo

/**
 * Local cache of the agents offered for a company, risk and business nature. Rows are kept per
 * user, so deletes and queries default to the signed-in user's code. Implemented by
 * AgentInfoDaoImpl.
 */
interface AgentInfoDao {
    fun insertAll(agentInfos: List<AgentInfo>)

    /**
     * The delete matches all four keys, so it clears every agent of that company, risk and nature
     * for one user. When getCurrentUserCode returns null, the empty code is used instead.
     */
    fun deleteAgentInfos(
        comCode: String,
        riskCode: String,
        businessNature: String,
        userCode: String = UserPrefs.getCurrentUserCode() ?: ""
    )

    fun getAgentInfos(
        comCode: String,
        riskCode: String,
        businessNature: String,
        userCode: String = UserPrefs.getCurrentUserCode() ?: ""
    ): List<AgentInfo>

    /**
     * Same as insertAll, under the name the agent picker calls it by.
     */
    fun insertAgentInfos(agentInfos: List<AgentInfo>) = insertAll(agentInfos)

    /**
     * Same as getAgentInfos for the signed-in user, under the name the agent picker calls it by.
     */
    fun queryAgentInfos(comCode: String, riskCode: String, businessNature: String): List<AgentInfo> =
        getAgentInfos(comCode, riskCode, businessNature)
}
