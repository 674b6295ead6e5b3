/*
 * Loads the current user's farms from the server, stores them locally under the user code from the
 * "userSP" preferences and returns them. When the request fails with a network error, it returns
 * the locally stored farms instead; any other error becomes a failure result.
 */
package app.patrol

import com.dalverio.patrol.PatrolDatabase
import com.dalverio.patrol.entity.Farm
import app.util.CommonUtils
import app.api.ApiManager
import util.SpUtils.sp
import patrol.api.PatrolApi
import retrofit2.await

class FarmListLoader {
    suspend fun load(): Result<List<Farm>> {
        val dao = PatrolDatabase.instance.value.getDao()
        try {
            val farms = PatrolApi.getApi().getFarms(
                mapOf(
                    "type" to 0,
                    "id" to (sp("userSP").getString("user_code") ?: "")
                )
            ).await().data
            // Old rows for this user are deleted only after the request has returned. A failed
            // fetch therefore leaves the stored list for the offline fallback.
            dao.deleteFarmsByUserCode(sp("userSP").getString("user_code") ?: "")
            farms.forEach {
                it.userCode = sp("userSP").getString("user_code") ?: ""
                it.overheadView = ApiManager.getServerUrl("base") + "checkFarm/urlToStream?url=" + it.overheadView
            }
            dao.insertFarms(farms)
            return Result.success(farms)
        } catch (e: Exception) {
            // without a connection the locally stored farms are shown
            if (CommonUtils.isNetworkError(e)) {
                return Result.success(dao.getFarmsByUserCode(sp("userSP").getString("user_code") ?: ""))
            }
            return Result.failure(e)
        }
    }
}
