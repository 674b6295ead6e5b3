/*
 * Holds the state shared by the task preview screens and builds the submit request from it. Plain
 * fields carry the case identifiers and flags set by the screens. The constructor links four
 * source holders to result streams with switchMap: triggerLoad, remoteResult, submitRequest and
 * farmerIdTrigger feed remoteLiveData, resultLiveData, submitResult and farmerIdResult.
 * buildSubmitRequest reads the survey cache, the task detail, the loss items and the visit
 * feedback to assemble a TaskSubRequest. loadSignImage launches LoadSignImage, which fills the
 * per-size image holders.
 */
package app.preview;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dalverio.base.entity.Image;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.bean.Survey1CacheBean;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.AppCheckRecordDto;
import com.dalverio.survey.logic.model.request.CheckMain;
import com.dalverio.survey.logic.model.request.FamilyInfoRequest;
import com.dalverio.survey.logic.model.request.RegestExt;
import com.dalverio.survey.logic.model.request.Sub;
import com.dalverio.survey.logic.model.request.TaskSubRequest;
import com.dalverio.survey.logic.model.request.VisitFeedbackRequest;
import com.dalverio.survey.logic.model.response.GetFarmerIdResponse;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.RemoteResponse;
import com.dalverio.survey.logic.model.response.ShowItem;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.calnovex.dao.UserPrefs;
import app.runtime.TaskActionHandler;
import network.json.GsonProvider;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.survey.adapter.StringChecker;

public final class PreviewViewModel extends ViewModel {

    public boolean initialized;
    public String businessNo = "";
    public String lossType = "";
    /**
     * Read by LoadSignImage to pick the picture type. buildSubmitRequest turns it into case type
     * "1" or "9".
     */
    public String caseFlag = "";
    public String recordStatus = "";
    public String remark = "";
    /** Family (household) id of the task; the dial action needs one before it calls. */
    public String familyId = "";
    /** True while the preview is being returned (with a reason) rather than submitted. */
    public boolean isReturn;
    /** Survey type of the task; decides what the submit button does. */
    public String surveyType = "";
    /** Status of the task; "6" and "8" (awaiting the farmer's confirmation) block submitting. */
    public String taskStatus = "";
    public final androidx.lifecycle.x_2<Boolean> loadingState = new androidx.lifecycle.x_2<>();
    /** loadingState, under the name the visit page's observer uses. */
    public final androidx.lifecycle.x_2<Boolean> loading = loadingState;
    /**
     * Each new value here is mapped by PreviewRequestFunction kind 0 into remoteLiveData.
     */
    public androidx.lifecycle.x_2<Object> triggerLoad = new androidx.lifecycle.x_2<>();
    /**
     * Each new value here is mapped by PreviewRequestFunction kind 1 into resultLiveData.
     */
    public androidx.lifecycle.x_2<RemoteResponse> remoteResult = new androidx.lifecycle.x_2<>();
    /**
     * Each new value here is mapped by the shared farmer id action into farmerIdResult.
     */
    public androidx.lifecycle.x_2<String> farmerIdTrigger = new androidx.lifecycle.x_2<>();
    public LiveData<Result<RemoteResponse>> remoteLiveData;
    public LiveData<Result<RemoteResponse>> resultLiveData;
    /**
     * Each request posted here is mapped by PreviewRequestFunction kind 2 into submitResult.
     */
    public final androidx.lifecycle.x_2<TaskSubRequest> submitRequest = new androidx.lifecycle.x_2<>();
    public LiveData<Result<String>> submitResult;
    public LiveData<Result<GetFarmerIdResponse>> farmerIdResult;
    /**
     * Filled by LoadSignImage when the requested size is 200; insuredSignImage below is the same
     * object.
     */
    public final androidx.lifecycle.x_2<Image> image200 = new androidx.lifecycle.x_2<>();
    /** image200 (the insured's signature), under the name the signature saver posts it by. */
    public final androidx.lifecycle.x_2<Image> insuredSignImage = image200;
    /**
     * The holders for sizes 100, 150, 300 and 400 are filled the same way by LoadSignImage, one
     * holder per size.
     */
    public final androidx.lifecycle.x_2<Image> image100 = new androidx.lifecycle.x_2<>();
    public final androidx.lifecycle.x_2<Image> image150 = new androidx.lifecycle.x_2<>();
    public final androidx.lifecycle.x_2<Image> image300 = new androidx.lifecycle.x_2<>();
    public final androidx.lifecycle.x_2<Image> image400 = new androidx.lifecycle.x_2<>();
    /**
     * Sent as both the business number and the check's regist number, returned by getCaseId, and
     * used as the key of the image lookups.
     */
    public String registNo = ""; // 报案号

