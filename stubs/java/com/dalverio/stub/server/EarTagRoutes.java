package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Electronic ear tags: the farmers a surveyor keeps (table "earFamilies", shaped like the app's
 * CalnoVexPerson, owned by "handlerCode"), their ear-tag tasks (table "earMains", shaped like
 * CalnovexMain: one task per farmer and risk, checkCode "2" not bound yet, "0" bound to a proposal,
 * "1" bound to a policy) and the tag numbers collected for each task (table "earNos", shaped like
 * EarUploadNo, status "0" unused). A farmer added is listed afterwards; an upload of tag numbers
 * creates its task when the server does not know it yet and adds the numbers, each tag number once
 * over all tasks. Every request needs a live login and reaches only the login user's farmers.
 */
public final class EarTagRoutes implements Routes {
    /** The fields of the app's CalnoVexPerson that the farmer record holds. */
    static final String[] FAMILY_FIELDS = {
            "familyId", "familyName", "identifyNumber", "insuredType", "provinceCode", "provinceName", "cityCode",
            "cityName", "countyCode", "countyName", "townCode", "townName", "villageCode", "villageName",
            "districtCode", "districtName", "longitude", "latitude", "handlerCode", "handlerName"};
    /** The fields of the app's CalnovexMain that the task record holds (earNum is counted). */
    static final String[] MAIN_FIELDS = {
            "bussNo", "familyId", "familyName", "identifyNumber", "riskCode", "riskName", "checkCode", "policyNo",
            "proposalNo", "handlerCode", "handlerName"};
    /** The fields of the app's EarUploadNo that a stored tag number holds. */
    static final String[] EAR_FIELDS = {
            "bussNo", "earNo", "familyName", "identifyNumber", "handlerCode", "handlerName", "imgPath", "imgName",
            "shootTime", "longitude", "latitude", "status", "policyNo", "proposalNo"};
    /** insuredType of a farmer insured as a person (the app's TBLXData "个人投保"): an ID number is required. */
    static final String PERSONAL = "2";

    private final Store store;

