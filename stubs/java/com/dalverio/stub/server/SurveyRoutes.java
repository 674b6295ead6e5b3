package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The steps of an on-site survey: the collection rules of a case ("collectRules", by risk code),
 * the form script that checks a damage row and sums the rows ("formScripts", by risk code), the
 * self survey the surveyor hands to the farmer ("selfSurveys", one a case, with its share link)
 * and the photos the farmer uploads for it ("selfPics").
 */
public final class SurveyRoutes implements Routes {
    private final Store store;

    public SurveyRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("bi/collectionItem", this::collectionItem);
        router.post("bi/getJs", this::formScript);
        router.post("selfsurvey/saveSurveyInfo", this::saveSurveyInfo);
        router.post("selfsurvey/getShareLink", this::shareLink);
        router.post("selfsurvey/getSelfPic", this::selfPics);
        router.post("selfsurvey/deleteSelfPic", this::deleteSelfPic);
    }

    /** The stored task of a case number, failing when there is none. */
    private JsonObject task(String registNo) {
        JsonObject task = store.find("tasks", "registNo", registNo);
        if (task == null) {
            throw new Fail("案件不存在: " + registNo);
        }
        return task;
    }

    /** The row of a table kept for the task's risk code, failing with what is missing. */
    private JsonObject byRisk(String table, JsonObject task, String what) {
        JsonObject row = store.find(table, "riskCode", Json.str(task, "riskCode", ""));
        if (row == null) {
            throw new Fail("险种" + Json.str(task, "riskCode", "") + "没有" + what);
        }
        return row;
    }

    /**
     * {businessNo, showType}: the CollectResponse of the case's risk: versionNo, ifClaimList (the
     * task's, "01" for an itemised claim), prodKind and the items of the show type ("Ds": all).
     */
    Reply collectionItem(Exchange ex) {
        ex.loginUser();
        JsonObject task = task(ex.required("businessNo", "案件号"));
        JsonObject rules = byRisk("collectRules", task, "采集规则");
        JsonObject o = new JsonObject();
        o.addProperty("versionNo", Json.str(rules, "versionNo", ""));
        o.addProperty("ifClaimList", Json.str(task, "ifClaimList", "00"));
        o.addProperty("prodKind", Json.str(rules, "prodKind", ""));
        o.add("items", rules.has("items") ? rules.get("items") : new JsonArray());
        return Reply.ok(o);
    }

    /** {businessNo}: the JsResponse of the case's risk: versionNo and the script, Base64 (UTF-8). */
    Reply formScript(Exchange ex) {
        ex.loginUser();
        JsonObject task = task(ex.required("businessNo", "案件号"));
        JsonObject script = byRisk("formScripts", task, "计算文件");
        JsonObject o = new JsonObject();
        o.addProperty("versionNo", Json.str(script, "versionNo", ""));
        o.addProperty("file", Base64.getEncoder().encodeToString(
                Json.str(script, "script", "").getBytes(StandardCharsets.UTF_8)));
        return Reply.ok(o);
    }

    /**
     * SelfMessageRequest: the survey the farmer is told of. One a case: a later one replaces the
     * earlier, keeping its share token. Needs the case and the insured's name.
     */
    Reply saveSurveyInfo(Exchange ex) {
        JsonObject user = ex.loginUser();
        String registNo = ex.required("registNo", "报案号");
        task(registNo);
        ex.required("theInsred", "被保险人");
        JsonObject row = ex.body().deepCopy();
        row.remove("id");
        row.addProperty("surveyorCode", Json.str(user, "userCode"));
        row.addProperty("savedTime", Times.now());
        JsonObject old = store.find("selfSurveys", "registNo", registNo);
        if (old != null) {
            row.addProperty("id", Json.str(old, "id"));
            row.addProperty("token", Json.str(old, "token", ""));
            store.table("selfSurveys").remove(old);
        }
        store.insert("selfSurveys", row);
        return Reply.ok();
    }

    /**
     * {registNo}: the link that opens the farmer's self survey (the "selfSurveyUrl" setting plus the
     * survey's token); the farmer must have been told of the survey first.
     */
    Reply shareLink(Exchange ex) {
        ex.loginUser();
        String registNo = ex.required("registNo", "报案号");
        JsonObject survey = store.find("selfSurveys", "registNo", registNo);
        if (survey == null) {
            throw new Fail("该案件尚未告知农户");
        }
        String token = Json.str(survey, "token", "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            survey.addProperty("token", token);
        }
        return Reply.ok(store.setting("selfSurveyUrl", "https://self.example/survey?token=") + token);
    }

    /**
     * {registNo}: the farmer's uploaded photos of the case (SelfImageResponse rows: picType is the
     * app's list number "1".."6", picUrl may name the server as {baseUrl}).
     */
    Reply selfPics(Exchange ex) {
        ex.loginUser();
        String registNo = ex.required("registNo", "报案号");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.select("selfPics", r -> Json.is(r, "registNo", registNo))) {
            JsonObject r = p.deepCopy();
            r.addProperty("picUrl", Json.str(p, "picUrl", "").replace("{baseUrl}", ex.server().baseUrl()));
            rows.add(r);
        }
        return Reply.ok(Json.array(rows));
    }

    /**
     * {registNo, picName, picType}: deletes one of the farmer's photos. picType is the app's list
     * number, as the photos are listed: "1".."4" for the categories 01..04, "5" or "6" for 99.
     */
    Reply deleteSelfPic(Exchange ex) {
        ex.loginUser();
        String registNo = ex.required("registNo", "报案号");
        String picName = ex.required("picName", "图片名称");
        String picType = ex.text("picType");
        boolean other = picType.equals("5") || picType.equals("6");
        List<JsonObject> found = store.select("selfPics", r -> Json.is(r, "registNo", registNo)
                && Json.is(r, "picName", picName)
                && (other ? Json.is(r, "picType", "5") || Json.is(r, "picType", "6") : Json.is(r, "picType", picType)));
        if (found.isEmpty()) {
            throw new Fail("图片不存在");
        }
        store.table("selfPics").removeAll(found);
        return Reply.ok();
    }
}
