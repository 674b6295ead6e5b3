/*
 * Both handlers first require a caseNo that names a task the logged-in user handles or assists in,
 * checked through TaskRoutes.handledBy and assistedBy, before touching any other table. weightData
 * builds one result per sent pig with weigh. weigh takes the pig's first aiPigMeasures row and
 * tests each photo name against the case's sysPics urls. weightData keeps a deep copy of the
 * answer in aiWeightData, so the array it returns is not the stored one. changePigsData deletes
 * any earlier pigsData row for the same case and pid before inserting the new row.
 */
package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The AI weighing of a case's pigs from their uploaded photos (bi/weightData, the app's PigAIData:
 * caseNo, orgCode, staffCode, surveyTime, deadTime, pigs [{pid, images [{imgId, imageName, aidata}],
 * estimateWeight, length, asWeighing}], imageName being the photo's url as sysPic/upload answered
 * it). The stand-in does not look into pictures: what its recognition finds on a case's pig is
 * table "aiPigMeasures" (registNo, pid, weight, length). A photo is measured (error 0) when the
 * server holds it under the case (table "sysPics") and the pig has a measure; a photo it does not
 * hold gets error 1, a pig it finds nothing on error 2. Each request and its answer are kept in
 * table "aiWeightData". The weight and length the survey then settles on for each pig (bi/changePigsData) are
 * kept in table "pigsData". The case must be a task the user handles or assists in. Needs a live login.
 */
public final class AiRoutes implements Routes {
    static final int MEASURED = 0;
    static final int NOT_STORED = 1;
    static final int NOT_FOUND = 2;

    private final Store store;

    public AiRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("bi/weightData", this::weightData);
        router.post("bi/changePigsData", this::changePigsData);
    }

    /**
     * ChangePigsDataReq {caseNo, pids, estimateWeight, length, acceptAi (1 the AI's measure was taken, 2 the
     * surveyor's own)}: the weight and length the survey settled on for a pig, kept in table "pigsData" (one row a
     * case and pig, the latest wins).
     */
    Reply changePigsData(Exchange ex) {
        JsonObject user = ex.loginUser();
        String caseNo = ex.required("caseNo", "案件号");
        String pid = ex.required("pids", "猪只编号");
        JsonObject task = store.find("tasks", "registNo", caseNo);
        if (task == null || !(TaskRoutes.handledBy(task, Json.str(user, "userCode"))
                || TaskRoutes.assistedBy(task, Json.str(user, "userCode")))) {
            throw new Fail("案件不存在: " + caseNo);
        }
        store.table("pigsData").removeIf(r -> Json.is(r, "caseNo", caseNo) && Json.is(r, "pids", pid));
        JsonObject row = Json.pick(ex.body(), "caseNo", "pids", "estimateWeight", "length", "acceptAi");
        row.addProperty("updatedBy", Json.str(user, "userCode"));
        row.addProperty("updateTime", Times.now());
        store.insert("pigsData", row);
        return Reply.ok();
    }

    /** Answers the app's AIWeightDataResult: pigs [{aiWeight, aiLength, useImage, imageResult}]. */
    Reply weightData(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        String caseNo = ex.required("caseNo", "案件号");
        JsonObject task = store.find("tasks", "registNo", caseNo);
        if (task == null || !(TaskRoutes.handledBy(task, userCode) || TaskRoutes.assistedBy(task, userCode))) {
            throw new Fail("案件不存在: " + caseNo);
        }
        JsonElement sent = ex.body().get("pigs");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            throw new Fail("没有需要识别的猪只");
        }
        JsonArray pigs = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray()) {
            pigs.add(weigh(caseNo, e.getAsJsonObject()));
        }
        JsonObject row = Json.pick(ex.body(), "caseNo", "orgCode", "staffCode", "surveyTime", "deadTime");
        row.addProperty("requestedBy", userCode);
        row.addProperty("requestTime", Times.now());
        row.add("pigs", pigs.deepCopy());
        store.insert("aiWeightData", row);
        JsonObject out = new JsonObject();
        out.add("pigs", pigs);
        return Reply.ok(out);
    }

    /** One pig: each photo's result; the pig's weight and length are those of its first measured photo. */
    private JsonObject weigh(String caseNo, JsonObject pig) {
        String pid = Json.str(pig, "pid", "");
        List<JsonObject> measures = store.select("aiPigMeasures", m -> Json.is(m, "registNo", caseNo) && Json.is(m, "pid", pid));
        JsonObject measure = measures.isEmpty() ? null : measures.get(0);
        JsonArray results = new JsonArray();
        String useImage = "";
        JsonElement images = pig.get("images");
        if (images != null && images.isJsonArray()) {
            for (JsonElement e : images.getAsJsonArray()) {
                String name = Json.str(e.getAsJsonObject(), "imageName", "");
                boolean stored = !store.select("sysPics", p -> Json.is(p, "registNo", caseNo) && Json.is(p, "url", name)).isEmpty();
                int error = !stored ? NOT_STORED : measure == null ? NOT_FOUND : MEASURED;
                JsonObject result = new JsonObject();
                result.addProperty("imageNames", name);
                result.addProperty("error", error);
                result.addProperty("weight", error == MEASURED ? Json.str(measure, "weight", "") : "");
                result.addProperty("length", error == MEASURED ? Json.str(measure, "length", "") : "");
                results.add(result);
                if (error == MEASURED && useImage.isEmpty()) {
                    useImage = name;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("pid", pid);
        out.addProperty("aiWeight", useImage.isEmpty() ? "" : Json.str(measure, "weight", ""));
        out.addProperty("aiLength", useImage.isEmpty() ? "" : Json.str(measure, "length", ""));
        out.addProperty("useImage", useImage);
        out.add("imageResult", results);
        return out;
    }
}
