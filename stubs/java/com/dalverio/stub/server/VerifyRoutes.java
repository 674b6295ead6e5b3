package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Verification of insured items (验标): the records of table "testInfos", shaped like the app's
 * VerifyDetail (its lands, coordinates, ear tags and uploaded pictures "testImgs" included) plus
 * "appId", the id the phone gave a record it made. sign "0" is a record staged on the server, "1"
 * a submitted one; a supplement (suppSign "1") names the business number of its original in
 * relevanceNo. Originals get an "I" business number, supplements the same number with "U". Every
 * request needs a live login and reaches only the login user's own records. The detail page's
 * risk and address choices come from "testInfoRisks" and "testInfoDistricts".
 */
public final class VerifyRoutes implements Routes {
    /** The fields of the app's Verify (the list row). */
    static final String[] LIST_FIELDS = {
            "id", "bussNo", "familyName", "fullAddress", "insuredType", "bigRiskCode", "identifyNumber", "riskName",
            "createTime", "handlerCode"};

    /** The fields a request may set on a record; the rest (ids, numbers, flags, times, pictures) the server keeps. */
    static final String[] FORM_FIELDS = {
            "bigRiskCode", "cityCode", "cityName", "countyCode", "countyName", "districtCode", "districtName",
            "familyName", "fullAddress", "identifyNumber", "insuredType", "provinceCode", "provinceName", "riskCode",
            "riskName", "townCode", "townName", "villageCode", "villageName", "prpcmobileLandDtos",
            "prpcmobileLandDetailDtos", "prpcmobileCoordinateDtos", "earBussDtos", "type", "farmerPhone", "farmerId"};

    private final Store store;