    public EarTagRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("prpall/queryEFamily", this::families);
        router.post("prpall/addEFamily", this::addFamily);
        router.post("prpall/queryEarInfo", this::mains);
        router.post("prpall/queryEarDetail", this::earNos);
        router.post("prpall/upEarNo", this::uploadEarNos);
    }

    /**
     * EarPersonReq {familyName, identifyNumber, pageNo, rowsPerPage}: the login user's farmers whose
     * name and ID number contain the given text, one page, newest first.
     */
    Reply families(Exchange ex) {
        String userCode = Json.str(ex.loginUser(), "userCode");
        String name = ex.text("familyName");
        String idNo = ex.text("identifyNumber");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.select("earFamilies", f -> Json.is(f, "handlerCode", userCode)
                && Json.str(f, "familyName", "").contains(name)
                && Json.str(f, "identifyNumber", "").contains(idNo))) {
            rows.add(0, Json.pick(f, FAMILY_FIELDS));
        }
        JsonObject data = new JsonObject();
        data.add("eFamilyList", page(rows, ex.integer("pageNo", 1), ex.integer("rowsPerPage", 5)));
        return Reply.ok(data);
    }

    /**
     * CalnoVexPerson: stores a new farmer of the login user with a new familyId. A name and the
     * region down to the town are required, a person's ID number too; one ID number is one farmer.
     */
    Reply addFamily(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        String name = ex.required("familyName", "客户姓名");
        String idNo = ex.text("identifyNumber");
        if (PERSONAL.equals(ex.text("insuredType")) && idNo.isEmpty()) {
            throw new Fail("证件号不能为空");
        }
        ex.required("townCode", "乡镇");
        if (!idNo.isEmpty() && !store.select("earFamilies", f -> Json.is(f, "handlerCode", userCode)
                && Json.is(f, "identifyNumber", idNo)).isEmpty()) {
            throw new Fail("证件号" + idNo + "的客户已存在");
        }
        JsonObject row = Json.pick(ex.body(), FAMILY_FIELDS);
        row.addProperty("familyName", name);
        row.addProperty("familyId", "F" + (320100000000L + store.nextId("earFamilies")));
        row.addProperty("handlerCode", userCode);
        row.addProperty("handlerName", Json.str(user, "userName", ""));
        store.insert("earFamilies", row);
        return Reply.ok();
    }

    /** EarMainReq {familyID, pageNo, rowsPerPage}: the ear-tag tasks of one of the user's farmers, each with its tag count. */
    Reply mains(Exchange ex) {
        JsonObject family = family(ex, ex.required("familyID", "客户编号"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.select("earMains", m -> Json.is(m, "familyId", Json.str(family, "familyId")))) {
            JsonObject row = Json.pick(m, MAIN_FIELDS);
            row.addProperty("earNum", String.valueOf(tags(Json.str(m, "bussNo")).size()));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("earMainList", page(rows, ex.integer("pageNo", 1), ex.integer("rowsPerPage", 10)));
        return Reply.ok(data);
    }

    /**
     * EarDetailReq {bussNo, pageNo, rowsPerPage}: the tag numbers of one of the user's tasks, one
     * page; none for a task the server does not know yet (made on the phone, nothing uploaded).
     */
    Reply earNos(Exchange ex) {
        String bussNo = ex.required("bussNo", "耳标任务号");
        List<JsonObject> rows = new ArrayList<>();
        if (store.find("earMains", "bussNo", bussNo) != null) {
            main(ex, bussNo);
            for (JsonObject n : tags(bussNo)) {
                rows.add(Json.pick(n, EAR_FIELDS));
            }
        } else {
            ex.loginUser();
        }
        JsonObject data = new JsonObject();
        data.add("earDetailList", page(rows, ex.integer("pageNo", 1), ex.integer("rowsPerPage", 10)));
        return Reply.ok(data);
    }

    /**
     * EarUpload {bussNo, riskCode, familyID, districtCode, districtName, handlerCode, handlerName,
     * earNoDtos[EarUploadNo]}: adds the tag numbers to the task, creating the task (not bound yet)
     * for the user's farmer when it is new. Nothing is stored when a number is empty, repeated or
     * already held by any task.
     */
    Reply uploadEarNos(Exchange ex) {
        JsonObject user = ex.loginUser();
        String bussNo = ex.required("bussNo", "耳标任务号");
        List<JsonObject> nos = objects(ex.body().get("earNoDtos"));
        if (nos.isEmpty()) {
            throw new Fail("耳标号不能为空");
        }
        JsonObject main = store.find("earMains", "bussNo", bussNo);
        JsonObject family = main != null ? family(ex, Json.str(main, "familyId"))
                : family(ex, ex.required("familyID", "客户编号"));
        String riskCode = main != null ? Json.str(main, "riskCode", "") : ex.required("riskCode", "险种");
        List<String> seen = new ArrayList<>();
        for (JsonObject n : nos) {
            String earNo = Json.str(n, "earNo", "").trim();
            if (earNo.isEmpty()) {
                throw new Fail("耳标号不能为空");
            }
            if (seen.contains(earNo) || store.find("earNos", "earNo", earNo) != null) {
                throw new Fail("耳标号" + earNo + "已存在");
            }
            seen.add(earNo);
        }
        if (main == null) {
            main = new JsonObject();
            main.addProperty("bussNo", bussNo);
            main.addProperty("familyId", Json.str(family, "familyId"));
            main.addProperty("familyName", Json.str(family, "familyName", ""));
            main.addProperty("identifyNumber", Json.str(family, "identifyNumber", ""));
            main.addProperty("riskCode", riskCode);
            JsonObject risk = store.find("earRisks", "riskCode", riskCode);
            main.addProperty("riskName", Json.str(risk, "riskName", ""));
            main.addProperty("checkCode", "2");
            main.addProperty("policyNo", "");
            main.addProperty("proposalNo", "");
            main.addProperty("handlerCode", Json.str(user, "userCode"));
            main.addProperty("handlerName", Json.str(user, "userName", ""));
            store.insert("earMains", main);
        }
        for (JsonObject n : nos) {
            JsonObject row = Json.pick(n, EAR_FIELDS);
            row.addProperty("bussNo", bussNo);
            row.addProperty("earNo", Json.str(n, "earNo", "").trim());
            row.addProperty("familyName", Json.str(family, "familyName", ""));
            row.addProperty("identifyNumber", Json.str(family, "identifyNumber", ""));
            row.addProperty("handlerCode", Json.str(user, "userCode"));
            row.addProperty("handlerName", Json.str(user, "userName", ""));
            row.addProperty("imgPath", Json.str(n, "imgPath", ""));
            row.addProperty("status", "0");
            store.insert("earNos", row);
        }
        return Reply.ok();
    }

    /** The login user's farmer with this id; fails when there is none. */
    private JsonObject family(Exchange ex, String familyId) {
        String userCode = Json.str(ex.loginUser(), "userCode");
        JsonObject family = store.find("earFamilies", "familyId", familyId);
        if (family == null || !Json.is(family, "handlerCode", userCode)) {
            throw new Fail("客户不存在：" + familyId);
        }
        return family;
    }

    /** The task with this number, of one of the login user's farmers; fails when there is none. */
    private JsonObject main(Exchange ex, String bussNo) {
        JsonObject main = store.find("earMains", "bussNo", bussNo);
        if (main == null) {
            throw new Fail("耳标任务不存在：" + bussNo);
        }
        family(ex, Json.str(main, "familyId"));
        return main;
    }

    private List<JsonObject> tags(String bussNo) {
        return store.select("earNos", n -> Json.is(n, "bussNo", bussNo));
    }

    /** One page of rows; rowsPerPage may be Integer.MAX_VALUE (the app's "every row"), so bounds are counted in long. */
    private static JsonArray page(List<JsonObject> rows, int pageNo, int rowsPerPage) {
        long size = Math.max(rowsPerPage, 1);
        long from = (Math.max(pageNo, 1) - 1L) * size;
        JsonArray out = new JsonArray();
        for (long i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get((int) i));
        }
        return out;
    }

    private static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    out.add(item.getAsJsonObject());
                }
            }
        }
        return out;
    }
}
