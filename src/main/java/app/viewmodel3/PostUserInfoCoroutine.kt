/*
 * Loads the users for a company code from the server, replaces that company's cached rows in the
 * local database with them, and emits them as code/name pairs. If the fetch or the cache write
 * fails, the cached rows for the same code are emitted instead. Every failure path, including
 * failing to open the database, ends by emitting an empty list.
 */
package app.viewmodel3

import androidx.lifecycle.LiveDataScope
import app.api.ApiManager
import app.dao.UserInfoDao
import com.dalverio.base.database.UserInfoDatabase
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.ToastHelper

suspend fun LiveDataScope<List<KeyValue>>.postUserInfo(comCode: String) {
    val userInfoDao: UserInfoDao
    try {
        // The DAO is obtained separately so the fallback can reuse it; without a database there is
        // no cache to fall back on, so the function emits an empty list and stops.
        userInfoDao = UserInfoDatabase.getInstance().userInfoDao()
    } catch (e: Exception) {
        com.blankj.utilcode.util.LogUtils.e(e)
        emit(KeyValue.emptyKVs)
        return
    }
    try {
        val users = ApiManager.getUsers(comCode, false)
        val data = users.data
        // The cache is replaced only when the server returned users, so an empty reply keeps the
        // old rows; each user is tagged with comCode before it is stored.
        if (!data.isNullOrEmpty()) {
            userInfoDao.deleteUsers(comCode)
            for (user in data) {
                user.comCode = comCode
            }
            userInfoDao.insertAll(data)
        }
        if (data.isEmpty()) {
            ToastHelper.showError("客户经理查询为空")
            emit(KeyValue.emptyKVs)
        } else {
            emit(data.map { KeyValue(it.userCode, it.userName) })
        }
    } catch (e: Exception) {
        com.blankj.utilcode.util.LogUtils.e(e)
        // Fall back to the locally cached users
        try {
            // Reached for any exception above, including one thrown while writing the cache after
            // a successful fetch.
            val localUsers = userInfoDao.getUsers(comCode)
            if (localUsers.isEmpty()) {
                ToastHelper.showError("客户经理查询失败")
                emit(KeyValue.emptyKVs)
            } else {
                emit(localUsers.map { KeyValue(it.userCode, it.userName) })
            }
        } catch (e2: Exception) {
            com.blankj.utilcode.util.LogUtils.e(e2)
            emit(KeyValue.emptyKVs)
        }
    }
}

/** Java form of [postUserInfo] for `liveData(...)`: `new PostUserInfoCoroutine(comCode, null)`. */
class PostUserInfoCoroutine(private val comCode: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<List<KeyValue>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<KeyValue>>) = scope.postUserInfo(comCode)
}
