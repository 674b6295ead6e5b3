/*
 * Refreshes locally stored insurance reference data (risk groups, companies, clauses, users and
 * agents) from the API when the service is created, then stops the service. onCreate runs the five
 * sync steps one after another on a single IO coroutine, and each step reads the dept code, user
 * code and token from the "userSP" preferences. Each step loads its local rows and asks
 * isCacheExpired whether they are empty or more than seven days old. A step fetches only when a
 * token is present and replaces the matching rows. markCacheUpdated then records the time in the
 * "insurance" preferences under the same key.
 */
package com.dalverio.base.service

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import app.api.ApiManager
import util.SpUtils

import com.dalverio.base.database.AgentInfoDatabase
import com.dalverio.base.database.ClauseInfoDatabase
import com.dalverio.base.database.CompanyDatabase
import com.dalverio.base.database.RiskDatabase
import com.dalverio.base.database.UserInfoDatabase
import com.dalverio.base.model.KeyValue
import com.dalverio.base.model.KeyValueKt.getBigRiskData
import com.dalverio.base.model.KeyValueKt.getSourceOfBusinessType

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsuranceService : LifecycleService() {

    override fun onCreate() {
        super.onCreate()
        // lifecycleScope is cancelled when the service is destroyed, so the sync stops if the
        // service goes away before stopSelf.
        lifecycleScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            // The steps are awaited in sequence, and one shared catch wraps them, so an exception
            // escaping any step skips all the steps after it.
            try {

                // 同步险类信息
                syncRisks()
                // 同步机构信息
                syncCompanies(
                    SpUtils.getSp("userSP")
                        .getString("user_dept_code") ?: ""
                )
                // 同步条款信息
                syncClauseInfo(
                    SpUtils.getSp("userSP")
                        .getString("user_dept_code") ?: ""
                )
                // 同步用户信息
                syncUserInfo(
                    SpUtils.getSp("userSP")
                        .getString("user_dept_code") ?: ""
                )
                // 同步经纪人信息
                syncAgentInfo(
                    SpUtils.getSp("userSP")
                        .getString("user_dept_code") ?: ""
                )
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            val endTime = System.currentTimeMillis()

            // Logs the elapsed milliseconds at level 4, for example 1200 if the sync started at
            // 1000 and ended at 2200.
            LogUtils.log(4, "承保缓存耗时", endTime - startTime)
            // Reached whether or not a step threw, so the service always ends after one pass.
            stopSelf()
        }
    }

    /**
     * Runs one cache check per entry of getBigRiskData, keyed by that entry's group code.
     */
    private suspend fun syncRisks() {
        getBigRiskData().forEach {
            val agentInfoDao =
                RiskDatabase.getInstance().riskDao()
            val list =
                agentInfoDao.getRisksByGroupCode(
                    it.key
                )
            // Group code "A" gives the key "risk" + "A", which is stored as "insurance_riskA".
            val cacheKey = "risk" + it.key
            // Inside this branch the timestamp is written after the try, whether the token was
            // empty, the request failed or rows were saved. The group is fetched again only once
            // seven days pass or its rows are empty.
            if (isCacheExpired(list, cacheKey)) {
                // 从网络获取数据
                try {
                    val token =
                        SpUtils.getSp("userSP")
                            .getString("user_token") ?: ""
                    if (token.isNotEmpty()) {
                        val response =
                            ApiManager.getRisksByGroup(it.key, true)
                        // Old rows for the group are deleted before the response rows are
                        // inserted, so the group holds only the latest server data.
                        agentInfoDao.deleteByGroupCode(
                            it.key
                        )
                        agentInfoDao.insertAll(
                            response.data
                        )
                    }
                } catch (e: Exception) {
                }
                // 更新缓存时间戳
                markCacheUpdated(cacheKey)
            }
        }
    }

    private suspend fun syncCompanies(comCode: String) {
        try {
            val companyDao =
                CompanyDatabase.getInstance().companyDao
            // The local lookup uses the dept and user codes from preferences rather than the
            // comCode parameter, which appears only in the cache key.
            val list =
                companyDao.getCompanies(1, SpUtils.getSp("userSP").getString("user_dept_code") ?: "", SpUtils.getSp("userSP").getString("user_code") ?: "")
            // Dept code "D1" and user code "U9" give "company-D1-U9".
            val cacheKey = "company-$comCode-${
                SpUtils.getSp("userSP")
                    .getString("user_code") ?: ""
            }"
            if (isCacheExpired(list, cacheKey)) {
                // 从网络获取数据
                val token =
                    SpUtils.getSp("userSP")
                        .getString("user_token") ?: ""
                if (token.isNotEmpty()) {
                    val response =
                        ApiManager.fetchDeptInfo(loginFilter = true)
                    // 处理数据
                    val companies = response.data
                    // Each returned row is tagged with the user code before it is saved.
                    companies.forEach { company ->
                        company.userCode = SpUtils.getSp("userSP").getString("user_code") ?: ""
                    }
                    // An empty response leaves the stored rows alone, but the timestamp below is
                    // still written because it sits outside this check.
                    if (companies.isNotEmpty()) {
                        companyDao.deleteCompaniesByUser(SpUtils.getSp("userSP").getString("user_code") ?: "")
                        companyDao.insertCompanies(companies)
                    }
                    // 更新缓存时间戳
                    markCacheUpdated(cacheKey)
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }


    private suspend fun syncClauseInfo(comCode: String) {
        val clauseInfoDao =
            ClauseInfoDatabase.getInstance().clauseInfoDao()
        // One cache entry and one request are made for each insurance key.
        KeyValue.insuranceKVs.forEach { kv ->
            // 检查缓存
            val cachedData = clauseInfoDao.getClausesWithLimit(comCode, kv.key, Int.MAX_VALUE, SpUtils.getSp("userSP").getString("user_code") ?: "")
            val cacheKey = "clause-$comCode-${
                SpUtils.getSp("userSP")
                    .getString("user_code") ?: ""
            }-${kv.key}"
            if (isCacheExpired(cachedData, cacheKey)) {
                // 从网络获取数据
                val token =
                    SpUtils.getSp("userSP")
                        .getString("user_token") ?: ""
                // Skips only the current key, and the loop goes on to the next one.
                if (token.isEmpty()) {
                    return@forEach
                }
                try {
                    val response =
                        ApiManager.getClauses(comCode, kv.key, true)
                    val clauses = response.data
                    // The timestamp is written only when clauses arrive, so a null or empty
                    // response is checked again on the next start.
                    if (clauses != null && clauses.isNotEmpty()) {
                        clauseInfoDao.deleteClauses(comCode, kv.key, SpUtils.getSp("userSP").getString("user_code") ?: "")
                        clauses.forEach {
                            try {
                                // The request parameters are stamped onto each row so that later
                                // lookups and deletes by the same comCode and key find them.
                                it.comCode = comCode
                                it.riskCode = kv.key
                            } catch (e: Exception) {
                                LogUtils.e(e)
                            }
                        }
                        clauseInfoDao.insertClauses(clauses)
                        // 更新缓存时间戳
                        markCacheUpdated(cacheKey)
                    }
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
        }
    }

    private suspend fun syncAgentInfo(comCode: String) {
        val agentInfoDao = AgentInfoDatabase.getInstance().agentInfoDao()
        
        // One request is made per pair of insurance key and business type, counting only types
        // with any set to true that are not old. For example, 3 keys and 2 such types give 6 cache
        // keys.
        for (kv in KeyValue.insuranceKVs) {
            for (business in getSourceOfBusinessType().filter { it.any == true && !it.isOld }) {
                // 检查缓存
                val cachedData = agentInfoDao.getAgentInfos(
                    comCode, 
                    kv.key, 
                    business.key
                )
                // Dept "D1", user "U9", key "K" and business "B" give "agent-D1-U9-K-B".
                val cacheKey = "agent-$comCode-${SpUtils.getSp("userSP").getString("user_code") ?: ""}-${kv.key}-${business.key}"
                if (isCacheExpired(cachedData, cacheKey)) {
                    // 从网络获取数据
                    val token =
                        SpUtils.getSp("userSP")
                            .getString("user_token") ?: ""
                    if (token.isEmpty()) {
                        // Moves on to the next business type of the same key.
                        continue
                    }
                    try {
                        val response = ApiManager.getAgentInfos(
                            comCode, 
                            kv.key, 
                            business.key,
                            true
                        )
                        
                        val agentInfos = response.data
                        // Null or empty responses leave both the rows and the timestamp unchanged.
                        if (agentInfos != null && agentInfos.isNotEmpty()) {
                            // 保存到数据库
                            // 先删除相关的旧数据
                            AgentInfoDatabase.getInstance().agentInfoDao().deleteAgentInfos(
                                comCode,
                                kv.key,
                                business.key
                            )
                            // 添加参数信息
                            agentInfos.forEach { agentInfo ->
                                agentInfo.comCode = comCode
                                agentInfo.riskCode = kv.key
                                // The key and business type are stored on each row so that
                                // getAgentInfos and deleteAgentInfos can match them by the same
                                // three values.
                                agentInfo.businessNature = business.key
                            }
                            
                            AgentInfoDatabase.getInstance().agentInfoDao().insertAll(agentInfos)
                            
                            // 更新缓存时间戳
                            markCacheUpdated(cacheKey)
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                }
            }
        }
    }


    private suspend fun syncUserInfo(comCode: String) {
        val userInfoDao = UserInfoDatabase.getInstance().userInfoDao()
        // 检查缓存
        val cachedData = userInfoDao.getUsers(comCode, SpUtils.getSp("userSP").getString("user_code") ?: "")
        val cacheKey = "user-$comCode-${SpUtils.getSp("userSP").getString("user_code") ?: ""}"
        // Unlike the per-key steps, users are cached under a single key for each dept and user
        // pair.
        if (isCacheExpired(cachedData, cacheKey)) {
            // 从网络获取数据
            val token =
                SpUtils.getSp("userSP")
                    .getString("user_token") ?: ""
            if (token.isEmpty()) {
                // A missing token ends the whole step, since only one request is made here.
                return
            }
            try {
                val response = ApiManager.getUsers(comCode, true)
                val userInfos = response.data
                if (userInfos != null && userInfos.isNotEmpty()) {
                    // Runs before the insert, with the same comCode and user code used for the
                    // lookup.
                    UserInfoDatabase.getInstance().userInfoDao().updateUserInfo(comCode, SpUtils.getSp("userSP").getString("user_code") ?: "")
                    userInfos.forEach {
                        // Stamps comCode on each row so that getUsers with the same comCode finds
                        // them.
                        it.comCode = comCode
                    }
                    UserInfoDatabase.getInstance().userInfoDao().insertAll(userInfos)
                    // 更新缓存时间戳
                    markCacheUpdated(
                        cacheKey
                    )
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }


    /**
     * An empty list counts as expired whatever the stored time, so data that was never loaded is
     * always fetched.
     */
    fun isCacheExpired(list: List<Any?>, key: String): Boolean {
        if (list.isEmpty()) {
            return true
        }
        // A key that was never written reads as 0, which is always at least seven days in the
        // past.
        val lastUpdate = SpUtils.getSp("insurance")
            .getLong("insurance_$key", 0L)
        // 604800000 equals 7 × 24 × 3600 × 1000 ms. An update six days ago is 518400000 ms old,
        // which is under the limit, so the method returns false.
        val currentTime = System.currentTimeMillis()
        // 7 days
        return currentTime - lastUpdate >= 604800000L
    }

    /**
     * Writes under the same "insurance_" prefixed key that isCacheExpired reads, so a key passed
     * here resets that entry's seven-day window.
     */
    fun markCacheUpdated(key: String) {
        SpUtils.getSp("insurance")
            .putLong("insurance_$key", System.currentTimeMillis())
    }
}
