package com.dalverio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Video calls and meeting rooms (api.VideoApi, app.api.VideoApiService) and the call signalling over the
 * websocket (WebSocketHub). The media itself is the RTC service's (the TRTCCloud stand-in): this hands out the
 * room number, the SDK app id and each user's signature, as the video server does.
 *
 * Calls ("videoSessions"): a call is asked for (the surveyor's apply, or a farmer's 20003 over the socket) and
 * the callee hears 20003; an answer (20004, by the callee) opens a room and both sides get 20005 with the room's
 * parameters; a refusal (20017) or a cancel (20010) closes the call unanswered, a hang-up (20012) ends it. An
 * invitation of another surveyor into a call (apply and invite are registered by ShareRoutes, which hands calls here) ("videoInvites": invite, then 20013 to the invitee; 20014 answers it
 * with 20005, 20018 refuses it with 21018 to the inviter). Meeting rooms ("videoRooms"): a room number is made
 * (getRoomId), started (startVideoByRoomId), entered and left by its members ("videoRoomMembers") and ended by
 * its creator. Photos a farmer takes during a call ("videoImages") are uploaded here and fetched by the app.
 */
public final class VideoRoutes implements Routes, WebSocketHub.Handler {
    private static final String SDK_APP_ID = "1400000001";

    private final Store store;

