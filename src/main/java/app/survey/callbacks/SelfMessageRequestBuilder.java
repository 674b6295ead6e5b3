/*
 * Assembles a SelfMessageRequest from the survey cache, policy info, task detail and registration
 * number captured at construction, and hands it to the activity view model's selfMessageInput when
 * b runs. Fields shared by both cases are copied first. The rest depends on ifClaim. With "01",
 * the loss count, sum and per-entry loss info come from the JSON loss list, and the household
 * fields come from the JSON in handleUnitCode. Otherwise the loss fields come from the task detail
 * and cache, and the household fields come from the identityNumber and familyName references. Each
 * ObjectRef's element is read when b runs, so changes the caller makes after construction are
 * seen.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.bean.Survey1CacheBean;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.request.SelfLossInfo;
import com.dalverio.survey.logic.model.request.SelfMessageRequest;
import com.dalverio.survey.logic.model.response.CollectItem;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class SelfMessageRequestBuilder extends tc.j_2 implements sc.a_2 {
    public final Survey1CacheBean $cache;
    public final PolicyInfoResponse $policyInfo;
    public final String $registNo;
    public final TaskDetailResponse $taskDetail;
    public final kotlin.jvm.internal.Ref.ObjectRef<String> familyName;
    /**
     * Entries whose toString is JSON. In the claim case the last element is used as the loss sum,
     * not as an entry.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<List<Object>> lossList;
    /**
     * Read only in the claim case, as JSON text holding identifyNumber, familyName and
     * familyphone.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> handleUnitCode;
    public final SurveyActivity activity;
    /**
     * Used only outside the claim case, together with familyName, for the identity number and
     * insured name.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> identityNumber;

    public SelfMessageRequestBuilder(Survey1CacheBean survey1CacheBean, PolicyInfoResponse policyInfoResponse, TaskDetailResponse taskDetailResponse, String str, SurveyActivity surveyActivity, kotlin.jvm.internal.Ref.ObjectRef<List<Object>> lossListRef, kotlin.jvm.internal.Ref.ObjectRef<String> handleUnitCodeRef, kotlin.jvm.internal.Ref.ObjectRef<String> identityNumberRef, kotlin.jvm.internal.Ref.ObjectRef<String> familyNameRef) {
        super(0);
        this.$cache = survey1CacheBean;
        this.$policyInfo = policyInfoResponse;
        this.$taskDetail = taskDetailResponse;
        this.$registNo = str;
        this.activity = surveyActivity;
        this.lossList = lossListRef;
        this.handleUnitCode = handleUnitCodeRef;
        this.identityNumber = identityNumberRef;
        this.familyName = familyNameRef;
    }

    @Override
    public Object b() {
        String str;
        // The phone number stays empty unless a stored user with a non-null mobile is found.
        String str2 = "";
        SelfMessageRequest selfMessageRequest = new SelfMessageRequest();
        // Cache values are copied without null fallbacks. Only the policy number, insurance period
        // and registration number below get turned into empty strings.
        selfMessageRequest.setBusinessNature(this.$cache.getYwxz());
        selfMessageRequest.setClaimDataName(this.$cache.getSpzl());
        selfMessageRequest.setDisposalWay(this.$cache.getWhh());
        selfMessageRequest.setDisposalWayStr(this.$cache.getWhhStr());
        selfMessageRequest.setLossOpinion(this.$cache.getBxzr());
        selfMessageRequest.setNotBelong(this.$cache.getNotBxzrReason());
        selfMessageRequest.setRemark(this.$cache.getCkjlb());
        selfMessageRequest.setCreatedBy(this.$cache.getUser1Code());
        selfMessageRequest.setDeadAddress(this.$cache.getCkdd());
        String policyNo = this.$policyInfo.getPolicyNo();
        if (policyNo == null) {
            policyNo = "";
        }
        selfMessageRequest.setPolicyNo(policyNo);
        // Code and Chinese name are joined by a hyphen, and a null part prints as "null". For
        // example, code "A" with a null name gives "A-null".
        selfMessageRequest.setRiskName(this.$taskDetail.getRiskCode() + '-' + this.$taskDetail.getRiskCName());
        selfMessageRequest.setDeadReason(this.$cache.getCxyy());
        String insurancePeriod = this.$policyInfo.getInsurancePeriod();
        if (insurancePeriod == null) {
            insurancePeriod = "";
        }
        selfMessageRequest.setInsuranceTime(insurancePeriod);
        String str3 = this.$registNo;
        if (str3 == null) {
            str3 = "";
        }
        selfMessageRequest.setRegistNo(str3);
        SurveyActivity surveyActivity = this.activity;
        int i = SurveyActivity.MARKER;
        // When ifClaim matches "01", the claim branch builds per-entry loss info. Any other value,
        // including null, takes the else branch.
        if (v8.e_2.d(surveyActivity.getViewModel().ifClaim, "01")) {
            List<Object> list = this.lossList.element;
            // The count leaves out the last element, which holds the sum. A list of 4 gives "3". A
            // null list and an empty list both give "-1".
            int size = (list == null ? 0 : list.size()) - 1;
            selfMessageRequest.setLossNum(String.valueOf(size));
            List<Object> list2 = this.lossList.element;
            // The sum is the last element's string form. A null or empty list makes String.valueOf
            // produce the text "null".
            selfMessageRequest.setLossSum(String.valueOf(list2 == null ? null : kotlin.collections.CollectionsKt.lastOrNull(list2)));
            // The household JSON must contain all three keys. A missing key makes get return null,
            // and then getAsString throws NullPointerException.
            JsonObject jsonObject = g3.b_2.a.fromJson(this.handleUnitCode.element, JsonObject.class);
            JsonElement jsonElement = jsonObject.get("identifyNumber");
            String asString = jsonElement.getAsString();
            v8.e_2.g(asString, "survey2JsonObject.get(\"identifyNumber\").asString");
            selfMessageRequest.setIdentityNum(asString);
            JsonElement jsonElement2 = jsonObject.get("familyName");
            String asString2 = jsonElement2.getAsString();
            v8.e_2.g(asString2, "survey2JsonObject.get(\"familyName\").asString");
            selfMessageRequest.setTheInsred(asString2);
            JsonElement jsonElement3 = jsonObject.get("familyphone");
            String asString3 = jsonElement3.getAsString();
            v8.e_2.g(asString3, "survey2JsonObject.get(\"familyphone\").asString");
            selfMessageRequest.setFarmerPhoneNum(asString3);
            // The mobile number comes from the "userInfo" JSON in the "surveySp" shared
            // preferences. A missing entry, a null parse result or a null mobile leaves the phone
            // number empty.
            String string = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0).getString("userInfo", "");
            if (!(string != null)) {
                string = "";
            }
            User user = (User) com.google.gson.internal.Primitives.wrap(User.class).cast(GsonUtils.fromJson(string, User.class));
            if (user != null && (str = user.getMobile()) != null) {
                str2 = str;
            }
            selfMessageRequest.setPhoneNum(str2);
            ArrayList arrayList = new ArrayList();
            // A response is taken only when a result exists and its value is not a Result.Failure.
            // Otherwise items stays null and the unit ends up empty.
            kotlin.Result result = this.activity.getViewModel().collectResult.getValue();
            CollectResponse collectResponse = null;
            if (result != null) {
                Object value = jc.g_2.value(result);
                if (!(value instanceof kotlin.Result.Failure)) {
                    collectResponse = (CollectResponse) (value == null ? null : value);
                }
            }
            List items = collectResponse == null ? null : collectResponse.getItems();
            String unit;
            // Unit of the loss quantity, read from the name of the first "lossQuantity" item
            unitSearch:
            {
                if (items != null) {
                    int size2 = items.size();
                    for (int i2 = 0; i2 < size2; ) {
                        int i3 = i2 + 1;
                        if (v8.e_2.d(((CollectItem) items.get(i2)).getItemCode(), "lossQuantity")) {
                            // 公斤 is tested before 斤 because any name containing 公斤 also contains
                            // 斤, which would otherwise give the wrong unit.
                            if (kotlin.text.StringsKt.contains(((CollectItem) items.get(i2)).getItemName(), "公斤", false)) {
                                unit = "公斤";
                                break unitSearch;
                            } else if (kotlin.text.StringsKt.contains(((CollectItem) items.get(i2)).getItemName(), "斤", false)) {
                                unit = "斤";
                                break unitSearch;
                            }
                            // A lossQuantity item whose name has neither unit ends the search at
                            // once. Later items are not examined.
                            break;
                        }
                        i2 = i3;
                    }
                }
                // Reached when there are no items, no lossQuantity item, or no known unit in that
                // item's name.
                unit = "";
            }
            List<Object> losses = this.lossList.element;
            if (losses != null) {
                int i4 = 0;
                // Each kept entry is parsed from its toString JSON into one SelfLossInfo, and all
                // of them share the unit found above. For example, three entries yield two loss
                // infos.
                for (Object next : losses) {
                    int i5 = i4 + 1;
                    // i4 only turns negative if the index overflows int.
                    if (i4 < 0) {
                        com.blankj.utilcode.util.f_2.v();
                        throw null;
                    } else if (i4 != this.lossList.element.size() - 1) {
                        // The last entry of the loss list is left out
                        JsonObject jsonObject2 = g3.b_2.a.fromJson(next.toString(), JsonObject.class);
                        SelfLossInfo selfLossInfo = new SelfLossInfo();
                        JsonElement jsonElement4 = jsonObject2.get("earNo");
                        // A missing earNo key gives an empty ear number.
                        String asString4 = jsonElement4 == null ? null : jsonElement4.getAsString();
                        if (asString4 == null) {
                            asString4 = "";
                        }
                        selfLossInfo.setEarNo(asString4);
                        JsonElement jsonElement5 = jsonObject2.get("lossQuantity");
                        String asString5 = jsonElement5 == null ? null : jsonElement5.getAsString();
                        Integer parsed;
                        int lossQuantity;
                        // The quantity becomes 0 when the key is missing or its text is not an
                        // integer. For example, "12" gives 12, while "12.5" or "" gives 0.
                        if (!(asString5 == null || (parsed = kotlin.text.StringsKt.toIntOrNull(asString5)) == null)) {
                            lossQuantity = parsed;
                        } else {
                            lossQuantity = 0;
                        }
                        selfLossInfo.setLossQuantity(lossQuantity);
                        selfLossInfo.setLossUnit(unit);
                        arrayList.add(selfLossInfo);
                    }
                    i4 = i5;
                }
            }
            selfMessageRequest.setLossInfo(arrayList);
        } else {
            // Outside the claim case, the loss number is the quantity directly followed by its
            // unit. For example, 3.0 and "kg" give "3.0kg", and null parts print as "null".
            Double lossquantity = this.$taskDetail.getLossquantity();
            String lossUnit = this.$taskDetail.getLossUnit();
            selfMessageRequest.setLossNum(lossquantity + lossUnit);
            selfMessageRequest.setLossSum(this.$cache.getGsje());
            selfMessageRequest.setIdentityNum(this.identityNumber.element);
            selfMessageRequest.setTheInsred(this.familyName.element);
            String string2 = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0).getString("userInfo", "");
            if (!(string2 != null)) {
                string2 = "";
            }
            User user2 = (User) com.google.gson.internal.Primitives.wrap(User.class).cast(GsonUtils.fromJson(string2, User.class));
            if (user2 != null) {
                String mobile = user2.getMobile();
                if (mobile != null) {
                    str2 = mobile;
                }
            }
            selfMessageRequest.setPhoneNum(str2);
        }
        // Both branches end here, handing the finished request to selfMessageInput on the
        // activity's view model.
        this.activity.getViewModel().selfMessageInput.k(selfMessageRequest);
        return jc.m_2.a;
    }
}
