package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Farm patrol (巡检任务): the farms a surveyor patrols (table "patrolFarms", records shaped like the
 * app's Farm plus "userCodes", the surveyors the farm is given to), the farms' pig pens
 * ("patrolPigpens", shaped like the app's HogHouse with the farm's "farmId") and the submitted
 * patrols ("patrolChecks", shaped like the app's CheckFarmData with its farmPigpens). All need a
 * live login.
 */
public final class PatrolRoutes implements Routes {
    /** The fields of the app's Farm that a farm record answers with. */
    static final String[] FARM_FIELDS = {
            "id", "farmName", "farmProvience", "farmCity", "farmTown", "farmDetailAddress", "farmLat", "farmLon",
            "farmScale", "farmState", "farmerId", "illegalCarIn", "illegalPersonIn", "overheadView", "picInfo",
            "pigOut", "powerFailure", "sendPhone"};

    private final Store store;

    public PatrolRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("checkFarm/getFarmInfoList", this::farms);
        router.post("checkFarm/getPigpenData", this::pigpens);
        router.post("checkFarm/checkFarmList", this::checkList);
        router.post("checkFarm/checkFarmDetails", this::checkDetails);
        router.post("checkFarm/getCheckFarmData", this::lastCheck);
        router.post("checkFarm/pigpenDetails", this::pigpenDetails);
        router.post("checkFarm/saveCheckFarmData", this::saveCheck);
        router.post("checkFarm/uploadPigpenImg", this::uploadImage);
        router.get("checkFarm/record", this::record);
        router.post("farmerInformation/findFarmerList", this::farmers);
    }

    private static boolean givenTo(JsonObject farm, String userCode) {
        JsonElement users = farm.get("userCodes");
        if (users == null || !users.isJsonArray()) {
            return false;
        }
        for (JsonElement u : users.getAsJsonArray()) {
            if (userCode.equals(u.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The surveyor's farm with this id; fails when it is not one of theirs. */
    private JsonObject farmOf(JsonObject user, String farmId) {
        String userCode = Json.str(user, "userCode", "");
        for (JsonObject farm : store.select("patrolFarms", f -> Json.is(f, "id", farmId))) {
            if (givenTo(farm, userCode)) {
                return farm;
            }
        }
        throw new Fail("未查询到该猪场信息");
    }

    /** The time a patrol is listed under: its check time, or its creation time while it has none. */
    private static String when(JsonObject check) {
        String t = Json.str(check, "checkTime", "");
        return t.isEmpty() ? Json.str(check, "createTime", "") : t;
    }

    /** {type, id}: the farms given to the surveyor id (the logged-in one). */
    Reply farms(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = ex.text("id");
        if (!Json.is(user, "userCode", userCode)) {
            throw new Fail("只能查询本人的猪场");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject farm : store.select("patrolFarms", f -> givenTo(f, userCode))) {
            out.add(Json.pick(farm, FARM_FIELDS));
        }
        return Reply.ok(Json.array(out));
    }

    /** {farmId, currentPage, pageSize}: a page of the farm's farmers, to call one in on video. */
    Reply farmers(Exchange ex) {
        JsonObject user = ex.loginUser();
        String farmId = ex.required("farmId", "猪场");
        farmOf(user, farmId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.select("patrolFarmers", f -> Json.is(f, "farmId", farmId))) {
            rows.add(Json.pick(f, "id", "farmerName", "farmerImage", "farmerPhone", "farmerType",
                    "farmerIdentityNumber", "farmerIdentityType"));
        }
        return Reply.ok(Paging.pageInfo(rows, ex.integer("currentPage", 1), ex.integer("pageSize", 10)));
    }

    /** {farmId}: the farm's pig pens. */
    Reply pigpens(Exchange ex) {
        JsonObject user = ex.loginUser();
        String farmId = ex.required("farmId", "猪场");
        farmOf(user, farmId);
        return Reply.ok(Json.array(store.select("patrolPigpens", p -> Json.is(p, "farmId", farmId))));
    }

    /** {farmId, startTime, endTime, currentPage, pageSize}: the farm's patrols in the time range, newest first. */
    Reply checkList(Exchange ex) {
        JsonObject user = ex.loginUser();
        String farmId = ex.required("farmId", "猪场");
        farmOf(user, farmId);
        String start = ex.text("startTime");
        String end = ex.text("endTime");
        List<JsonObject> rows = store.select("patrolChecks", c -> Json.is(c, "farmId", farmId)
                && (start.isEmpty() || when(c).compareTo(start) >= 0)
                && (end.isEmpty() || when(c).compareTo(end) <= 0));
        rows.sort((a, b) -> when(b).compareTo(when(a)));
        return Reply.ok(Paging.pageInfo(rows, ex.integer("currentPage", 1), ex.integer("pageSize", 10)));
    }

    private JsonObject check(JsonObject user, String checkFarmSn) {
        JsonObject check = store.find("patrolChecks", "checkFarmSn", checkFarmSn);
        if (check == null) {
            throw new Fail("未查询到该巡检记录");
        }
        farmOf(user, Json.str(check, "farmId", ""));
        return check;
    }

    /** {checkFarmSn}: the stored patrol with its pig pens and the address of its record file. */
    Reply checkDetails(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject check = check(user, ex.required("checkFarmSn", "巡查任务号")).deepCopy();
        check.addProperty("fileUrl", ex.server().baseUrl() + "checkFarm/record?checkFarmSn=" + Json.str(check, "checkFarmSn", ""));
        return Reply.ok(check);
    }

    /** {farmId}: the farm's latest patrol, to start a new one from; null data when there is none. */
    Reply lastCheck(Exchange ex) {
        JsonObject user = ex.loginUser();
        String farmId = ex.required("farmId", "猪场");
        farmOf(user, farmId);
        JsonObject last = null;
        for (JsonObject c : store.select("patrolChecks", c -> Json.is(c, "farmId", farmId))) {
            if (last == null || when(c).compareTo(when(last)) > 0) {
                last = c;
            }
        }
        return Reply.ok(last);
    }

    /** {checkFarmSn, pigpenId}: one pig pen of a stored patrol, with its pictures. */
    Reply pigpenDetails(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject check = check(user, ex.required("checkFarmSn", "巡查任务号"));
        String pigpenId = ex.required("pigpenId", "栋舍");
        JsonElement pens = check.get("farmPigpens");
        if (pens != null && pens.isJsonArray()) {
            for (JsonElement pen : pens.getAsJsonArray()) {
                if (Json.is(pen.getAsJsonObject(), "pigpenId", pigpenId)) {
                    return Reply.ok(pen);
                }
            }
        }
        throw new Fail("该猪舍在本次任务中没有巡检");
    }

    /**
     * A patrol (CheckFarmData): stored under its checkFarmSn (a patrol sent again replaces the
     * stored one), with the totals counted from its pig pens and the creation time set.
     */
    Reply saveCheck(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject body = ex.body();
        String sn = Json.str(body, "checkFarmSn", "");
        if (sn.isEmpty()) {
            throw new Fail("巡查任务号不能为空");
        }
        farmOf(user, Json.str(body, "farmId", ""));
        JsonElement pens = body.get("farmPigpens");
        JsonArray pigpens = pens != null && pens.isJsonArray() ? pens.getAsJsonArray() : new JsonArray();
        if (pigpens.size() == 0) {
            throw new Fail("猪舍数据为空，不能提交");
        }
        int pigs = 0;
        for (JsonElement pen : pigpens) {
            try {
                pigs += Integer.parseInt(Json.str(pen.getAsJsonObject(), "pigNum", "0").trim());
            } catch (NumberFormatException e) {
                throw new Fail("存栏数量格式不正确");
            }
        }
        JsonObject old = store.find("patrolChecks", "checkFarmSn", sn);
        if (old != null) {
            store.table("patrolChecks").remove(old);
        }
        body.addProperty("patrolTotalPig", pigs);
        body.addProperty("patrolTotalPigpen", pigpens.size());
        body.addProperty("createTime", old != null ? Json.str(old, "createTime", Times.now()) : Times.now());
        if (Json.str(body, "checkTime", "").isEmpty()) {
            body.addProperty("checkTime", Times.now());
        }
        body.addProperty("checkSn", Json.str(user, "userCode", ""));
        store.insert("patrolChecks", body);
        return Reply.ok();
    }

    /** A pen's picture or video (multipart part "file"): kept by name; answers the PatrolImage with its imgUrl. */
    Reply uploadImage(Exchange ex) {
        JsonObject user = ex.loginUser();
        Exchange.Part part = ex.part("file");
        if (part == null || part.bytes.length == 0) {
            throw new Fail("图片内容为空");
        }
        String name = part.filename == null ? "" : part.filename;
        if (name.isEmpty()) {
            throw new Fail("图片名称不能为空");
        }
        if (store.find("patrolImages", "name", name) != null) {
            throw new Fail("图片已经上传成功，无需重复上传");
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("size", part.bytes.length);
        row.addProperty("url", ex.server().baseUrl() + "file/" + store.keepFile("patrol/" + name, part.bytes));
        row.addProperty("uploadedBy", Json.str(user, "userCode", ""));
        row.addProperty("uploadTime", Times.now());
        store.insert("patrolImages", row);
        JsonObject out = new JsonObject();
        out.addProperty("imgUrl", Json.str(row, "url"));
        return Reply.ok(out);
    }

    /** {checkFarmSn}: the patrol's record file, a one-page PDF naming the patrol, its farm and totals. */
    Reply record(Exchange ex) {
        JsonObject check = store.find("patrolChecks", "checkFarmSn", ex.text("checkFarmSn"));
        if (check == null) {
            return Reply.status(404, Reply.NOT_FOUND, "巡检记录不存在");
        }
        String text = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]>>endobj\n"
                + "% " + Json.str(check, "checkFarmSn", "") + " farm " + Json.str(check, "farmId", "")
                + " pigs " + Json.str(check, "patrolTotalPig", "") + " pens " + Json.str(check, "patrolTotalPigpen", "")
                + "\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return Reply.file(text.getBytes(java.nio.charset.StandardCharsets.US_ASCII), "application/pdf");
    }
}
