package app.api2;

import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.logic.model.entity.VerifyDetail;
import com.dalverio.survey.logic.model.request.EarDetailReq;
import com.dalverio.survey.logic.model.request.FamilyInfoRequest;
import com.dalverio.survey.logic.model.request.ImageRequest;
import com.dalverio.survey.logic.model.request.TaskListRequest;
import com.dalverio.survey.logic.model.request.TaskSubRequest;
import com.dalverio.survey.logic.model.request.VisitFeedbackRequest;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.BasePageResponse;
import com.dalverio.survey.logic.model.response.BreedingStock;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.CalnoVexDetailResponse;
import com.dalverio.survey.logic.model.response.FamilyInfoDataResponse;
import com.dalverio.survey.logic.model.response.ImageResponse;
import com.dalverio.survey.logic.model.response.JsResponse;
import com.google.gson.JsonObject;

import api.CalnoVexApi;
import api.LedgerApi;
import api.LoanApi;
import api.MessageApi;
import api.MonitorApi;
import api.PicShareApi;
import api.PigsApi;
import api.PolicyApi;
import api.SurveyApi;
import api.SurveyorApi;
import api.TaskApi;
import api.TestInfoApi;
import api.TicketApi;
import api.UserApi;
import api.VideoApi;
import api.WarnApi;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.KotlinExtensions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 数据服务统一入口
 */
public final class ApiService {

    /**
     * Every proxy below is created when ApiService is first touched. Each field's type, not its
     * name, decides which endpoints it offers. Only videoApi, longTimeoutApi and aiApi use a
     * client other than the normal one.
     */
    public static final ApiService INSTANCE = new ApiService();

    public static final UserApi normalApi = ApiClient.INSTANCE.create(UserApi.class);

    public static final SurveyApi surveyApi = ApiClient.INSTANCE.create(SurveyApi.class);

    /**
     * VIDEO client, so these calls go to the "video" base URL.
     */
    public static final VideoApi videoApi = ApiClient.INSTANCE.create(VideoApi.class,
            ApiClient.ServiceType.VIDEO);

    /**
     * Long-timeout client, with 30 s read and write.
     */
    public static final TaskApi longTimeoutApi = ApiClient.INSTANCE.create(TaskApi.class,
            ApiClient.ServiceType.LONG_TIMEOUT);

    /**
     * AI client.
     */
    public static final PigsApi aiApi = ApiClient.INSTANCE.create(PigsApi.class,
            ApiClient.ServiceType.AI);

    public static final MessageApi earApi = ApiClient.INSTANCE.create(MessageApi.class);

    public static final PicShareApi taskApi = ApiClient.INSTANCE.create(PicShareApi.class);

    public static final TestInfoApi familyApi = ApiClient.INSTANCE.create(TestInfoApi.class);

    public static final LedgerApi fileApi = ApiClient.INSTANCE.create(LedgerApi.class);

    public static final WarnApi breedingApi = ApiClient.INSTANCE.create(WarnApi.class);

    public static final LoanApi userApi = ApiClient.INSTANCE.create(LoanApi.class);

    /**
     * Same interface as videoApi, but created on the normal client, so calls go to the "base" URL.
     */
    public static final VideoApi feedbackApi = ApiClient.INSTANCE.create(VideoApi.class);

    /**
     * Also the normal client and the "base" URL.
     */
    public static final VideoApi verifyApi = ApiClient.INSTANCE.create(VideoApi.class);

    public static final PicShareApi collectApi = ApiClient.INSTANCE.create(PicShareApi.class);

    public static final TicketApi jsApi = ApiClient.INSTANCE.create(TicketApi.class);

    public static final PolicyApi imageApi = ApiClient.INSTANCE.create(PolicyApi.class);

    public static final MonitorApi pictureApi = ApiClient.INSTANCE.create(MonitorApi.class);

    public static final CalnoVexApi calnoVexApi = ApiClient.INSTANCE.create(CalnoVexApi.class);

    public static final SurveyorApi visitApi = ApiClient.INSTANCE.create(SurveyorApi.class);

    /**
     * Bit 2 of mask sets likeNum to null and bit 4 sets disLikeNum to null. For example, mask 6
     * keeps only id, and both count keys are still present with null values. instance is not read.
     */
    @Nullable
    public static Object updateLikeState(ApiService instance, int articleId, Integer likeNum, Integer disLikeNum, Continuation continuation, int mask) {
        if ((mask & 2) != 0) {
            likeNum = null;
        }
        if ((mask & 4) != 0) {
            disLikeNum = null;
        }
        final Map<String, Integer> params = MapsKt.mapOf(
                new Pair<>("id", articleId),
                new Pair<>("likeNum", likeNum),
                new Pair<>("disLikeNum", disLikeNum));
        // Suspends until the call completes, then returns the body. Retrofit throws HttpException
        // for a non-2xx response.
        return KotlinExtensions.await(normalApi.addHelpNum(params), continuation);
    }