    public VideoRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("AgriVideo/video/getRoomId", this::roomId);
        router.post("AgriVideo/video/startVideoByRoomId", this::startRoom);
        router.post("AgriVideo/video/enterByRoomId", this::enterRoom);
        router.post("AgriVideo/video/outByRoomId", this::leaveRoom);
        router.post("AgriVideo/video/endByRoomId", this::endRoom);
        router.post("AgriVideo/video/sendPush", this::sendPush);
        router.post("AgriVideo/video/checkOnline", this::checkOnline);
        router.post("AgriVideo/video/uploadImg", this::uploadImage);
        router.get("AgriVideo/video/img", this::image);
        router.get("agriImg/selectGuideMap.do", this::guideMaps);
        router.post("surveyorInformation/getSurveyorInformation", this::surveyorInfo);
    }

    /**
     * The surveyor calls the farmer of a task: {staffUserId, surveyTaskNo, userId (the farmer), type, mac, ...}.
     * The farmer hears 20003 (the mini program is told even when its socket is closed, so the call stands);
     * the answer is {videoSessionId}.
     */
    Reply apply(Exchange ex) {
        JsonObject user = ex.loginUser();
        String staff = Json.str(user, "userCode");
        if (!staff.equals(ex.param("staffUserId", staff))) {
            throw new Fail("只能以本人身份发起视频");
        }
        String farmer = ex.required("userId", "农户");
        String taskNo = ex.required("surveyTaskNo", "报案号");
        if (store.find("tasks", "registNo", taskNo) == null) {
            throw new Fail("报案号不存在");
        }
        JsonObject call = newCall(staff, farmer, farmer, taskNo);
        ex.server().sockets().send(farmer, callMessage(call));
        JsonObject out = new JsonObject();
        out.addProperty("videoSessionId", Json.str(call, "videoSessionId"));
        return Reply.ok(out);
    }

    /**
     * A surveyor in a call invites another: {invitationUserId (the inviter), staffUserId (the invitee),
     * videoSessionId, surveyTaskNo, inviteUserName, type, mac}. The invitee hears 20013; the answer is {inviteId}.
     */
    Reply invite(Exchange ex) {
        JsonObject user = ex.loginUser();
        String inviter = Json.str(user, "userCode");
        String invitee = ex.required("staffUserId", "被邀请人");
        JsonObject call = store.find("videoSessions", "videoSessionId", ex.required("videoSessionId", "视频会话"));
        if (call == null || !Json.is(call, "status", "connected")) {
            throw new Fail("视频通话未接通，不能邀请");
        }
        if (store.user(invitee) == null) {
            throw new Fail("被邀请人不存在");
        }
        if (invitee.equals(inviter) || invitee.equals(Json.str(call, "staffUserId"))) {
            throw new Fail("不能邀请通话中的查勘员");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("inviteId", "IV" + store.nextId("videoInvites"));
        invite.addProperty("videoSessionId", Json.str(call, "videoSessionId"));
        invite.addProperty("invitationUserId", inviter);
        invite.addProperty("inviteUserId", invitee);
        invite.addProperty("staffUserId", invitee);
        invite.addProperty("status", "inviting");
        invite.addProperty("createdTime", Times.now());
        store.insert("videoInvites", invite);

        JsonObject message = message("20013", call);
        message.addProperty("userName", Json.str(user, "userName"));
        JsonObject data = message.getAsJsonObject("data");
        data.addProperty("inviteId", Json.str(invite, "inviteId"));
        data.addProperty("inviteUserId", invitee);
        data.addProperty("invitationUserId", inviter);
        data.addProperty("inviteUserName", ex.text("inviteUserName"));
        ex.server().sockets().send(invitee, message);
        JsonObject out = new JsonObject();
        out.addProperty("inviteId", Json.str(invite, "inviteId"));
        return Reply.ok(out);
    }

    /** A new meeting room for the surveyor (GetRoomIdRequest: staffUserId); the answer is {videoSessionId}, its number. */
    Reply roomId(Exchange ex) {
        String staff = Json.str(ex.loginUser(), "userCode");
        JsonObject room = new JsonObject();
        long id = store.nextId("videoRooms");
        room.addProperty("id", id);
        room.addProperty("roomNo", String.valueOf(100000 + id));
        room.addProperty("staffUserId", staff);
        room.addProperty("status", "created");
        room.addProperty("createdTime", Times.now());
        store.insert("videoRooms", room);
        JsonObject out = new JsonObject();
        out.addProperty("videoSessionId", Json.str(room, "roomNo"));
        return Reply.ok(out);
    }

    /** StartVideoByRoomIdRequest: staffUserId, id (the room number). The answer is {sdkappid, roomId, userSig}. */
    Reply startRoom(Exchange ex) {
        String staff = Json.str(ex.loginUser(), "userCode");
        JsonObject room = openRoom(ex.required("id", "房间号").trim());
        JsonObject out = new JsonObject();
        out.addProperty("sdkappid", SDK_APP_ID);
        out.addProperty("roomId", Json.str(room, "roomNo"));
        out.addProperty("userSig", userSig(staff, Json.str(room, "roomNo")));
        return Reply.ok(out);
    }

    /** EnterByRoomIdRequest: staffUserId (who entered), videoRoomId. The answer is {staffUserId}: the room's creator. */
    Reply enterRoom(Exchange ex) {
        String staff = Json.str(ex.loginUser(), "userCode");
        JsonObject room = openRoom(ex.required("videoRoomId", "房间号"));
        JsonObject member = member(room, staff);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("roomNo", Json.str(room, "roomNo"));
            member.addProperty("userCode", staff);
            store.insert("videoRoomMembers", member);
        }
        member.addProperty("status", "entered");
        member.addProperty("enteredTime", Times.now());
        room.addProperty("status", "entered");
        JsonObject out = new JsonObject();
        out.addProperty("staffUserId", Json.str(room, "staffUserId"));
        return Reply.ok(out);
    }

    /** EnterByRoomIdRequest: staffUserId (who left), videoRoomId. */
    Reply leaveRoom(Exchange ex) {
        String staff = Json.str(ex.loginUser(), "userCode");
        JsonObject room = store.find("videoRooms", "roomNo", ex.required("videoRoomId", "房间号"));
        JsonObject member = room == null ? null : member(room, staff);
        if (member == null || !Json.is(member, "status", "entered")) {
            throw new Fail("不在该房间中");
        }
        member.addProperty("status", "left");
        member.addProperty("leftTime", Times.now());
        return Reply.ok("成功");
    }

    /** EndByRoomidRequest: staffUserId, id (the room number). Only the creator ends a room; its members hear 20102. */
    Reply endRoom(Exchange ex) {
        String staff = Json.str(ex.loginUser(), "userCode");
        JsonObject room = openRoom(ex.required("id", "房间号"));
        if (!Json.is(room, "staffUserId", staff)) {
            throw new Fail("只有房间创建人可以结束会议");
        }
        room.addProperty("status", "ended");
        room.addProperty("endedTime", Times.now());
        for (JsonObject m : store.select("videoRoomMembers", m -> Json.is(m, "roomNo", Json.str(room, "roomNo")))) {
            if (Json.is(m, "status", "entered")) {
                m.addProperty("status", "left");
                if (!staff.equals(Json.str(m, "userCode"))) {
                    JsonObject message = new JsonObject();
                    message.addProperty("code", "20102");
                    message.addProperty("staffUserId", Json.str(m, "userCode"));
                    ex.server().sockets().send(Json.str(m, "userCode"), message);
                }
            }
        }
        return Reply.ok("成功");
    }

    /** SendPushRequest: staffUserId, surveyTaskNo, userId. Tells the farmer of the task (kept in "videoPushes"). */
    Reply sendPush(Exchange ex) {
        String staff = Json.str(ex.loginUser(), "userCode");
        String farmer = ex.required("userId", "农户");
        String taskNo = ex.required("surveyTaskNo", "报案号");
        JsonObject push = new JsonObject();
        push.addProperty("staffUserId", staff);
        push.addProperty("surveyTaskNo", taskNo);
        push.addProperty("userId", farmer);
        push.addProperty("createdTime", Times.now());
        store.insert("videoPushes", push);
        JsonObject out = new JsonObject();
        out.addProperty("result", "推送成功");
        return Reply.ok(out);
    }

    /** CheckOnlineRequest: ids, user codes joined by commas. The answer is {result: [{userId, online 1/0}]}. */
    Reply checkOnline(Exchange ex) {
        ex.loginUser();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ex.required("ids", "用户").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("userId", id.trim());
            r.addProperty("online", ex.server().sockets().online(id.trim()) ? 1 : 0);
            rows.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("result", Json.array(rows));
        return Reply.ok(out);
    }

    /**
     * The farmer's phone uploads a photo taken during a call (multipart: file, videoSessionId, imgName). The answer
     * is {imgPath, imgName, imgId}: the path the app fetches it from, which the farmer sends back with 20019.
     */
    Reply uploadImage(Exchange ex) {
        Exchange.Part file = ex.part("file");
        if (file == null || file.bytes.length == 0) {
            throw new Fail("图片不能为空");
        }
        JsonObject call = store.find("videoSessions", "videoSessionId", ex.required("videoSessionId", "视频会话"));
        if (call == null || !Json.is(call, "status", "connected")) {
            throw new Fail("视频通话未接通");
        }
        JsonObject image = new JsonObject();
        long id = store.nextId("videoImages");
        image.addProperty("id", id);
        image.addProperty("videoSessionId", Json.str(call, "videoSessionId"));
        image.addProperty("imgName", ex.param("imgName", file.filename == null ? id + ".jpg" : file.filename));
        image.addProperty("contentType", file.contentType == null ? "image/jpeg" : file.contentType);
        image.addProperty("bytes", Base64.getEncoder().encodeToString(file.bytes));
        store.insert("videoImages", image);
        JsonObject out = new JsonObject();
        out.addProperty("imgId", String.valueOf(id));
        out.addProperty("imgName", Json.str(image, "imgName"));
        out.addProperty("imgPath", ex.server().baseUrl() + "AgriVideo/video/img?ImgId=" + id);
        return Reply.ok(out);
    }

    /** The photo with ?ImgId=. */
    Reply image(Exchange ex) {
        JsonObject image = store.find("videoImages", "id", ex.required("ImgId", "图片"));
        if (image == null) {
            throw new Fail(Reply.NOT_FOUND, "图片不存在");
        }
        return Reply.file(Base64.getDecoder().decode(Json.str(image, "bytes")), Json.str(image, "contentType"));
    }

    /** The image guide ("videoGuideMaps"): SelectGuideMapResp createdTime, id, imgUrl, remark. */
    Reply guideMaps(Exchange ex) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("videoGuideMaps")) {
            rows.add(Json.pick(g, "createdTime", "id", "imgUrl", "remark"));
        }
        return Reply.ok(Json.array(rows));
    }

    /** VideoUser {surveyorSn}: the name of a surveyor, or of a farmer bound to a task, for the call screens. */
    Reply surveyorInfo(Exchange ex) {
        ex.loginUser();
        String code = ex.required("surveyorSn", "查勘员");
        JsonObject out = new JsonObject();
        out.addProperty("surveyorSn", code);
        JsonObject user = store.user(code);
        JsonObject farmer = store.find("caseBindings", "farmerId", code);
        if (user != null) {
            out.addProperty("surveyorName", Json.str(user, "userName"));
        } else if (farmer != null) {
            out.addProperty("surveyorName", Json.str(farmer, "familyName"));
        } else {
            throw new Fail("查无此人");
        }
        return Reply.ok(out);
    }

    @Override
    public boolean onSocketMessage(WebSocketHub hub, String from, JsonObject message) {
        String code = Json.str(message, "code", "");
        JsonObject call = store.find("videoSessions", "videoSessionId", Json.str(message, "videoSessionId", ""));
        switch (code) {
            case "20003": {
                // a farmer calls the surveyor of a task: {userId (the farmer), staffUserId, data {surveyTaskNo}}
                String staff = Json.str(message, "staffUserId", "");
                if (store.user(staff) == null) {
                    return true;
                }
                JsonObject created = newCall(staff, from, staff, Json.str(data(message), "surveyTaskNo", ""));
                hub.send(staff, callMessage(created));
                return true;
            }
            case "20004": {
                // the callee answers
                if (call == null || !Json.is(call, "status", "calling") || !Json.is(call, "callee", from)) {
                    JsonObject failed = new JsonObject();
                    failed.addProperty("code", "20101");
                    failed.addProperty("videoSessionId", Json.str(message, "videoSessionId", ""));
                    hub.send(from, failed);
                    return true;
                }
                call.addProperty("status", "connected");
                call.addProperty("roomId", 200000 + Long.parseLong(Json.str(call, "id")));
                call.addProperty("answeredTime", Times.now());
                hub.send(Json.str(call, "userId"), roomMessage(call, Json.str(call, "userId"), null));
                hub.send(Json.str(call, "staffUserId"), roomMessage(call, Json.str(call, "staffUserId"), null));
                return true;
            }
            case "20010":
            case "20017":
                // the caller cancels, or the callee refuses, an unanswered call
                if (call != null && Json.is(call, "status", "calling")) {
                    call.addProperty("status", code.equals("20010") ? "cancelled" : "refused");
                }
                return false;
            case "20012":
                // hang up
                if (call != null && !Json.is(call, "status", "ended")) {
                    call.addProperty("status", Json.is(call, "status", "connected") ? "ended" : "cancelled");
                    call.addProperty("endedTime", Times.now());
                }
                return false;
            case "20014":
            case "20018": {
                // the invitee answers or refuses an invitation
                JsonObject invite = store.find("videoInvites", "inviteId", Json.str(data(message), "inviteId", ""));
                if (invite == null || !Json.is(invite, "inviteUserId", from) || !Json.is(invite, "status", "inviting")) {
                    return true;
                }
                if (code.equals("20018") || call == null || !Json.is(call, "status", "connected")) {
                    invite.addProperty("status", "refused");
                    JsonObject refused = message("21018", call == null ? new JsonObject() : call);
                    hub.send(Json.str(invite, "invitationUserId"), refused);
                    return true;
                }
                invite.addProperty("status", "accepted");
                hub.send(from, roomMessage(call, from, invite));
                return true;
            }
            default:
                return false;
        }
    }

    private JsonObject newCall(String staff, String farmer, String callee, String taskNo) {
        JsonObject call = new JsonObject();
        long id = store.nextId("videoSessions");
        call.addProperty("id", id);
        call.addProperty("videoSessionId", "VS" + (100000 + id));
        call.addProperty("staffUserId", staff);
        call.addProperty("userId", farmer);
        call.addProperty("callee", callee);
        call.addProperty("surveyTaskNo", taskNo);
        call.addProperty("status", "calling");
        call.addProperty("createdTime", Times.now());
        return store.insert("videoSessions", call);
    }

    /** 20003 to the callee: the caller's name in userName. */
    private JsonObject callMessage(JsonObject call) {
        JsonObject message = message("20003", call);
        boolean farmerCalls = Json.is(call, "callee", Json.str(call, "staffUserId"));
        message.addProperty("userName", farmerCalls ? farmerName(Json.str(call, "userId"))
                : Json.str(store.user(Json.str(call, "staffUserId")), "userName", ""));
        return message;
    }

    /** 20005 to one user: the room's parameters with the user's own signature. */
    private JsonObject roomMessage(JsonObject call, String to, JsonObject invite) {
        JsonObject message = message("20005", call);
        JsonObject data = message.getAsJsonObject("data");
        String roomId = Json.str(call, "roomId");
        data.addProperty("sdkappid", Integer.parseInt(SDK_APP_ID));
        data.addProperty("roomId", Integer.parseInt(roomId));
        data.addProperty("userSig", userSig(to, roomId));
        data.addProperty("privateMapKey", Base64.getEncoder().encodeToString(("map:" + to + ":" + roomId)
                .getBytes(StandardCharsets.UTF_8)));
        if (invite != null) {
            data.addProperty("inviteId", Json.str(invite, "inviteId"));
            data.addProperty("inviteUserId", Json.str(invite, "inviteUserId"));
            data.addProperty("invitationUserId", Json.str(invite, "invitationUserId"));
        }
        return message;
    }

    private static JsonObject message(String code, JsonObject call) {
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.addProperty("userId", Json.str(call, "userId", ""));
        message.addProperty("staffUserId", Json.str(call, "staffUserId", ""));
        message.addProperty("videoSessionId", Json.str(call, "videoSessionId", ""));
        message.addProperty("id", System.currentTimeMillis());
        message.addProperty("channel", "2");
        JsonObject data = new JsonObject();
        data.addProperty("surveyTaskNo", Json.str(call, "surveyTaskNo", ""));
        data.addProperty("registNo", Json.str(call, "surveyTaskNo", ""));
        message.add("data", data);
        return message;
    }

    private static JsonObject data(JsonObject message) {
        JsonElement d = message.get("data");
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    private String farmerName(String farmerId) {
        JsonObject row = store.find("caseBindings", "farmerId", farmerId);
        return row == null ? "" : Json.str(row, "familyName", "");
    }

    private JsonObject openRoom(String roomNo) {
        JsonObject room = store.find("videoRooms", "roomNo", roomNo);
        if (room == null) {
            throw new Fail("房间不存在");
        }
        if (Json.is(room, "status", "ended")) {
            throw new Fail("会议已结束");
        }
        return room;
    }

    private JsonObject member(JsonObject room, String userCode) {
        for (JsonObject m : store.select("videoRoomMembers", m -> Json.is(m, "roomNo", Json.str(room, "roomNo"))
                && Json.is(m, "userCode", userCode))) {
            return m;
        }
        return null;
    }

    /** The RTC signature of a user for a room (the video server signs it with its secret; the stand-in RTC only carries it). */
    private static String userSig(String userCode, String roomId) {
        return Base64.getEncoder().encodeToString((SDK_APP_ID + ":" + userCode + ":" + roomId).getBytes(StandardCharsets.UTF_8));
    }
}