    public VerifyRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("testInfo/getTestInfoList", this::list);
        router.post("testInfo/getTestInfoDetail", this::detail);
        router.post("testInfo/submitTestInfo", this::submit);
        router.post("testInfo/imgUpload", this::imgUpload);
        router.post("testInfo/hasSupp", this::hasSupp);
        router.post("testInfo/deleteTestInfo", this::delete);
        router.post("testInfo/testInfoType", this::selfStatus);
        router.post("testInfo/getInsuranceInfo", this::risks);
        router.post("testInfo/queryDistrict", this::districts);
    }

    /** {groupCode}: the risks (Risk: groupCode, riskCode, riskCname) of a risk category, table "testInfoRisks". */
    Reply risks(Exchange ex) {
        ex.loginUser();
        String group = ex.required("groupCode", "险种大类");
        JsonArray out = new JsonArray();
        for (JsonObject r : store.select("testInfoRisks", r -> Json.is(r, "groupCode", group))) {
            out.add(Json.pick(r, "groupCode", "riskCode", "riskCname"));
        }
        return Reply.ok(out);
    }

    /**
     * {districtlevel, districtCode}: the districts (District) of a level ("1" province .. "5"
     * village) under the upper district code (any when empty), table "testInfoDistricts".
     */
    Reply districts(Exchange ex) {
        ex.loginUser();
        String level = ex.required("districtlevel", "区划级别");
        String upper = ex.text("districtCode");
        JsonArray out = new JsonArray();
        for (JsonObject d : store.select("testInfoDistricts",
                d -> Json.is(d, "districtlevel", level) && (upper.isEmpty() || Json.is(d, "upperDistrictCode", upper)))) {
            out.add(Json.pick(d, "districtCode", "districtName", "districtlevel", "upperDistrictCode"));
        }
        return Reply.ok(out);
    }

    /** The user's record with this id; fails when there is none. */
    private JsonObject own(JsonObject user, String id) {
        JsonObject row = store.find("testInfos", "id", id);
        if (row == null || !Json.is(row, "handlerCode", Json.str(user, "userCode"))) {
            throw new Fail("验标数据不存在: " + id);
        }
        return row;
    }

    private String hasSuppOf(String bussNo) {
        return !bussNo.isEmpty() && store.find("testInfos", "relevanceNo", bussNo) != null ? "1" : "0";
    }

    /** The record as the app's VerifyDetail; picture paths may name the server as {baseUrl}. */
    private JsonObject view(JsonObject row, Exchange ex) {
        JsonObject out = row.deepCopy();
        out.remove("appId");
        if (out.has("testImgs") && out.get("testImgs").isJsonArray()) {
            for (JsonElement e : out.getAsJsonArray("testImgs")) {
                JsonObject img = e.getAsJsonObject();
                img.addProperty("imgPath", Json.str(img, "imgPath", "").replace("{baseUrl}", ex.server().baseUrl()));
            }
        }
        if (!out.has("isSupp")) {
            out.addProperty("isSupp", "0");
        }
        out.addProperty("hasSupp", hasSuppOf(Json.str(row, "bussNo", "")));
        return out;
    }

    private static boolean contains(JsonObject row, String field, String part) {
        return part.isEmpty() || Json.str(row, field, "").contains(part);
    }

    private static boolean equalsWhenGiven(JsonObject row, String field, String value) {
        return value.isEmpty() || Json.is(row, field, value);
    }

    /**
     * VerifyHomeRequest: the user's records of a status ("0" staged, "1" submitted) made between
     * startTime and endTime ("yyyy-MM-dd HH:mm:ss"), narrowed by name and number (parts), insured
     * type and risk category; newest first, paged (currentPage from 1, pageSize).
     */
    Reply list(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        String status = ex.text("status");
        String start = ex.text("startTime");
        String end = ex.text("endTime");
        String name = ex.text("familyName");
        String number = ex.text("identifyNumber");
        String insuredType = ex.text("insuredType");
        String bigRisk = ex.text("bigRiskCode");
        List<JsonObject> rows = store.select("testInfos", r -> Json.is(r, "handlerCode", userCode)
                && Json.is(r, "sign", status)
                && (start.isEmpty() || Json.str(r, "createTime", "").compareTo(start) >= 0)
                && (end.isEmpty() || Json.str(r, "createTime", "").compareTo(end) <= 0)
                && contains(r, "familyName", name) && contains(r, "identifyNumber", number)
                && equalsWhenGiven(r, "insuredType", insuredType) && equalsWhenGiven(r, "bigRiskCode", bigRisk));
        rows.sort((a, b) -> Json.str(b, "createTime", "").compareTo(Json.str(a, "createTime", "")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(Json.pick(r, LIST_FIELDS));
        }
        return Reply.ok(Paging.page(out, ex.integer("currentPage", 1), ex.integer("pageSize", 10)));
    }

    /** {id}: the record as the app's VerifyDetail, with isSupp and whether a supplement exists (hasSupp). */
    Reply detail(Exchange ex) {
        JsonObject user = ex.loginUser();
        return Reply.ok(view(own(user, ex.required("id", "验标ID")), ex));
    }

    /** The form's required fields, checked as the detail page checks them. */
    private static void checkForm(Exchange ex) {
        String insuredType = ex.required("insuredType", "投保类型");
        ex.required("bigRiskCode", "险种大类");
        ex.required("riskCode", "险种小类");
        ex.required("familyName", "2".equals(insuredType) ? "承保农户姓名" : "投保单位或法人名称");
        if ("2".equals(insuredType)) {
            String number = ex.required("identifyNumber", "身份证号");
            if (number.length() != 15 && number.length() != 18) {
                throw new Fail("身份证号码格式错误");
            }
        }
        ex.required("provinceCode", "省");
        ex.required("cityCode", "市");
        ex.required("villageName", "村");
    }

    private static void copyForm(JsonObject from, JsonObject to) {
        for (String f : FORM_FIELDS) {
            if (from.has(f)) {
                to.add(f, from.get(f).deepCopy());
            }
        }
    }

    private static boolean hasPictures(JsonObject row) {
        JsonElement imgs = row.get("testImgs");
        return imgs != null && imgs.isJsonArray() && imgs.getAsJsonArray().size() > 0;
    }

    /**
     * The create, submit and supplement requests of the detail page (CreateVerifyRequest,
     * SubmitVerifyRequest, SubmitSuppVerifyRequest). A supplement (suppSign "1" with relevanceNo)
     * becomes a new record of a submitted original that has none yet. Otherwise the record named by
     * id (or by appId, the phone's id) is updated, or made with a new id and business number when
     * there is none; sign "1" submits it, which needs at least one uploaded picture. A submitted
     * record takes no more changes.
     */
    Reply submit(Exchange ex) {
        JsonObject user = ex.loginUser();
        checkForm(ex);
        JsonObject body = ex.body();
        String sign = "1".equals(ex.text("sign")) ? "1" : "0";
        if ("1".equals(ex.text("suppSign")) && !ex.text("relevanceNo").isEmpty()) {
            return Reply.ok(view(supplement(ex, user, body, sign), ex));
        }
        String id = ex.text("id");
        String appId = ex.text("appId");
        JsonObject row = null;
        if (!id.isEmpty()) {
            row = store.find("testInfos", "id", id);
            if (row == null) {
                row = store.find("testInfos", "appId", id);
            }
        }
        if (row == null && !appId.isEmpty()) {
            row = store.find("testInfos", "id", appId);
            if (row == null) {
                row = store.find("testInfos", "appId", appId);
            }
        }
        if (row != null && !Json.is(row, "handlerCode", Json.str(user, "userCode"))) {
            throw new Fail("验标数据不存在: " + Json.str(row, "id"));
        }
        if (row != null && Json.is(row, "sign", "1")) {
            throw new Fail("验标已提交，不能修改");
        }
        if (row == null) {
            if ("1".equals(sign)) {
                throw new Fail("请先上传照片,至少一张");
            }
            row = new JsonObject();
            long n = store.nextId("testInfos");
            row.addProperty("id", String.valueOf(n));
            row.addProperty("appId", appId.isEmpty() ? id : appId);
            row.addProperty("bussNo", String.format(Locale.ROOT, "I%s%010d", Json.str(user, "deptCode", ""), n));
            row.addProperty("handlerCode", Json.str(user, "userCode"));
            row.addProperty("handlerName", Json.str(user, "userName", ""));
            row.addProperty("createTime", Times.now());
            row.addProperty("suppSign", "0");
            row.addProperty("isSupp", "0");
            row.addProperty("relevanceNo", "");
            row.addProperty("selfStatus", 2);
            row.add("testImgs", new JsonArray());
            copyForm(body, row);
            row.addProperty("sign", "0");
            store.insert("testInfos", row);
        } else {
            if ("1".equals(sign) && !hasPictures(row)) {
                throw new Fail("请先上传照片,至少一张");
            }
            copyForm(body, row);
        }
        row.addProperty("sign", sign);
        row.addProperty("updatetime", Times.now());
        return Reply.ok(view(row, ex));
    }

    private JsonObject supplement(Exchange ex, JsonObject user, JsonObject body, String sign) {
        String originalNo = ex.text("relevanceNo");
        JsonObject original = store.find("testInfos", "bussNo", originalNo);
        if (original == null || !Json.is(original, "handlerCode", Json.str(user, "userCode"))) {
            throw new Fail("原验标不存在: " + originalNo);
        }
        if (!Json.is(original, "sign", "1")) {
            throw new Fail("原验标尚未提交，不能补验标");
        }
        if ("1".equals(hasSuppOf(originalNo))) {
            throw new Fail("补验标已经存在，不能补验标了");
        }
        JsonObject row = new JsonObject();
        long n = store.nextId("testInfos");
        row.addProperty("id", String.valueOf(n));
        row.addProperty("appId", "");
        row.addProperty("bussNo", "U" + originalNo.substring(1));
        row.addProperty("relevanceNo", originalNo);
        row.addProperty("handlerCode", Json.str(user, "userCode"));
        row.addProperty("handlerName", Json.str(user, "userName", ""));
        row.addProperty("createTime", Times.now());
        row.addProperty("updatetime", Times.now());
        row.addProperty("suppSign", "1");
        row.addProperty("isSupp", "0");
        row.addProperty("selfStatus", 2);
        row.add("testImgs", new JsonArray());
        copyForm(body, row);
        row.addProperty("sign", sign);
        store.insert("testInfos", row);
        return row;
    }

    /**
     * VerifyImageRequest: a picture (Base64) of the user's record testInfoId, kept in the record's
     * testImgs; a picture name already there is refused with the message the app takes as done.
     * Answers the app's VerifyImage.
     */
    Reply imgUpload(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject row = own(user, ex.required("testInfoId", "验标ID"));
        String name = ex.required("imgName", "图片名称");
        String base64 = ex.required("base64", "图片");
        byte[] content;
        try {
            if ((content = Base64.getMimeDecoder().decode(base64)).length == 0) {
                throw new Fail("图片内容为空");
            }
        } catch (IllegalArgumentException e) {
            throw new Fail("图片内容格式错误");
        }
        if (!row.has("testImgs") || !row.get("testImgs").isJsonArray()) {
            row.add("testImgs", new JsonArray());
        }
        JsonArray imgs = row.getAsJsonArray("testImgs");
        for (JsonElement e : imgs) {
            if (Json.is(e.getAsJsonObject(), "imgName", name)) {
                throw new Fail("图片已经上传成功，无需重复上传");
            }
        }
        JsonObject img = new JsonObject();
        img.addProperty("imgName", name);
        img.addProperty("testInfoId", Json.str(row, "id"));
        store.keepFile("testInfo/" + Json.str(row, "id") + "/" + name, content);
        img.addProperty("imgPath", ex.server().baseUrl() + "file/testInfo/" + Json.str(row, "id") + "/");
        img.addProperty("address", ex.text("address"));
        img.addProperty("bussNo", Json.str(row, "bussNo", ""));
        img.addProperty("createdBy", Json.str(user, "userCode"));
        img.addProperty("imgType", ex.text("imgType"));
        img.addProperty("ifCore", 0);
        img.addProperty("serialNo", ex.text("serialNo"));
        img.addProperty("hmac", ex.text("hmac"));
        imgs.add(img);
        return Reply.ok(img);
    }

    /** {bussNo}: "1" when a supplement of that record exists, else "0". */
    Reply hasSupp(Exchange ex) {
        ex.loginUser();
        return Reply.ok(hasSuppOf(ex.required("bussNo", "业务单号")));
    }

    /** {id}: removes the user's record; a submitted one stays. */
    Reply delete(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject row = own(user, ex.required("id", "验标ID"));
        if (Json.is(row, "sign", "1")) {
            throw new Fail("已提交的验标不能删除");
        }
        store.table("testInfos").remove(row);
        return Reply.ok();
    }

    /**
     * {id, type, farmerPhone, selfStatus}: hands the record to the farmer (selfStatus 1) or takes
     * it back (2); handing over needs the farmer's mobile number.
     */
    Reply selfStatus(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject row = own(user, ex.required("id", "验标ID"));
        int selfStatus = ex.integer("selfStatus", 2);
        String phone = ex.text("farmerPhone");
        if (selfStatus == 1 && !phone.matches("1\\d{10}")) {
            throw new Fail("手机号码格式有误!");
        }
        row.addProperty("type", ex.integer("type", 1));
        row.addProperty("farmerPhone", phone);
        row.addProperty("selfStatus", selfStatus);
        return Reply.ok("1");
    }
}