    @Nullable
    public final Object uploadFile(@NotNull File file, @NotNull Continuation<? super BaseObjResponse<Object>> continuation) {
        // A fresh random boundary for each upload, so file content is unlikely to contain it.
        String boundary = UUID.randomUUID().toString();
        ByteString boundaryBytes = ByteString.encodeUtf8(boundary);
        final List<MultipartBody.Part> parts = new ArrayList<>();
        final MediaType formType = MultipartBody.FORM;
        if (!"multipart".equals(formType.type())) {
            throw new IllegalArgumentException("multipart != " + formType);
        }
        // One part named "file", carrying the file's own name. With a null media type the part has
        // no Content-Type. The file is read only when the body is written, so a missing file fails
        // at send time.
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, (MediaType) null)));
        if (parts.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        // Built with the MultipartBody constructor instead of its Builder. Sent on the normal
        // client.
        return KotlinExtensions.await(normalApi.uploadZipLog(new MultipartBody(boundaryBytes, formType, Util.toImmutableList(parts))), continuation);
    }

    /**
     * 校验详情
     */
    @Nullable
    public final Object verifyDetail(Object body,
            @NotNull Continuation<? super BaseObjResponse<VerifyDetail>> continuation) {
        // Sent on the normal client; body is passed on unchanged.
        return KotlinExtensions.await(familyApi.getTestInfoDetail(body), continuation);
    }

    @Nullable
    public final Object deleteItem(Object body, @NotNull Continuation<? super BaseObjResponse<Object>> continuation) {
        return KotlinExtensions.await(fileApi.uploadAccount(body), continuation);
    }

    /**
     * 采集规则
     */
    @Nullable
    public final Object collect(JsonObject param,
            @NotNull Continuation<? super BaseObjResponse<CollectResponse>> continuation) {
        // The caller's JsonObject is sent as it is.
        return KotlinExtensions.await(surveyApi.getCollectionItem((Object) param), continuation);
    }

    /**
     * 采集内容校验规则
     */
    @Nullable
    public final Object js(JsonObject param,
            @NotNull Continuation<? super BaseObjResponse<JsResponse>> continuation) {
        return KotlinExtensions.await(surveyApi.getJs((Object) param), continuation);
    }

    @Nullable
    public final Object taskList(@NotNull TaskListRequest param,
            @NotNull Continuation<? super BasePageResponse<TaskResponse>> continuation) {
        return KotlinExtensions.await(surveyApi.listTasks(param), continuation);
    }

    @Nullable
    public final Object submitTask(TaskSubRequest param,
            @NotNull Continuation<? super BaseObjResponse<Object>> continuation) {
        // The only call here on the long-timeout client, so it gets 30 s read and write.
        return KotlinExtensions.await(longTimeoutApi.taskSub((Object) param), continuation);
    }

    @Nullable
    public final Object calnoVexDetail(@NotNull EarDetailReq param,
            @NotNull Continuation<? super BaseObjResponse<CalnoVexDetailResponse>> continuation) {
        return KotlinExtensions.await(calnoVexApi.queryEarDetail(param), continuation);
    }

    @Nullable
    public final Object familyInfo(@NotNull FamilyInfoRequest param,
            @NotNull Continuation<? super BaseObjResponse<FamilyInfoDataResponse>> continuation) {
        return KotlinExtensions.await(surveyApi.queryFamilyInfo(param), continuation);
    }

    @Nullable
    public final Object saveBreedingStock(@NotNull BreedingStock param,
            @NotNull Continuation<? super BaseObjResponse<Object>> continuation) {
        return KotlinExtensions.await(surveyApi.saveBreedingStock(param), continuation);
    }

    @Nullable
    public final Object imageInfo(@NotNull ImageRequest param,
            @NotNull Continuation<? super BaseObjResponse<ImageResponse>> continuation) {
        return KotlinExtensions.await(surveyApi.uploadPic(param), continuation);
    }

    @Nullable
    public final Object visitFeedback(@NotNull VisitFeedbackRequest param,
            @NotNull Continuation<? super BaseObjResponse<Object>> continuation) {
        return KotlinExtensions.await(surveyApi.submitVisitFeedback(param), continuation);
    }

    @Nullable
    public final Object changePassword(@NotNull String userCode, @NotNull String newPwd,
            @NotNull String vCode, @NotNull Continuation<? super BaseObjResponse<Object>> continuation) {
        // Map keys are the field names sent. Kotlin's mapOf keeps this order.
        final Map<String, String> param = MapsKt.mapOf(
                new Pair<>("userCode", userCode),
                new Pair<>("newPwd", newPwd),
                new Pair<>("vCode", vCode));
        return KotlinExtensions.await(normalApi.updatePwd(param), continuation);
    }
}
