package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Finished tasks (table "finishedClaims", one record per finished task of the "tasks" table, by
 * registNo, seeded or made from a survey the app submits, see submitted): what the survey submitted
 * (checkMain, regestExts, agriLosses), the claim's own photos (checkImgs: seeded, or put from the
 * mini-program; showTask adds the pictures the server holds for the case), the claim's
 * status, the loss list, the photos the insured supplied through the mini-program ("miniPics") and
 * the urgent flag. The app reads them in its finished-task detail and acts on them there: asks for
 * urgent handling, returns the task to the survey step, re-uploads mini-program photos to the claim.
 */
public final class TaskedRoutes implements Routes {
    /** The claim status from which the surveyor may still take the task back. */
    static final String SURVEY_DONE = "查勘完成";

    /** imgType2 of a claim photo by the app's picType (the app maps them back when it saves them). */
    private static final String[][] PIC_TYPES = {{"01", "Z092"}, {"02", "Z167"}, {"99", "Z074"}};

    private final Store store;

    public TaskedRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("tblTask/showTask", this::showTask);
        router.post("tblTask/registStatus", this::registStatus);
        router.post("tblTask/taskUrgent", this::taskUrgent);
        router.post("tblTask/taskReturn", this::taskReturn);
        router.post("tblTask/agriLossList", this::agriLossList);
        router.post("inPicData/selectPicByRegistNo", this::selectPicByRegistNo);
        router.post("inPicData/savePicDataToClaim", this::savePicDataToClaim);
        // The PDFs of the claims, at the paths their checkImgs give (under the users' old file url).
        for (JsonObject claim : store.table("finishedClaims")) {
            for (JsonObject img : list(claim, "checkImgs")) {
                String path = Json.str(img, "imgPath", "");
                if (path.endsWith(".pdf")) {
                    router.get("file/old/" + path, ex -> pdf(path));
                }
            }
        }
    }

    /** The finished claim of the logged-in user's task, or a failure naming the registNo. */
    private JsonObject claim(Exchange ex, String registNo) {
        JsonObject user = ex.loginUser();
        if (registNo.isEmpty()) {
            throw new Fail("报案号不能为空");
        }
        JsonObject claim = store.find("finishedClaims", "registNo", registNo);
        JsonObject task = store.find("tasks", "registNo", registNo);
        if (claim == null || task == null || TaskRoutes.isOpen(task)) {
            throw new Fail("未找到已完成的案件: " + registNo);
        }
        String userCode = Json.str(user, "userCode");
        if (!Json.is(task, "handlerCode1", userCode) && !TaskRoutes.assistedBy(task, userCode)) {
            throw new Fail("无权查看该案件");
        }
        return claim;
    }

    private static List<JsonObject> list(JsonObject row, String field) {
        List<JsonObject> out = new ArrayList<>();
        if (row.has(field) && row.get(field).isJsonArray()) {
            for (JsonElement e : row.getAsJsonArray(field)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The finished claim of a survey the app submits (tblTask/taskSub's data), in place of the case's
     * earlier one: the submitted checkMain with the case's names it leaves out (policy, insured, risk,
     * damage reason and date, from the task and its detail), regestExts and loss rows (their head names
     * the rows' columns by the risk's collection items); no photos of its own (showTask adds the case's
     * pictures as the detail is read). It stands at "查勘完成" and may be taken back.
     */
    static void submitted(Store store, JsonObject task, JsonObject data) {
        String registNo = Json.str(task, "registNo");
        JsonObject detail = store.find("taskDetails", "registNo", registNo);
        JsonObject claim = new JsonObject();
        claim.addProperty("registNo", registNo);
        claim.addProperty("status", SURVEY_DONE);
        claim.addProperty("operationStatus", "1");
        claim.addProperty("statusCode", "0");
        claim.addProperty("urgent", false);
        JsonObject checkMain = data.has("checkMain") && data.get("checkMain").isJsonObject() ? data.getAsJsonObject("checkMain").deepCopy() : new JsonObject();
        JsonObject reasons = detail != null && detail.has("DamageReasonMap") ? detail.getAsJsonObject("DamageReasonMap") : new JsonObject();
        String[][] names = {{"registNo", registNo}, {"policyNo", Json.str(task, "policyNo")}, {"insuredName", Json.str(task, "insuredName")},
                {"riskName", Json.str(task, "riskCnName")}, {"damageDate", Json.str(task, "damageStartDate")},
                {"damageName", Json.str(reasons, Json.str(checkMain, "damageCode", ""), Json.str(detail, "damageName"))}};
        for (String[] n : names) {
            if (Json.str(checkMain, n[0], "").isEmpty() && n[1] != null) {
                checkMain.addProperty(n[0], n[1]);
            }
        }
        claim.add("checkMain", checkMain);
        claim.add("regestExts", Json.array(list(data, "regestExts")));
        List<JsonObject> losses = list(data, "agriLosses");
        JsonObject head = new JsonObject();
        JsonObject rules = store.find("collectRules", "riskCode", Json.str(task, "riskCode", ""));
        for (JsonObject item : rules == null ? new ArrayList<JsonObject>() : list(rules, "items")) {
            if (losses.stream().anyMatch(l -> l.has(Json.str(item, "itemCode", "")))) {
                head.addProperty(Json.str(item, "itemCode"), Json.str(item, "itemName", ""));
            }
        }
        claim.add("lossHead", head);
        claim.add("agriLosses", Json.array(losses));
        store.table("finishedClaims").removeIf(c -> Json.is(c, "registNo", registNo));
        store.insert("finishedClaims", claim);
    }

    /** A photo of the claim (CheckImg) by its name, path and the app's picType. */
    private static JsonObject checkImg(String registNo, String name, String path, String picType) {
        JsonObject img = new JsonObject();
        img.addProperty("bussNo", registNo);
        img.addProperty("imgOrgName", name);
        img.addProperty("imgName", name);
        img.addProperty("imgPath", path);
        img.addProperty("imgType", picType);
        img.addProperty("imgType2", imgType2(picType));
        return img;
    }

    /**
     * {businessNo, handlerCode}: the record the survey submitted (TaskedSubmitResponse); as photos the
     * claim's own and the pictures the server holds for the case now, the app's uploads (sysPics: the
     * survey's, 资料补传's, the detail's own) and the farmer's (selfPics), a name once.
     */
    Reply showTask(Exchange ex) {
        String registNo = ex.text("businessNo");
        JsonObject claim = claim(ex, registNo);
        JsonObject o = Json.pick(claim, "checkMain", "regestExts");
        JsonArray imgs = Json.array(list(claim, "checkImgs"));
        for (JsonObject p : store.select("sysPics", r -> Json.is(r, "registNo", registNo))) {
            add(imgs, checkImg(registNo, Json.str(p, "imgName", ""), Json.str(p, "url", ""), Json.str(p, "imgType", "")));
        }
        for (JsonObject p : store.select("selfPics", r -> Json.is(r, "registNo", registNo))) {
            String n = Json.str(p, "picType", "");
            add(imgs, checkImg(registNo, Json.str(p, "picName", ""), Json.str(p, "picUrl", "").replace("{baseUrl}file/", ""),
                    n.equals("5") || n.equals("6") ? "99" : "0" + n));
        }
        o.add("checkImgs", imgs);
        JsonArray losses = new JsonArray();
        JsonObject head = new JsonObject();
        head.add("head", claim.has("lossHead") ? claim.get("lossHead") : new JsonObject());
        head.add("body", Json.array(list(claim, "agriLosses")));
        losses.add(head);
        o.add("agriLosses", losses);
        return Reply.ok(o);
    }

    /** Adds the photo unless one of its name is there already. */
    private static void add(JsonArray imgs, JsonObject img) {
        for (JsonElement e : imgs) {
            if (Json.is(e.getAsJsonObject(), "imgName", Json.str(img, "imgName", ""))) {
                return;
            }
        }
        imgs.add(img);
    }

    /** {registNo}: the claim's status (TaskStatus: code, status, operationStatus). */
    Reply registStatus(Exchange ex) {
        JsonObject claim = claim(ex, ex.text("registNo"));
        JsonObject o = new JsonObject();
        o.addProperty("code", Json.str(claim, "statusCode", "0"));
        o.addProperty("status", Json.str(claim, "status", ""));
        o.addProperty("operationStatus", Json.str(claim, "operationStatus", ""));
        return Reply.ok(o);
    }

    /** {reason, registNo}: asks for the claim to be handled urgently; once per claim. */
    Reply taskUrgent(Exchange ex) {
        JsonObject claim = claim(ex, ex.text("registNo"));
        String reason = ex.text("reason");
        if (reason.isEmpty()) {
            throw new Fail("加急原因不能为空");
        }
        if (claim.has("urgent") && claim.get("urgent").getAsBoolean()) {
            throw new Fail("该案件已申请加急,请勿重复申请");
        }
        claim.addProperty("urgent", true);
        claim.addProperty("urgentReason", reason);
        return Reply.ok("加急申请已提交");
    }

    /**
     * {registNo}: takes the finished task back to the survey step; only while the claim stands at
     * "查勘完成" and may still be operated (operationStatus "1"). The task is open again (status
     * "0") and leaves the finished list.
     */
    Reply taskReturn(Exchange ex) {
        String registNo = ex.text("registNo");
        JsonObject claim = claim(ex, registNo);
        if (!Json.is(claim, "status", SURVEY_DONE) || !Json.is(claim, "operationStatus", "1")) {
            throw new Fail("案件已进入核赔环节,不能撤回");
        }
        store.find("tasks", "registNo", registNo).addProperty("status", "0");
        claim.addProperty("status", "未查勘");
        claim.addProperty("operationStatus", "0");
        return Reply.ok();
    }

    /** {registNo, limitNum (page from 1), limitSize}: a page of the claim's loss list. */
    Reply agriLossList(Exchange ex) {
        JsonObject claim = claim(ex, ex.text("registNo"));
        int page = Math.max(ex.integer("limitNum", 1), 1);
        int size = Math.max(ex.integer("limitSize", 10), 1);
        List<JsonObject> all = list(claim, "agriLosses");
        int from = Math.min((page - 1) * size, all.size());
        JsonObject o = new JsonObject();
        o.add("agriLossList", Json.array(all.subList(from, Math.min(all.size(), from + size))));
        o.addProperty("limitNum", page);
        o.addProperty("limitSize", size);
        return Reply.ok(o);
    }

    /** ?registNo: the mini-program photos of the claim not yet put to it (MiniFillImage). */
    Reply selectPicByRegistNo(Exchange ex) {
        JsonObject claim = claim(ex, ex.text("registNo"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pic : list(claim, "miniPics")) {
            if (Json.is(pic, "status", "0")) {
                out.add(pic);
            }
        }
        return Reply.ok(Json.array(out));
    }

    /**
     * {registNo, picJsonData: [{picType, picName}]}: puts those mini-program photos to the claim;
     * each becomes a photo of the claim (checkImgs) and no longer waits.
     */
    Reply savePicDataToClaim(Exchange ex) {
        JsonObject body = ex.body();
        JsonObject claim = claim(ex, Json.str(body, "registNo", ""));
        JsonArray items = body.has("picJsonData") && body.get("picJsonData").isJsonArray() ? body.getAsJsonArray("picJsonData") : new JsonArray();
        if (items.size() == 0) {
            throw new Fail("请选择需要补传的照片");
        }
        List<JsonObject> pics = list(claim, "miniPics");
        for (JsonElement e : items) {
            String picName = Json.str(e.getAsJsonObject(), "picName", "");
            JsonObject pic = pics.stream().filter(p -> Json.is(p, "picName", picName) && Json.is(p, "status", "0")).findFirst().orElse(null);
            if (pic == null) {
                throw new Fail("照片不存在或已补传: " + picName);
            }
        }
        if (!claim.has("checkImgs")) {
            claim.add("checkImgs", new JsonArray());
        }
        for (JsonElement e : items) {
            String picName = Json.str(e.getAsJsonObject(), "picName", "");
            String picType = Json.str(e.getAsJsonObject(), "picType", "");
            for (JsonObject p : pics) {
                if (Json.is(p, "picName", picName)) {
                    p.addProperty("status", 1);
                }
            }
            claim.getAsJsonArray("checkImgs").add(checkImg(Json.str(claim, "registNo"), picName, picName, picType));
        }
        return Reply.ok();
    }

    private static String imgType2(String picType) {
        for (String[] t : PIC_TYPES) {
            if (t[0].equals(picType)) {
                return t[1];
            }
        }
        return "";
    }

    /** A one-page PDF naming the file, enough for the app to store and open it. */
    private static Reply pdf(String name) {
        String text = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]>>endobj\n"
                + "% " + name + "\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return Reply.file(text.getBytes(StandardCharsets.US_ASCII), "application/pdf");
    }
}
