package com.dalverio.stub.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The case data a task's detail loads before it shows (task detail, policy, collect items, the
 * household package), for any task of the "tasks" table; a finished task's record in
 * "finishedClaims" adds what the survey found ("detail", "policy"). The task detail
 * screens of open tasks load the same endpoints, so a path another group already serves is left
 * to that group (this group comes last in StubServer.routeGroups).
 */
public final class TaskedCaseRoutes implements Routes {
    /** An empty zip archive: a task without a household package. */
    static final String EMPTY_ZIP = "UEsFBgAAAAAAAAAAAAAAAAAAAAAAAA==";

    private final Store store;

    public TaskedCaseRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        serve(router, "tblTask/taskDetails", this::taskDetails);
        serve(router, "tblTask/policyDetails", this::policyDetails);
        serve(router, "bi/collectionItem", this::collectionItem);
        serve(router, "bi/offLineHouseholdData", this::householdData);
    }

    private static void serve(Router router, String path, Route route) {
        if (router.find(Exchange.normalize(path)) == null) {
            router.post(path, route);
        }
    }

    /** The task of the logged-in user (handled, assisted or being transferred to them). */
    private JsonObject task(Exchange ex, String registNo) {
        JsonObject user = ex.loginUser();
        if (registNo.isEmpty()) {
            throw new Fail("报案号不能为空");
        }
        JsonObject task = store.find("tasks", "registNo", registNo);
        String userCode = Json.str(user, "userCode");
        if (task == null || !(TaskRoutes.handledBy(task, userCode) || TaskRoutes.assistedBy(task, userCode))) {
            throw new Fail("未找到案件: " + registNo);
        }
        return task;
    }

    /** The part of the task's finished record under field, or an empty object. */
    private JsonObject found(String registNo, String field) {
        JsonObject claim = store.find("finishedClaims", "registNo", registNo);
        return claim != null && claim.has(field) ? claim.getAsJsonObject(field) : new JsonObject();
    }

    /** TaskDetailRequest {registNo, handlerCode, type}: the case (TaskDetailResponse). */
    Reply taskDetails(Exchange ex) {
        String registNo = ex.text("registNo");
        JsonObject o = task(ex, registNo).deepCopy();
        o.addProperty("riskCName", Json.str(o, "riskCnName", ""));
        o.addProperty("PerilCount", Json.str(o, "perilCount", "0"));
        o.addProperty("SumAmout", Json.str(o, "sumAmout", ""));
        o.addProperty("lossItem", Json.str(o, "lossitem", ""));
        o.addProperty("lossItemName", Json.str(o, "lossitemName", ""));
        o.addProperty("lossUnit", Json.str(o, "unitType", ""));
        for (String k : found(registNo, "detail").keySet()) {
            o.add(k, found(registNo, "detail").get(k));
        }
        return Reply.ok(o);
    }

    /** {registNo, policyNo}: the task's policy (PolicyResponse.policyInfoDto). */
    Reply policyDetails(Exchange ex) {
        String registNo = ex.text("registNo");
        JsonObject task = task(ex, registNo);
        JsonObject policy = Json.pick(task, "policyNo", "riskCode");
        policy.addProperty("riskCName", Json.str(task, "riskCnName", ""));
        JsonObject more = found(registNo, "policy");
        for (String k : more.keySet()) {
            policy.add(k, more.get(k));
        }
        JsonObject o = new JsonObject();
        o.add("policyInfoDto", policy);
        return Reply.ok(o);
    }

    /** {businessNo, showType}: the collect items of the case (CollectResponse). */
    Reply collectionItem(Exchange ex) {
        String registNo = ex.text("businessNo");
        JsonObject task = task(ex, registNo);
        JsonObject o = new JsonObject();
        o.addProperty("versionNo", "1");
        o.addProperty("ifClaimList", "01".equals(Json.str(task, "ifClaimList")) ? "01" : "0");
        o.add("items", new com.google.gson.JsonArray());
        o.addProperty("prodKind", Json.str(task, "riskCode", ""));
        return Reply.ok(o);
    }

    /** {businessNo, policyNo}: the household package of the case, a Base64 zip. */
    Reply householdData(Exchange ex) {
        task(ex, ex.text("businessNo"));
        return Reply.ok(EMPTY_ZIP);
    }
}