    /** The case's family, patient and bill records on the device; null when none are kept. */
    public BasicDataDao basicDataDao;

    /** The case the preview's signatures are filed under: the case's report number. */
    public final String getCaseId() {
        return registNo;
    }
    public String riskCode = "";
    public String reportNo = "";
    public String idNo = "";
    /**
     * Starts at FALSE rather than empty, so observers read a definite value from the start.
     */
    public androidx.lifecycle.x_2<Boolean> enabledState = new androidx.lifecycle.x_2<>(Boolean.FALSE);

    public androidx.lifecycle.x_2<Survey1CacheBean> cacheBean = new androidx.lifecycle.x_2<>();

    /**
     * PreviewObserver2 merges this into every loss item, so its values must be JSON primitives.
     */
    public JsonObject survey2CacheJsonObject = new JsonObject();
    public androidx.lifecycle.x_2<String> totalLossDesc = new androidx.lifecycle.x_2<>();
    /**
     * Holds one JSON string per loss item. buildSubmitRequest sums their realPay fields when
     * lossType is "01".
     */
    public androidx.lifecycle.x_2<List<String>> lossItemJsons = new androidx.lifecycle.x_2<>();
    public androidx.lifecycle.x_2<TaskDetailResponse> taskDetail = new androidx.lifecycle.x_2<>();
    public androidx.lifecycle.x_2<PolicyInfoResponse> policyInfo = new androidx.lifecycle.x_2<>();

    /**
     * Stays null until a screen sets it. PreviewObserver2 passes it to the loss item adapter.
     */
    public List<ShowItem> showItems;

    /**
     * Starts as Kotlin's shared empty list, which cannot be modified. PreviewObserver2 replaces it
     * with a fresh list rather than adding to it.
     */
    public List<JsonObject> dsItems = (List<JsonObject>) (List) EmptyList.INSTANCE;

    /**
     * All field initializers, including those written after this constructor, run before this
     * body, so every source holder exists when it is wired. A switchMap result only produces
     * values while it is observed.
     */
    public PreviewViewModel() {

        remoteLiveData = androidx.lifecycle.Transformations.switchMap(triggerLoad, new PreviewRequestFunction(this, 0));
        resultLiveData = androidx.lifecycle.Transformations.switchMap(remoteResult, new PreviewRequestFunction(this, 1));

        submitResult = androidx.lifecycle.Transformations.switchMap(submitRequest, new PreviewRequestFunction(this, 2));
        // The farmer id chain uses a shared function object instead of a PreviewRequestFunction.
        farmerIdResult = androidx.lifecycle.Transformations.switchMap(farmerIdTrigger, app.db.RequestAction.FARMER_ID);
    }

    public final FamilyInfoRequest familyInfo = new FamilyInfoRequest();
    public final VisitFeedbackRequest visitFeedback = new VisitFeedbackRequest();
    /** visitFeedback, under the name the visit page's observer fills it by. */
    public final VisitFeedbackRequest feedbackRequest = visitFeedback;

