package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Land plots drawn for policies: the policies of table "topoPolicies" (shaped like the app's
 * TopographicSurveyRes, owned by "userCode") and the lands drawn for them, table "topoLands" (one
 * row a land: policyNo, serialNo, landArea, and its points "coordinates" in drawing order). The
 * policy list carries each policy's lands (prpcmobileLandDtos); an upload adds its lands to the
 * policy, a land sent again under the same serial number replaces the stored one. Every request
 * needs a live login and reaches only the login user's own policies.
 */
public final class TopoRoutes implements Routes {
    /** The fields of the app's TopographicSurveyRes that the policy record holds. */
    static final String[] POLICY_FIELDS = {
            "appName", "appID", "policyNo", "startDate", "endDate", "familyName", "familyID", "riskName",
            "coveredArea", "outlineArea"};

    private final Store store;

    public TopoRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("prpall/queryPersonalPolicy", this::policies);
        router.post("prpall/upLandCd", this::uploadLand);
    }

    /**
     * TopographicReq {userCode, pageNo, rowsPerPage, policyNo, familyName, IDNo}: the user's policies
     * whose number and farmer name contain the given text and whose ID number is the given one (empty:
     * any), one page, each with its lands.
     */
    Reply policies(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        String policyNo = ex.text("policyNo");
        String familyName = ex.text("familyName");
        String idNo = ex.text("IDNo");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.select("topoPolicies", p -> Json.is(p, "userCode", userCode)
                && Json.str(p, "policyNo", "").contains(policyNo)
                && Json.str(p, "familyName", "").contains(familyName)
                && (idNo.isEmpty() || Json.is(p, "familyID", idNo)))) {
            JsonObject row = Json.pick(p, POLICY_FIELDS);
            JsonArray lands = new JsonArray();
            for (JsonObject land : store.select("topoLands", l -> Json.is(l, "policyNo", Json.str(p, "policyNo")))) {
                JsonObject info = Json.pick(land, "serialNo", "landArea");
                info.addProperty("img", "");
                lands.add(info);
            }
            row.add("prpcmobileLandDtos", lands);
            row.add("PrpcmobileimglogDto", new JsonArray());
            out.add(row);
        }
        // rowsPerPage may be Integer.MAX_VALUE (the app's "every row"), so the bounds are counted in long.
        long size = Math.max(ex.integer("rowsPerPage", 10), 1);
        long from = (Math.max(ex.integer("pageNo", 1), 1) - 1L) * size;
        JsonArray rows = new JsonArray();
        for (long i = from; i < out.size() && i < from + size; i++) {
            rows.add(out.get((int) i));
        }
        return Reply.ok(rows);
    }

    /**
     * UploadLanCdRequestBean {policyNo, PrpcmobileLandDto[{serialNo, landArea}],
     * PrpcmobileCoordinateDtos[{serialNo, longitude, latitude}], ...}: stores each land with its
     * points. A land needs an area and at least three points, the corners of a plot.
     */
    Reply uploadLand(Exchange ex) {
        JsonObject user = ex.loginUser();
        String policyNo = ex.required("policyNo", "保单号");
        JsonObject policy = store.find("topoPolicies", "policyNo", policyNo);
        if (policy == null || !Json.is(policy, "userCode", Json.str(user, "userCode"))) {
            throw new Fail("保单不存在：" + policyNo);
        }
        JsonObject body = ex.body();
        List<JsonObject> lands = objects(body.get("PrpcmobileLandDto"));
        if (lands.isEmpty()) {
            throw new Fail("地块信息不能为空");
        }
        List<JsonObject> points = objects(body.get("PrpcmobileCoordinateDtos"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject land : lands) {
            String serialNo = Json.str(land, "serialNo", "");
            String area = Json.str(land, "landArea", "");
            if (serialNo.isEmpty() || area.isEmpty()) {
                throw new Fail("地块编号和面积不能为空");
            }
            JsonArray coordinates = new JsonArray();
            for (JsonObject point : points) {
                if (Json.is(point, "serialNo", serialNo)) {
                    coordinates.add(Json.pick(point, "longitude", "latitude"));
                }
            }
            if (coordinates.size() < 3) {
                throw new Fail("地块至少需要三个坐标点");
            }
            JsonObject row = new JsonObject();
            row.addProperty("policyNo", policyNo);
            row.addProperty("serialNo", serialNo);
            row.addProperty("landArea", area);
            row.add("coordinates", coordinates);
            rows.add(row);
        }
        for (JsonObject row : rows) {
            store.table("topoLands").removeIf(l -> Json.is(l, "policyNo", policyNo)
                    && Json.is(l, "serialNo", Json.str(row, "serialNo")));
            store.insert("topoLands", row);
        }
        return Reply.ok();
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
