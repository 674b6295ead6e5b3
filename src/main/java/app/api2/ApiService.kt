/*
 * Creates one Retrofit proxy per service interface when the object is initialized, and wraps the
 * survey, task, family, verification and account calls in suspend functions. Each wrapper passes
 * its argument on, awaits the call and returns the body, so failures reach the caller as
 * exceptions rather than error values. Several fields share an interface but differ in client or
 * name. The field used, not the method name, decides the client and the base URL.
 */
package app.api2

import api.CalnoVexApi
import api.LedgerApi
import api.LoanApi
import api.MessageApi
import api.MonitorApi
import api.PicShareApi
import api.PigsApi
import api.PolicyApi
import api.SurveyApi
import api.SurveyorApi
import api.TaskApi
import api.TestInfoApi
import api.TicketApi
import api.UserApi
import api.VideoApi
import api.WarnApi
import com.dalverio.base.model.BaseRes
import com.dalverio.survey.logic.model.entity.TaskResponse
import com.dalverio.survey.logic.model.entity.VerifyDetail
import com.dalverio.survey.logic.model.request.EarDetailReq
import com.dalverio.survey.logic.model.request.FamilyInfoRequest
import com.dalverio.survey.logic.model.request.ImageRequest
import com.dalverio.survey.logic.model.request.TaskListRequest
import com.dalverio.survey.logic.model.request.TaskSubRequest
import com.dalverio.survey.logic.model.request.VisitFeedbackRequest
import com.dalverio.survey.logic.model.response.BaseObjResponse
import com.dalverio.survey.logic.model.response.BasePageResponse
import com.dalverio.survey.logic.model.response.BreedingStock
import com.dalverio.survey.logic.model.response.CalnoVexDetailResponse
import com.dalverio.survey.logic.model.response.CollectResponse
import com.dalverio.survey.logic.model.response.FamilyInfoDataResponse
import com.dalverio.survey.logic.model.response.ImageResponse
import com.dalverio.survey.logic.model.response.JsResponse
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.await
import java.io.File

/**
 * 数据服务统一入口
 */
object ApiService {

    /*
     * Every proxy below is created when ApiService is first touched. Each field's type, not its
     * name, decides which endpoints it offers. Only videoApi, longTimeoutApi and aiApi use a
     * client other than the normal one.
     */
    @JvmField
    val normalApi: UserApi = ApiClient.INSTANCE.create(UserApi::class.java)

    /**
     * Same interface and client as normalApi; the reset-password and help-list calls go through it.
     */
    @JvmField
    val service: UserApi = ApiClient.INSTANCE.create(UserApi::class.java)

    @JvmField
    val surveyApi: SurveyApi = ApiClient.INSTANCE.create(SurveyApi::class.java)

    /**
     * VIDEO client, so these calls go to the "video" base URL.
     */
    @JvmField
    val videoApi: VideoApi = ApiClient.INSTANCE.create(VideoApi::class.java, ApiClient.ServiceType.VIDEO)

    /**
     * Long-timeout client, with 30 s read and write.
     */
    @JvmField
    val longTimeoutApi: TaskApi = ApiClient.INSTANCE.create(TaskApi::class.java, ApiClient.ServiceType.LONG_TIMEOUT)

    /**
     * AI client.
     */
    @JvmField
    val aiApi: PigsApi = ApiClient.INSTANCE.create(PigsApi::class.java, ApiClient.ServiceType.AI)

    @JvmField
    val earApi: MessageApi = ApiClient.INSTANCE.create(MessageApi::class.java)

    /**
     * taskApi and pictureApi are two separate MonitorApi proxies on the same client, so either one
     * reaches the same endpoints.
     */
    @JvmField
    val taskApi: MonitorApi = ApiClient.INSTANCE.create(MonitorApi::class.java)

    /**
     * familyApi backs verifyDetail, not familyInfo, which goes through surveyApi.
     */
    @JvmField
    val familyApi: TestInfoApi = ApiClient.INSTANCE.create(TestInfoApi::class.java)

    @JvmField
    val fileApi: LedgerApi = ApiClient.INSTANCE.create(LedgerApi::class.java)

    @JvmField
    val breedingApi: WarnApi = ApiClient.INSTANCE.create(WarnApi::class.java)

    /**
     * userApi is a LoanApi proxy; account calls such as changePassword use normalApi instead.
     */
    @JvmField
    val userApi: LoanApi = ApiClient.INSTANCE.create(LoanApi::class.java)

    @JvmField
    val feedbackApi: TicketApi = ApiClient.INSTANCE.create(TicketApi::class.java)

    @JvmField
    val verifyApi: PolicyApi = ApiClient.INSTANCE.create(PolicyApi::class.java)

    @JvmField
    val collectApi: PicShareApi = ApiClient.INSTANCE.create(PicShareApi::class.java)

    @JvmField
    val jsApi: SurveyorApi = ApiClient.INSTANCE.create(SurveyorApi::class.java)

