/*
 * Declares the Retrofit endpoints for survey tasks, policies, pictures, self-survey, breeding
 * stock and dispatch. Each method builds one POST request whose body is converted from its
 * argument and whose response is parsed into the declared envelope type. Most paths are relative
 * and so append to the base URL's path, while updateSendStatus and taskReturn begin with a slash
 * and resolve from the host root. Each returned Call runs once, through execute or enqueue, so
 * repeating a request needs clone or a fresh call from the method.
 */
package api;

import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BaseRes;
import com.dalverio.survey.logic.model.bean.InsuredWeatherData;
import com.dalverio.survey.logic.model.bean.Ranking;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.CunLanRequest;
import com.dalverio.survey.logic.model.request.ImageRequest;
import com.dalverio.survey.logic.model.request.TaskDetailRequest;
import com.dalverio.survey.logic.model.request.TaskListRequest;
import com.dalverio.survey.logic.model.response.BaseArrayResponse;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.BasePageClaimResponse;
import com.dalverio.survey.logic.model.response.BasePageResponse;
import com.dalverio.survey.logic.model.response.BreedingStock;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.DamageReason;
import com.dalverio.survey.logic.model.response.FamilyInfoDataResponse;
import com.dalverio.survey.logic.model.response.HistoryResponse;
import com.dalverio.survey.logic.model.response.ImageResponse;
import com.dalverio.survey.logic.model.response.JsResponse;
import com.dalverio.survey.logic.model.response.MiniFillImage;
import com.dalverio.survey.logic.model.response.OverviewResponse;
import com.dalverio.survey.logic.model.response.PolicyResponse;
import com.dalverio.survey.logic.model.response.RemoteResponse;
import com.dalverio.survey.logic.model.response.ReportPolicyModel;
import com.dalverio.survey.logic.model.response.ReportSubmitResponse;
import com.dalverio.survey.logic.model.response.SelfImageResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.logic.model.response.TaskStatus;
import com.dalverio.survey.logic.model.response.TaskedSubmitResponse;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import org.jspecify.annotations.NullMarked;

/**
 * Under NullMarked every parameter is non-null, and Retrofit also rejects a null Body value with
 * an IllegalArgumentException when the request is built.
 */
@NullMarked
public interface SurveyApi {

    /**
     * Takes a typed TaskListRequest instead of Object, so the compiler checks the body type, and
     * the reply arrives paged in BasePageResponse.
     */
    @POST("tblTask/list")
    Call<BasePageResponse<TaskResponse>> listTasks(@Body TaskListRequest request);

    @POST("tblTask/bindingCases")
    Call<BaseObjResponse<String>> postHouseChange(@Body Object body);

    @POST("tblTask/taskUrgent")
    Call<BaseObjResponse<String>> urgentTask(@Body Object body);

    /**
     * This call, getJs, postHouseHoldData, getCollectionItem and getTaskHistory take a JsonObject,
     * so callers build the body field by field instead of passing a model class.
     */
    @POST("tblTask/policyDetails")
    Call<BaseObjResponse<PolicyResponse>> getTaskPolicyDetails(@Body JsonObject body);

    @POST("tblTask/ranking")
    Call<BasePageResponse<Ranking>> rankingList(@Body Object body);

    @POST("tblTask/updateCheckNature")
    Call<BaseObjResponse<Object>> updateCheckNature(@Body Object body);

    /**
     * Returns BaseArrayRes from the base package, unlike the BaseArrayResponse that
     * searchImageFromMini uses, so the two lists are read through different envelope classes.
     */
    @POST("tblTask/getDamage")
    Call<BaseArrayRes<DamageReason>> damageReasonList(@Body Object body);

    /**
     * The Object type argument gives no typed model for the payload, so callers must convert what
     * comes back themselves.
     */
    @POST("tblTask/agriLossList")
    Call<BasePageClaimResponse<Object>> pageClaim(@Body Object body);

    @POST("inPicData/savePicDataToClaim")
    Call<BaseObjResponse<Object>> uploadMiniImages(@Body Object body);

    @POST("bi/getJs")
    Call<BaseObjResponse<JsResponse>> getJs(@Body JsonObject body);

    /**
     * Overloads resolve on the compile-time type, so a RemoteResponse held in a variable declared
     * as Object also lands on this fetch, not on the submit below.
     */
    @POST("checkData/returnCheckData")
    Call<BaseObjResponse<RemoteResponse>> remoteData(@Body Object body);

    @POST("testInfo/visitFeedback")
    Call<BaseObjResponse<Object>> submitVisitFeedback(@Body Object body);

    /**
     * The only method here with a Query parameter, so registNo goes into the URL, e.g. "A1" gives
     * ?registNo=A1, and no body argument is passed.
     */
    @POST("inPicData/selectPicByRegistNo")
    Call<BaseArrayResponse<MiniFillImage>> searchImageFromMini(@Query("registNo") String registNo);

    /**
     * Uses the BaseRes envelope, as policyDetail does, not the BaseObjResponse of the task
     * calls.
     */
    @POST("caseInformation/submitRegist")
    Call<BaseRes<ReportSubmitResponse>> reportSubmit(@Body Object body);

