/*
 * Four Retrofit lookups share one shape: each runs on the IO pool inside fire, awaits the call and
 * wraps the body's data in a successful Result.
 */
package app.ixnomex

import androidx.lifecycle.LiveData
import app.api.fire
import app.api2.ApiService
import com.dalverio.survey.logic.model.request.MixReq
import com.dalverio.survey.logic.model.response.MixAppClause
import com.dalverio.survey.logic.model.response.MixCalnovex
import com.dalverio.survey.logic.model.response.MixPolicy
import com.dalverio.survey.logic.model.response.MixRegist
import kotlinx.coroutines.Dispatchers
import retrofit2.await

/** The combined query's lookups (TicketApi's message lookups), each giving the listed rows. */
object MixQueries {
    @JvmStatic
    fun earTags(req: MixReq): LiveData<Result<List<MixCalnovex>>> =
        fire(Dispatchers.IO) { Result.success(ApiService.feedbackApi.listMessagesByEarNo(req).await().data) }

    /**
     * await throws on a non-2xx response, so Result.success is built only from a successful body,
     * and only that body's data field is kept.
     */
    @JvmStatic
    fun policies(req: MixReq): LiveData<Result<List<MixPolicy>>> =
        fire(Dispatchers.IO) { Result.success(ApiService.feedbackApi.listMessagesByPolicyNo(req).await().data) }

    @JvmStatic
    fun regists(req: MixReq): LiveData<Result<List<MixRegist>>> =
        fire(Dispatchers.IO) { Result.success(ApiService.feedbackApi.listMessagesByRegistNo(req).await().data) }

    @JvmStatic
    fun clauses(req: MixReq): LiveData<Result<List<MixAppClause>>> =
        fire(Dispatchers.IO) { Result.success(ApiService.feedbackApi.listAppMessages(req).await().data) }
}