    /**
     * Same interface as videoApi, but created on the normal client, so calls go to the "base" URL.
     */
    @JvmField
    val imageApi: VideoApi = ApiClient.INSTANCE.create(VideoApi::class.java)

    @JvmField
    val pictureApi: MonitorApi = ApiClient.INSTANCE.create(MonitorApi::class.java)

    @JvmField
    val calnoVexApi: CalnoVexApi = ApiClient.INSTANCE.create(CalnoVexApi::class.java)

    /**
     * Also VideoApi on the normal client and the "base" URL.
     */
    @JvmField
    val visitApi: VideoApi = ApiClient.INSTANCE.create(VideoApi::class.java)

    /**
     * A count left out is sent as null, so both keys are always present. For example, like = 1
     * alone sends id, likeNum 1 and disLikeNum null.
     */
    suspend fun updateLikeState(articleId: Int, like: Int? = null, dislike: Int? = null): BaseRes<Any> {
        // Both counts may be null together, and then only id carries a value.
        val params = mapOf(
            "id" to articleId,
            "likeNum" to like,
            "disLikeNum" to dislike
        )
        // Suspends until the call completes, then returns the body. Retrofit throws HttpException
        // for a non-2xx response.
        return normalApi.addHelpNum(params).await()
    }

    /**
     * The file is not checked here: any File, including an empty one, is accepted and handed to
     * the body builder. The reply is BaseObjResponse<Any>, so the caller gets the status but no
     * typed payload.
     */
    suspend fun uploadFile(file: File): BaseObjResponse<Any> {
        // One part named "file", carrying the file's own name. With a null media type the part has
        // no Content-Type. The file is read only when the body is written, so a missing file fails
        // at send time. The builder picks a fresh random boundary for each upload.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody(null))
            .build()
        // Sent on the normal client.
        return normalApi.uploadZipLog(body).await()
    }

    /**
     * 校验详情
     */
    suspend fun verifyDetail(body: Any): BaseObjResponse<VerifyDetail> {
        // Sent on the normal client; body is passed on unchanged.
        return familyApi.getTestInfoDetail(body).await()
    }

    /**
     * Goes through the LedgerApi proxy's uploadAccount on the normal client, with the body
     * unchanged.
     */
    suspend fun deleteItem(body: Any): BaseObjResponse<Any> {
        return fileApi.uploadAccount(body).await()
    }

    /**
     * 采集规则
     */
    suspend fun collect(param: JsonObject): BaseObjResponse<CollectResponse> {
        // The caller's JsonObject is sent as it is.
        return surveyApi.getCollectionItem(param).await()
    }

    /**
     * 采集内容校验规则
     */
    suspend fun js(param: JsonObject): BaseObjResponse<JsResponse> {
        // Like collect, this sends the caller's JsonObject unchanged; only the response type
        // differs.
        return surveyApi.getJs(param).await()
    }

    suspend fun taskList(param: TaskListRequest): BasePageResponse<TaskResponse> {
        // Returns a paged response, unlike the single-object BaseObjResponse of the other
        // wrappers.
        return surveyApi.listTasks(param).await()
    }

    suspend fun submitTask(param: TaskSubRequest): BaseObjResponse<Any> {
        // The only call here on the long-timeout client, so it gets 30 s read and write.
        return longTimeoutApi.taskSub(param).await()
    }

    suspend fun calnoVexDetail(param: EarDetailReq): BaseObjResponse<CalnoVexDetailResponse> {
        // Ear detail goes through calnoVexApi, a separate CalnoVexApi proxy, not through earApi.
        return calnoVexApi.queryEarDetail(param).await()
    }

    suspend fun familyInfo(param: FamilyInfoRequest): BaseObjResponse<FamilyInfoDataResponse> {
        return surveyApi.queryFamilyInfo(param).await()
    }

    /**
     * The stock record is sent as the body as given, and the reply carries no typed payload.
     */
    suspend fun saveBreedingStock(param: BreedingStock): BaseObjResponse<Any> {
        return surveyApi.saveBreedingStock(param).await()
    }

    suspend fun imageInfo(param: ImageRequest): BaseObjResponse<ImageResponse> {
        return surveyApi.uploadPic(param).await()
    }

    suspend fun visitFeedback(param: VisitFeedbackRequest): BaseObjResponse<Any> {
        return surveyApi.submitVisitFeedback(param).await()
    }

    /**
     * All three values are sent as given; nothing here checks them for emptiness.
     */
    suspend fun changePassword(userCode: String, newPwd: String, vCode: String): BaseObjResponse<Any> {
        // Map keys are the field names sent. Kotlin's mapOf keeps this order.
        val param = mapOf(
            "userCode" to userCode,
            "newPwd" to newPwd,
            "vCode" to vCode
        )
        // Goes through normalApi, not the service field that carries the reset-password call.
        return normalApi.updatePwd(param).await()
    }
}
