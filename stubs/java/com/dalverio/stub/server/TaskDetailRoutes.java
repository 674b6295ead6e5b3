package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server.
 *
 * One task opened: its detail (built from the "tasks" record, with the detail-only fields of
 * table "taskDetails"), policy ("taskPolicies"), claim history ("claimHistories", keyed by the
 * task's registNo in "taskRegistNo"), the survey mode
 * change, the livestock count of the insured ("breedingStocks", by policy and ID number) and the
 * mini-program farmer bound to the task ("caseBindings").
 */
public final class TaskDetailRoutes implements Routes {
    private final Store store;

    public TaskDetailRoutes(Store store) {
        this.store = store;
    }

    /**
     * The task list's offline download, survey-mode dialog and preview use some of these paths
     * too; a path another group registered first is served by that group.
     */
    @Override
    public void register(Router router) {
        post(router, "tblTask/taskDetails", this::detail);
        post(router, "tblTask/policyDetails", this::policy);
        post(router, "tblTask/taskHistory", this::history);
        post(router, "breedingStock/selectOne", this::breedingStock);
        post(router, "tblTask/bindingCases", this::bindHousehold);
        post(router, "tblTask/getFarmerId", this::farmerId);
    }

    private static void post(Router router, String path, Route route) {
        if (router.find(path) == null) {
            router.post(path, route);
        }
    }

    /** The task of the registNo that the user handles or assists in; fails when there is none. */
    private JsonObject task(Exchange ex, String registNo) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        JsonObject task = store.find("tasks", "registNo", registNo);
        if (task == null || !(TaskRoutes.handledBy(task, userCode) || TaskRoutes.assistedBy(task, userCode))) {
            throw new Fail(Reply.FAIL, "未查询到该案件");
        }
        return task;
    }

    /** TaskDetailRequest: handlerCode, registNo, type. Answers the app's TaskDetailResponse. */
    Reply detail(Exchange ex) {
        JsonObject t = task(ex, ex.required("registNo", "报案号"));
        JsonObject d = new JsonObject();
        copy(t, d, "registNo", "registNo");
        copy(t, d, "checkNature", "checkNature");
        copy(t, d, "checkNatureType", "checkNatureType");
        copy(t, d, "checkSite", "checkSite");
        copy(t, d, "checkType", "checkType");
        copy(t, d, "coinsFlag", "coinsFlag");
        copy(t, d, "damageAddress", "damageAddress");
        copy(t, d, "damageCode", "damageCode");
        copy(t, d, "damageDesc", "damageDesc");
        copy(t, d, "damageStartDate", "damageStartDate");
        copy(t, d, "handleUnit", "handleUnit");
        copy(t, d, "handleUnitCode", "handleunitcode");
        copy(t, d, "handlerCode1", "handlerCode");
        copy(t, d, "handlerName1", "handlerName");
        copy(t, d, "insuredName", "insuredName");
        copy(t, d, "lossitem", "lossItem");
        copy(t, d, "lossitemName", "lossItemName");
        copy(t, d, "lossRatio", "lossRatio");
        copy(t, d, "unitType", "lossUnit");
        copy(t, d, "unitType", "unitType");
        copy(t, d, "lossquantity", "lossquantity");
        copy(t, d, "mobileCheckFlag", "mobileCheckFlag");
        copy(t, d, "perilCount", "PerilCount");
        copy(t, d, "phoneNumber", "phoneNumber");
        copy(t, d, "redeployFlag", "redeployFlag");
        copy(t, d, "registEstimateLoss", "registEstimateLoss");
        copy(t, d, "reporterName", "reporterName");
        copy(t, d, "riskCnName", "riskCName");
        copy(t, d, "riskCode", "riskCode");
        copy(t, d, "startTime", "startTime");
        copy(t, d, "sumAmout", "SumAmout");
        copy(t, d, "surveyLoss", "surveyLoss");
        JsonObject extra = store.find("taskDetails", "registNo", Json.str(t, "registNo"));
        if (extra != null) {
            for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                if (!e.getKey().equals("id")) {
                    d.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        d.addProperty("nowTime", LocalDateTime.now().withNano(0).format(Times.DATE_TIME));
        return Reply.ok(d);
    }

    /** {registNo, policyNo}: PolicyResponse {policyInfoDto}; null policy when none is stored. */
    Reply policy(Exchange ex) {
        JsonObject t = task(ex, ex.required("registNo", "报案号"));
        String policyNo = ex.text("policyNo").isEmpty() ? Json.str(t, "policyNo", "") : ex.text("policyNo");
        JsonObject policy = null;
        for (JsonObject p : store.select("taskPolicies", p -> Json.is(p, "registNo", Json.str(t, "registNo")))) {
            if (policy == null || Json.is(p, "policyNo", policyNo)) {
                policy = p;
            }
        }
        JsonObject out = new JsonObject();
        out.add("policyInfoDto", policy == null ? null : policy.deepCopy());
        return Reply.ok(out);
    }

    /** {registNo}: HistoryResponse {appSurveyHistoryClaimDtos}, the earlier claims of the insured. */
    Reply history(Exchange ex) {
        JsonObject t = task(ex, ex.required("registNo", "报案号"));
        List<JsonObject> rows = store.select("claimHistories", h -> Json.is(h, "taskRegistNo", Json.str(t, "registNo")));
        JsonArray list = new JsonArray();
        for (JsonObject h : rows) {
            JsonObject c = h.deepCopy();
            c.remove("taskRegistNo");
            c.remove("id");
            list.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("appSurveyHistoryClaimDtos", list);
        return Reply.ok(out);
    }

    /**
     * CunLanRequest {registNo, familyName, identifyNumber, policyNo}: the livestock count stored
     * for the insured under the policy; null data when none has been recorded yet.
     */
    Reply breedingStock(Exchange ex) {
        task(ex, ex.required("registNo", "报案号"));
        String policyNo = ex.text("policyNo");
        String identifyNumber = ex.text("identifyNumber");
        JsonObject stock = null;
        for (JsonObject s : store.table("breedingStocks")) {
            if (Json.is(s, "policyNo", policyNo) && Json.is(s, "farmerIdentifity", identifyNumber)) {
                stock = s;
            }
        }
        return Reply.ok(stock == null ? null : stock.deepCopy());
    }

    /**
     * {farmerId, familyName, registNo}: binds the task's household to the farmer registered in
     * the mini program (table "caseBindings", one row a task).
     */
    Reply bindHousehold(Exchange ex) {
        JsonObject t = task(ex, ex.required("registNo", "报案号"));
        String farmerId = ex.required("farmerId", "农户");
        JsonObject row = store.find("caseBindings", "registNo", Json.str(t, "registNo"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("registNo", Json.str(t, "registNo"));
            store.insert("caseBindings", row);
        }
        row.addProperty("farmerId", farmerId);
        row.addProperty("familyName", ex.text("familyName"));
        row.addProperty("updatedBy", Json.str(ex.loginUser(), "userCode"));
        return Reply.ok("成功切换分户");
    }

    /**
     * The registNo as the body's JSON text: {farmerId}, the mini-program farmer bound to the task
     * (see bindHousehold); fails when none is bound.
     */
    Reply farmerId(Exchange ex) {
        JsonElement body = ex.json();
        String registNo = body != null && body.isJsonPrimitive() ? body.getAsString() : ex.text("registNo");
        JsonObject t = task(ex, registNo);
        JsonObject row = store.find("caseBindings", "registNo", Json.str(t, "registNo"));
        if (row == null || Json.str(row, "farmerId", "").isEmpty()) {
            return Reply.fail("未查询到该农户");
        }
        JsonObject out = new JsonObject();
        out.addProperty("farmerId", Json.str(row, "farmerId"));
        return Reply.ok(out);
    }

    private static void copy(JsonObject from, JsonObject to, String fromName, String toName) {
        if (from.has(fromName)) {
            to.add(toName, from.get(fromName).deepCopy());
        }
    }
}