    /**
     * Lives in the prpall group but is appended to the base URL's path, unlike the root-relative
     * prpall paths in PolicyApi.
     */
    @POST("prpall/getWeatherData")
    Call<BaseArrayRes<InsuredWeatherData>> getWeatherData(@Body Object body);

    @POST("tblTask/taskOverview")
    Call<BaseObjResponse<OverviewResponse>> getTaskOverview(@Body Object body);

    @POST("tblTask/registStatus")
    Call<BaseObjResponse<TaskStatus>> submitTaskStatus(@Body Object body);

    @POST("selfsurvey/getShareLink")
    Call<BaseObjResponse<String>> getShareLink(@Body Object body);

    @POST("caseInformation/getPolicyDetail")
    Call<BaseRes<ReportPolicyModel>> policyDetail(@Body Object body);

    /**
     * The leading slash makes this resolve from the host root, so it reaches
     * /tblTask/updateSendStatus even when the base URL has a path prefix that the other tblTask
     * calls append to.
     */
    @POST("/tblTask/updateSendStatus")
    Call<BaseObjResponse<Object>> sendOrRevert(@Body Object body);

    /**
     * Same name as the fetch above: a RemoteResponse argument picks this overload and submits the
     * reviewed data, any other body fetches it.
     */
    @POST("checkData/submitCheck")
    Call<BaseObjResponse<RemoteResponse>> remoteData(@Body RemoteResponse body);

    @POST("sysPic/upload")
    Call<BaseObjResponse<ImageResponse>> uploadPic(@Body ImageRequest request);

    /**
     * Typed TaskDetailRequest body, while taskDetail below reaches a different path, showTask,
     * with a plain string map.
     */
    @POST("tblTask/taskDetails")
    Call<BaseObjResponse<TaskDetailResponse>> getTaskDetails(@Body TaskDetailRequest request);

    @POST("tblTask/taskTurnHandle")
    Call<BaseObjResponse<Object>> turnHandle(@Body Object body);

    @POST("selfsurvey/saveSurveyInfo")
    Call<BaseObjResponse<Object>> selfMessage(@Body Object body);

    @POST("selfsurvey/deleteSelfPic")
    Call<BaseObjResponse<Object>> deleteH5Image(@Body Object body);

    /**
     * The payload type is a List, so one reply's data carries several SelfImageResponse items.
     */
    @POST("selfsurvey/getSelfPic")
    Call<BaseObjResponse<List<SelfImageResponse>>> selfPic(@Body Object body);

    @POST("testInfo/queryFamilyInfo")
    Call<BaseObjResponse<FamilyInfoDataResponse>> queryFamilyInfo(@Body Object body);

    @POST("checkData/deleteImg")
    Call<BaseObjResponse<Object>> deleteCheckImage(@Body Object body);

    /**
     * Shares the sysPic group with uploadPic, while deleteCheckImage above deletes through the
     * checkData group.
     */
    @POST("sysPic/deletePic")
    Call<BaseObjResponse<Object>> deleteVideoImage(@Body Object body);

    @POST("bi/offLineHouseholdData")
    Call<BaseObjResponse<String>> postHouseHoldData(@Body JsonObject body);

    @POST("bi/collectionItem")
    Call<BaseObjResponse<CollectResponse>> getCollectionItem(@Body JsonObject body);

    @POST("breedingStock/selectOne")
    Call<BaseObjResponse<BreedingStock>> selectBreedingStock(@Body CunLanRequest request);

    @POST("tblTask/taskHistory")
    Call<BaseObjResponse<HistoryResponse>> getTaskHistory(@Body JsonObject body);

    /**
     * selectBreedingStock returns a BreedingStock and this call takes one as its body, so a
     * fetched record can be edited and sent back as the same class.
     */
    @POST("breedingStock/saveBreedingStock")
    Call<BaseObjResponse<Object>> saveBreedingStock(@Body BreedingStock body);

    /**
     * Same name as PolicyApi.policyList but a different interface, path group and item type,
     * ReportPolicyModel, which policyDetail also returns.
     */
    @POST("caseInformation/policyList")
    Call<BaseArrayRes<ReportPolicyModel>> policyList(@Body Object body);

    @POST("tblTask/taskTurn")
    Call<BaseObjResponse<Object>> postTaskTurn(@Body Object body);

    @POST("tblTask/matchDispatcher")
    Call<BaseArrayRes<User>> surveyorList(@Body Object body);

    /**
     * Root-relative like sendOrRevert, and wrapped in BaseRes rather than BaseObjResponse.
     */
    @POST("/tblTask/taskReturn")
    Call<BaseRes<Object>> taskReturn(@Body Object body);

    /**
     * The HashMap<String, String> type limits the body to string values, so numbers or nested
     * objects have to be turned into strings first.
     */
    @POST("tblTask/showTask")
    Call<BaseObjResponse<TaskedSubmitResponse>> taskDetail(@Body HashMap<String, String> body);
}
