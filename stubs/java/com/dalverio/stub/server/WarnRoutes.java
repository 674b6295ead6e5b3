/*
 * Registers four POST routes and one GET route on the router; each handler reads rows from the
 * shared store, keeps those of the requested user (the logged-in user when none is given), sorts
 * them newest first by comparing the date strings, and returns them as a page or a list. The
 * detail call marks the stored warning read before it returns a deep copy of it.
 */
package com.dalverio.stub.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * AI warnings of the farms' cameras, sent to a surveyor ("aiWarnings": warnSn, surveyorId,
 * warnTitle, warnTime, warnGrade, warnTypeName, warnContent, farmDetailAddress, cameraName,
 * isRead "0"/"1", picDataObject {name: url}). Opening a warning's detail marks it read.
 * Disaster warnings of the weather monitoring ("disasterWarnings": id, userCode, userName, orgCode,
 * orgName, type, warnPlace, warnProvince, lattube, longtube, monitorDate, monitorValue, confirm,
 * createTime, updatetime), each sent to one user.
 * Weather reports of the insured areas ("insuredWeather": id, userCode, startDate, endDate, fileName, msg), each
 * for one user; a report with a file name has its PDF.
 */
public final class WarnRoutes implements Routes {
    private final Store store;

    public WarnRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("warnInformation/getWarnInformation.do", this::warnList);
        router.post("warnInformation/getWarnByContains.do", this::warnDetail);
        router.post("bi/getForPage", this::disasterList);
        router.post("prpall/getWeatherData", this::weatherData);
        router.get("prpall/weatherFile", this::weatherFile);
    }

    /**
     * DisasterListRequest {userCode, currentPage, pageSize} (strings): the disaster warnings sent
     * to that user (the logged-in one when empty), newest monitoring date first, as a page of
     * DisasterListResponse (content, totalElements, totalPages, last).
     */
    Reply disasterList(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = ex.text("userCode");
        String owner = userCode.isEmpty() ? Json.str(user, "userCode") : userCode;
        List<JsonObject> rows = store.select("disasterWarnings", d -> Json.is(d, "userCode", owner));
        rows.sort((a, b) -> Json.str(b, "monitorDate", "").compareTo(Json.str(a, "monitorDate", "")));
        return Reply.ok(Paging.page(rows, ex.integer("currentPage", 1), ex.integer("pageSize", 10)));
    }

    /**
     * WarnListRequest {surveyorId, currentPage, pageSize} (strings): that surveyor's warnings, newest
     * first, as a page of WarnListResponse (pageNum, pageSize, hasNextPage, list).
     */
    Reply warnList(Exchange ex) {
        JsonObject user = ex.loginUser();
        String surveyorId = ex.param("surveyorId", "");
        if (surveyorId.isEmpty()) {
            surveyorId = Json.str(user, "userCode");
        }
        String surveyor = surveyorId;
        List<JsonObject> warns = store.select("aiWarnings", w -> Json.is(w, "surveyorId", surveyor));
        warns.sort((a, b) -> Json.str(b, "warnTime", "").compareTo(Json.str(a, "warnTime", "")));
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject w : warns) {
            rows.add(Json.pick(w, "id", "warnSn", "surveyorId", "farmId", "farmerId", "warnTitle", "warnTime",
                    "warnGrade", "warnContent", "warnResource", "warnState", "warnTypeSn", "isRead"));
        }
        return Reply.ok(Paging.pageInfo(rows, ex.integer("currentPage", 1), ex.integer("pageSize", 10)));
    }

    /** WarnDetailRequest {warnSn}: the warning (WarnDetailResponse), now marked read. */
    Reply warnDetail(Exchange ex) {
        ex.loginUser();
        String warnSn = ex.required("warnSn", "告警编号");
        JsonObject warn = store.find("aiWarnings", "warnSn", warnSn);
        if (warn == null) {
            throw new Fail("告警不存在");
        }
        warn.addProperty("isRead", "1");
        JsonObject o = warn.deepCopy();
        if (!o.has("picDataObject")) {
            o.add("picDataObject", new JsonObject());
        }
        return Reply.ok(o);
    }

    /** {userCode}: that user's weather reports (the logged-in user's when empty), newest first, with their files' URLs. */
    Reply weatherData(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = ex.text("userCode");
        String owner = userCode.isEmpty() ? Json.str(user, "userCode") : userCode;
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject w : store.select("insuredWeather", w -> Json.is(w, "userCode", owner))) {
            JsonObject row = Json.pick(w, "startDate", "endDate", "fileName", "msg");
            row.addProperty("dataUrl", Json.str(w, "fileName", "").isEmpty() ? "" : ex.server().baseUrl() + "prpall/weatherFile?id=" + Json.str(w, "id", ""));
            rows.add(row);
        }
        rows.sort((a, b) -> (Json.str(b, "startDate", "") + Json.str(b, "endDate", "")).compareTo(Json.str(a, "startDate", "") + Json.str(a, "endDate", "")));
        return Reply.ok(rows);
    }

    /** {id}: the report's file, a one-page PDF naming the report and its dates. */
    Reply weatherFile(Exchange ex) {
        JsonObject report = store.find("insuredWeather", "id", ex.text("id"));
        if (report == null || Json.str(report, "fileName", "").isEmpty()) {
            return Reply.status(404, Reply.NOT_FOUND, "气象报告不存在");
        }
        String text = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]>>endobj\n"
                + "% " + Json.str(report, "id", "") + " " + Json.str(report, "startDate", "") + " " + Json.str(report, "endDate", "")
                + "\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return Reply.file(text.getBytes(java.nio.charset.StandardCharsets.US_ASCII), "application/pdf");
    }
}
