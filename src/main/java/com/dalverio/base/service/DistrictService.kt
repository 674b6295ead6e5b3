/*
 * Refreshes a local cache of districts, kept in levels "1" to "4", from the API whenever a level's
 * cache is empty or more than a week old, then stops the service. onCreate reads all four levels
 * at once, asks shouldRefreshLevel about each one, starts a parallel network request for every
 * stale level, and then replaces the cached rows with the results. markLevelFetched writes the
 * per-level timestamp that shouldRefreshLevel reads. Any exception the coroutine does not catch
 * goes to ErrorHandler, which logs it.
 */
package com.dalverio.base.service

import androidx.lifecycle.LifecycleService
import app.api.ApiManager
import com.dalverio.base.database.DistrictDatabase
import com.dalverio.base.entity.District
import com.dalverio.base.model.BaseArrayRes
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.SpUtils

class DistrictService : LifecycleService() {

    override fun onCreate() {
        super.onCreate()
        //启动一个协程
        lifecycleScope.launch(ErrorHandler()) {
            val districtDao = DistrictDatabase.getInstance().getDistrictDao()

            // 用 async 并发地读取四个层级的缓存
            val d1 = async(Dispatchers.IO) { districtDao.queryDistricts("1", "%%", Int.MAX_VALUE) }
            val d2 = async(Dispatchers.IO) { districtDao.queryDistricts("2", "%%", Int.MAX_VALUE) }
            val d3 = async(Dispatchers.IO) { districtDao.queryDistricts("3", "%%", Int.MAX_VALUE) }
            val d4 = async(Dispatchers.IO) { districtDao.queryDistricts("4", "%%", Int.MAX_VALUE) }

            val districts1 = d1.await()
            val districts2 = d2.await()
            val districts3 = d3.await()
            val districts4 = d4.await()

            val fetchList = mutableListOf<Deferred<BaseArrayRes<District>>>()
            // 与 fetchList 一一对应的层级
            val fetchLevels = mutableListOf<String>()

            // The timestamp is written as soon as the request is started, before its response is
            // known.
            if (shouldRefreshLevel(districts1, "1")) {
                fetchList += async(Dispatchers.IO) {
                    ApiManager.getDistricts(mapOf("districtCode" to "", "districtlevel" to "1"), true)
                }
                fetchLevels += "1"
                markLevelFetched("1")
            }
            if (shouldRefreshLevel(districts2, "2")) {
                fetchList += async(Dispatchers.IO) {
                    ApiManager.getDistricts(mapOf("districtCode" to "", "districtlevel" to "2"), true)
                }
                fetchLevels += "2"
                markLevelFetched("2")
            }
            if (shouldRefreshLevel(districts3, "3")) {
                fetchList += async(Dispatchers.IO) {
                    ApiManager.getDistricts(mapOf("districtCode" to "", "districtlevel" to "3"), true)
                }
                fetchLevels += "3"
                markLevelFetched("3")
            }
            if (shouldRefreshLevel(districts4, "4")) {
                fetchList += async(Dispatchers.IO) {
                    ApiManager.getDistricts(mapOf("districtCode" to "", "districtlevel" to "4"), true)
                }
                fetchLevels += "4"
                markLevelFetched("4")
            }

            // 并行等待结果并在 IO 线程里写缓存
            withContext(Dispatchers.IO) {
                // fetchLevels gets a level each time fetchList gets a request, so the same index
                // pairs each response with its level; responses are awaited in the order they were
                // added.
                fetchList.forEachIndexed { idx, deferred ->
                    val rsp = deferred.await()
                    val data = rsp.data
                    if (!data.isNullOrEmpty()) {
                        // 清掉旧的这个层级
                        val levelStr = fetchLevels[idx]
                        districtDao.deleteByLevel(levelStr)
                    }
                    // 插入新数据（即便空数组也无妨）
                    districtDao.insertAll(data)
                }
            }

            stopSelf()
        }

    }

    /**
     * Returns true when the cached list is empty or the stored timestamp is at least seven days
     * old.
     */
    private fun shouldRefreshLevel(list: List<District>, level: String): Boolean {
        // 如果缓存不为空，就看是否过期
        if (list.isNotEmpty()) {
            // A level that has never been stamped reads as 0, which is always older than a week
            // ago, so it is fetched.
            val last = SpUtils.getInstance().getLong("District_level_$level", 0L)
            // 7 × 24 × 60 × 60 = 604800 as an Int; multiplying by 1000L gives 604,800,000 ms as a
            // Long.
            val oneWeekAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
            if (last > oneWeekAgo) {
                // 缓存新鲜，不用拉
                return false
            }
        }
        return true
    }

    private fun markLevelFetched(level: String) {
        SpUtils.getInstance().put("District_level_$level", System.currentTimeMillis())
    }

    /**
     * Because it registers under the CoroutineExceptionHandler key, passing it to launch makes it
     * receive the coroutine's uncaught exceptions.
     */
    class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            //处理崩溃信息
            LogUtils.e(exception)
        }
    }

}