    /**
     * Builds a new request on each call from the current cache and task detail. Where the cache or
     * detail is missing, most text fields become the string "null" through String.valueOf, while a
     * few get null or a fixed default.
     */
    public final TaskSubRequest buildSubmitRequest() {
        Survey1CacheBean cache = cacheBean.d();
        TaskSubRequest taskSubRequest = new TaskSubRequest();
        taskSubRequest.setBusinessNo(registNo);

        String startTime = cache == null ? null : cache.getStartTime();
        // Without a cached start time the current time is used, formatted with one space between
        // date and time; the note section below splits on that space.
        startTime = startTime == null ? CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"): startTime;
        Log.d("xyz-startTime", startTime);

        Sub sub = new Sub();
        sub.setAgriLosses(dsItems);

        // appCheckRecordDto
        AppCheckRecordDto appCheckRecordDto = new AppCheckRecordDto();
        // String.valueOf turns a missing cache or a null value into "null", for example
        // businessNature "null" when there is no cache.
        appCheckRecordDto.setBusinessNature(String.valueOf(cache == null ? null : cache.getYwxz()));
        appCheckRecordDto.setCheckSign("");
        appCheckRecordDto.setCheckSign2("");
        appCheckRecordDto.setClaimDataName(String.valueOf(cache == null ? null : cache.getSpzl()));
        appCheckRecordDto.setDisposalWay(String.valueOf(cache == null ? null : cache.getWhh()));
        appCheckRecordDto.setDisposalWayStr(String.valueOf(cache == null ? null : cache.getWhhStr()));
        appCheckRecordDto.setInsuredSign("");
        appCheckRecordDto.setLossOpinion(String.valueOf(cache == null ? null : cache.getBxzr()));
        // A not-belonging reason is sent only when the liability opinion is "00". The cache cannot
        // be null inside this branch, because a null opinion never equals "00".
        if(Intrinsics.areEqual(cache == null ? null : cache.getBxzr(), "00")) {
            appCheckRecordDto.setNotBelong(cache.getNotBxzrReason());
        }
        appCheckRecordDto.setRemark(String.valueOf(cache == null ? null : cache.getCkjlb()));
        sub.setAppCheckRecordDto(appCheckRecordDto);

        // Only caseFlag "1" keeps its value; "2", "3", "9" and the empty default all become "9".
        sub.setCaseType(Intrinsics.areEqual(caseFlag, "1") ? "1" : "9");

        // CheckMain
        CheckMain checkMain = new CheckMain();
        checkMain.setBusinessType(cache == null ? null : cache.getYwxz());
        String businessTypeValue = "";
        // Searches the business and policy type pairs for the first key equal to the cache's
        // business type. No match, or a match with a null value, leaves the empty default.
        Iterator<KeyValue> iterator = KeyValueKt.getBusinessAndPolicyType().iterator();
        KeyValue keyValue = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            KeyValue next = iterator.next();
            if (Intrinsics.areEqual(next.getKey(), cache == null ? null : cache.getYwxz())) {
                keyValue = next;
                break;
            }
        }
        businessTypeValue = keyValue == null || keyValue.getValue() == null ? businessTypeValue : keyValue.getValue();
        checkMain.setBusinessTypeValue(businessTypeValue);
        checkMain.setCheckDate(String.valueOf(cache == null ? null : cache.getCheckDate()));
        // Check nature is "1" only when the cached value is "1". Anything else, including the
        // "null" of a missing cache, becomes "9".
        checkMain.setCheckNature(Intrinsics.areEqual(String.valueOf(cache == null ? null : cache.getCkxz()), "1") ? "1" : "9");
        checkMain.setCheckSite(String.valueOf(cache == null ? null : cache.getCkdd()));
        // "L" is the default check type; the preference check below may replace it with "D".
        checkMain.setCheckType("L");
        checkMain.setDamageAddress(String.valueOf(cache == null ? null : cache.getCkdd()));
        checkMain.setDamageCode(String.valueOf(cache == null ? null : cache.getCxyyCode()));
        TaskDetailResponse detail = taskDetail.d();
        checkMain.setHandleUnit(String.valueOf(detail == null ? null : detail.getHandleUnit()));
        checkMain.setHandleunitcode(String.valueOf(detail == null ? null : detail.getHandleunitcode()));
        checkMain.setHandlerCode(String.valueOf(detail == null ? null : detail.getHandlerCode()));
        checkMain.setHandlerName(String.valueOf(detail == null ? null : detail.getHandlerName()));
        checkMain.setDamageDate(detail == null ? null : detail.getDamageStrDate());
        // The second handler is set only when the cache names one. Missing code or name parts
        // become empty strings, not "null".
        if((cache == null ? null : cache.getUser2Message()) != null) {
            AddressBook user2Message = cache.getUser2Message();
            checkMain.setHandlerCode2(user2Message == null || user2Message.getUserCode() == null ? "" : user2Message.getUserCode());
            checkMain.setHandlerName2 (user2Message == null || user2Message.getUserName() == null ? "" : user2Message.getUserName());
        }
        // When this preference check passes, the current user is filed as the investigator and the
        // check type changes to "D".
        if(StringChecker.check("userSP", "survey_helper", null, 1, "1")) {
            User investUser = UserPrefs.getCurrentUser();
            checkMain.setInvestName(String.valueOf(investUser == null ? null : investUser.getUserName()));
            User investUser1 = UserPrefs.getCurrentUser();
            checkMain.setInvestTel(String.valueOf(investUser1 == null ? null : investUser1.getMobile()));
            checkMain.setCheckType("D");
        }
        checkMain.setInnoKey(String.valueOf(cache == null ? null : cache.getWhh()));
        checkMain.setInnoValue(String.valueOf(cache == null ? null : cache.getWhhStr()));
        checkMain.setLossItem(String.valueOf(cache == null ? null : cache.getLossItemCode()));
        checkMain.setLossItemName(String.valueOf(cache == null ? null : cache.getLossItemName()));
        checkMain.setLossQuantity(String.valueOf(cache == null ? null : cache.getSssl()));
        checkMain.setRegistNo(registNo);
        // Responsibility is "1" only for opinion "01"; any other opinion, or none, gives "0".
        checkMain.setResponsibility(Intrinsics.areEqual(cache == null ? null : cache.getBxzr(), "01") ? "1" : "0");
        checkMain.setRiskCode(riskCode);
        // The check's own start time stays empty; the resolved start time goes on the request
        // itself further down.
        checkMain.setStartTime("");
        // For loss type "01" the survey loss is the sum of realPay over the loss item JSONs, and
        // an item without realPay counts as 0. For example, items with 120.5 and 30 plus one
        // without realPay give "150.5". If totalLossDesc is unset, its text is "null".
        if (Intrinsics.areEqual(this.lossType, "01")) {
            List<String> lossItemJson = lossItemJsons.d();
            if(lossItemJson == null) lossItemJson = new ArrayList<>();
            double totalLoss = 0.0D;
            int size = lossItemJson.size();
            for(int i = 0; i < size; i++) {
                JsonElement realPay = GsonProvider.GSON.fromJson(lossItemJson.get(i), JsonObject.class).get("realPay");
                totalLoss += realPay == null ? 0.0D : realPay.getAsDouble();
            }
            checkMain.setSurveyLoss(String.valueOf(totalLoss));
            checkMain.setTotalLossDesc(String.valueOf(totalLossDesc.d()));
        } else {
            // Other loss types send the cached estimate, or "0.0" when the cache or the estimate
            // is missing.
            checkMain.setSurveyLoss(cache == null || cache.getGsje() == null ? "0.0" : cache.getGsje());
        }
        checkMain.setUnitType("1");
        sub.setCheckMain(checkMain);
        sub.setIdNo(idNo);
        sub.setIfRegist("1");
        String context = cache == null ? null : cache.getBcsm();
        context = context == null ? "" : context;
        // A supplementary note is attached only when its text is non-empty.
        if(context.length() > 0) {
            RegestExt regestExt = new RegestExt();
            regestExt.setContext(context);
            // start time is "date time"; split it into its date and hour parts
            List<String> split = kotlin.text.StringsKt.split(startTime, new String[]{" "}, false, 0);
            String startTime1 = split.get(0);
            regestExt.setInputDate(startTime1);
            String startTime2 = split.get(1);
            regestExt.setInputHour(startTime2);

            User operator = UserPrefs.getCurrentUser();
            regestExt.setOperatorCode(String.valueOf(operator == null ? null : operator.getUserCode()));
            User operator1 = UserPrefs.getCurrentUser();
            regestExt.setOperatorName(String.valueOf(operator1 == null ? null : operator1.getUserName()));

            sub.setRegestExts(com.blankj.utilcode.util.f_2.o(regestExt));
        }

        taskSubRequest.setData(sub);
        taskSubRequest.setStartTime(startTime);

        // Visit feedback, whose flags RadioChangeListener fills in, is attached to the data object
        // read back from the request, so the answers are sent with the submission.
        Sub sub1 = taskSubRequest.getData();
        if(sub1 != null) sub1.setVisitFeedback(visitFeedback);

        return taskSubRequest;
    }



    /**
     * Runs LoadSignImage on the IO dispatcher in the view model's own scope, so the work is
     * cancelled when the view model is cleared. Sizes other than 100, 150, 200, 300 and 400 load
     * nothing.
     */
    public final void loadSignImage(int size) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadSignImage(size, this, null));
    }
}
