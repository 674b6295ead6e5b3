package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Farm video monitoring (api.MonitorApi): the farms a surveyor looks after ("monitorFarms"), each
 * farm's cameras ("monitorCameras") and the stream of one camera. A stream is handed out only for an
 * online camera (status "1") of the farm asked about; each one handed out is kept in "monitorVisits".
 */
public final class MonitorRoutes implements Routes {
    private final Store store;

    public MonitorRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("farmInformation/getFarmListBySurvery", this::farms);
        router.post("farmMonitor/getFMomitorInformation.do", this::cameras);
        router.post("farmMonitor/visitFMomitor.do", this::visit);
    }

    /**
     * The body is the surveyor's user code as a bare JSON string. FarmBySurverResponse: id, comCode,
     * farmName, farmProvience, farmCity, farmDetailAddress, farmScale, monitorList (filled by the
     * next request, so empty here).
     */
    Reply farms(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonElement body = ex.json();
        String userCode = body != null && body.isJsonPrimitive() ? body.getAsString().trim() : Json.str(user, "userCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject farm : store.select("monitorFarms", f -> Json.is(f, "surveyorCode", userCode))) {
            JsonObject r = Json.pick(farm, "id", "comCode", "farmName", "farmProvience", "farmCity", "farmDetailAddress", "farmScale");
            r.add("monitorList", new JsonArray());
            rows.add(r);
        }
        return Reply.ok(Json.array(rows));
    }

    /** GetMonitorListRequest: farmId. MonitorListResponse: camera_name, camera_id, status, px_x, px_y, location. */
    Reply cameras(Exchange ex) {
        ex.loginUser();
        String farmId = ex.required("farmId", "养殖场编号");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject camera : store.select("monitorCameras", c -> Json.is(c, "farmId", farmId))) {
            rows.add(Json.pick(camera, "camera_name", "camera_id", "status", "px_x", "px_y", "location"));
        }
        return Reply.ok(Json.array(rows));
    }

    /**
     * MonitorInfoRequest / MonitorRealTimeRequest: farmId, monitorSn, streamingProtocol (HLS only),
     * startTime and endTime for a recording (none for the live picture). MonitorInfoResponse:
     * video_url, streaming_protocol.
     */
    Reply visit(Exchange ex) {
        JsonObject user = ex.loginUser();
        String farmId = ex.required("farmId", "养殖场编号");
        String sn = ex.required("monitorSn", "摄像头编号");
        String protocol = ex.param("streamingProtocol", "HLS");
        if (!"HLS".equalsIgnoreCase(protocol)) {
            throw new Fail("不支持的流媒体协议：" + protocol);
        }
        JsonObject camera = null;
        for (JsonObject row : store.select("monitorCameras", c -> Json.is(c, "farmId", farmId) && Json.is(c, "camera_id", sn))) {
            camera = row;
        }
        if (camera == null) {
            throw new Fail(Reply.NOT_FOUND, "摄像头不存在");
        }
        if (!Json.is(camera, "status", "1")) {
            throw new Fail("摄像头离线");
        }
        String start = ex.text("startTime");
        String end = ex.text("endTime");
        String url = ex.server().baseUrl() + "monitor/" + farmId + "/" + sn + ".m3u8";
        if (!start.isEmpty() || !end.isEmpty()) {
            url += "?startTime=" + start.replace(' ', 'T') + "&endTime=" + end.replace(' ', 'T');
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("userCode", Json.str(user, "userCode"));
        visit.addProperty("farmId", farmId);
        visit.addProperty("monitorSn", sn);
        visit.addProperty("startTime", start);
        visit.addProperty("endTime", end);
        visit.addProperty("videoUrl", url);
        store.insert("monitorVisits", visit);
        JsonObject info = new JsonObject();
        info.addProperty("video_url", url);
        info.addProperty("streaming_protocol", "HLS");
        return Reply.ok(info);
    }
}
