package com.dalverio.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The combined query (api.TicketApi's message lookups, body MixReq: caseNo, earNo, policyNo,
 * identifyNumber, telephone, familyName, versionName): ear tags ("mixEarTags") by ear tag number or
 * policy number, a policy ("mixPolicies") by policy number with the insured's ID number and name,
 * claims ("mixRegists") by claim number (caseNo) or policy number, and the product clauses
 * ("mixClauses"), all of them or those whose name holds versionName. Nothing matching gives an
 * empty list.
 */
public final class MixRoutes implements Routes {
    private final Store store;

    public MixRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("messageShowController/selectByEarNo", this::earTags);
        router.post("messageShowController/selectByPolicyNo", this::policies);
        router.post("messageShowController/selectByRegistNo", this::regists);
        router.post("messageShowController/selectApp", this::clauses);
    }

    /** MixCalnovex rows: by earNo when given, else by policyNo. */
    Reply earTags(Exchange ex) {
        ex.loginUser();
        String earNo = ex.text("earNo");
        String policyNo = ex.text("policyNo");
        if (earNo.isEmpty() && policyNo.isEmpty()) {
            throw new Fail("耳标号或保单号不能为空");
        }
        List<JsonObject> rows = earNo.isEmpty()
                ? store.select("mixEarTags", r -> Json.is(r, "policyNo", policyNo))
                : store.select("mixEarTags", r -> Json.is(r, "earNo", earNo));
        return Reply.ok(Json.array(copies(rows)));
    }

    /** MixPolicy rows: the policy only when its insured's ID number and name both match. */
    Reply policies(Exchange ex) {
        ex.loginUser();
        String policyNo = ex.required("policyNo", "保单号");
        String identifyNumber = ex.required("identifyNumber", "证件号");
        String familyName = ex.required("familyName", "被保险人姓名");
        List<JsonObject> rows = store.select("mixPolicies", r -> Json.is(r, "policyNo", policyNo)
                && Json.is(r, "identifyNumber", identifyNumber) && Json.is(r, "insuredName", familyName));
        return Reply.ok(Json.array(copies(rows)));
    }

    /** MixRegist rows: by claim number (caseNo) when given, else by policyNo. */
    Reply regists(Exchange ex) {
        ex.loginUser();
        String registNo = ex.text("caseNo");
        String policyNo = ex.text("policyNo");
        if (registNo.isEmpty() && policyNo.isEmpty()) {
            throw new Fail("报案号或保单号不能为空");
        }
        List<JsonObject> rows = registNo.isEmpty()
                ? store.select("mixRegists", r -> Json.is(r, "policyNo", policyNo))
                : store.select("mixRegists", r -> Json.is(r, "registNo", registNo));
        return Reply.ok(Json.array(copies(rows)));
    }

    /** MixAppClause rows whose versionname holds versionName (all of them for none). */
    Reply clauses(Exchange ex) {
        ex.loginUser();
        String name = ex.text("versionName");
        return Reply.ok(Json.array(copies(store.select("mixClauses", r -> Json.str(r, "versionname", "").contains(name)))));
    }

    private static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(r.deepCopy());
        }
        return out;
    }
}
