/*
 * Packs a point-detail request as a suspend function object that can be handed straight to a
 * liveData builder. Each invocation reads the current user, builds the point name from the
 * ranking, calls the API and emits the outcome as a Result. It also advances the ranking's
 * counter.
 */
package app.viewmodel

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import com.dalverio.survey.logic.model.bean.Ranking
import retrofit2.await

class RankingCoroutine(private val ranking: Ranking, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (LiveDataScope<Result<Any>>) -> Unit {
    override suspend fun invoke(emitter: LiveDataScope<Result<Any>>) = run(emitter)

    suspend fun run(emitter: LiveDataScope<Result<Any>>) {
        try {
            val userName = UserPrefs.getCurrentUser()?.userName
            val userCode = UserPrefs.getCurrentUserCode()
            // pointNum 0 gives the bare handlerName, while pointNum 2 gives handlerName followed
            // by [2].
            val pointName = if (ranking.pointNum == 0) ranking.handlerName else "${ranking.handlerName}[${ranking.pointNum}]"
            val params = mapOf(
                "paramType" to "1",
                "userName" to userName,
                "userCode" to userCode,
                "pointName" to pointName,
                "param" to ranking.handlerCode
            )
            val data = ApiService.normalApi.pointDetail(params).await().data
            // The counter rises only after a successful call. Reusing the same ranking therefore
            // uses the next bracketed number, and a failure leaves it unchanged.
            ranking.pointNum += 1
            emitter.emit(Result.success(data))
        } catch (e: Exception) {
            emitter.emit(Result.failure(e))
        }
    }
}
