package com.dalverio.stub.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Video applies, invites and same-screen shares (app.api.VideoApiService, under /AgriVideo/video):
 * - apply: a surveyor's call to a farmer (handed to VideoRoutes), or with tongType "01" for a same-screen share ("shareRooms": the surveyor's
 *   open share room, answered with its videoSessionId and the room's entry: roomId, sdkappid,
 *   userSig, privateMapKey; applying again while the room is open gives the same room).
 * - invite: someone invited into a share by the logged-in user ("videoInvites", answered with inviteId; the same
 *   one invited again to the same share keeps the first invite); an invite into a call goes to VideoRoutes.
 * - getByUserId: a user as seen by an open share room (RemoteUserTong: userId, userName, tongType).
 * - applyTongVideoFarmerType: a user's apply to watch the share of an open room ("shareWatchers").
 * A share room stays open (status "1") until the video routes end it.
 */
public final class ShareRoutes implements Routes {
    static final String SHARE_TYPE = "01";
    private static final long FIRST_ROOM = 880000;

    private final Store store;
    /** The calls' routes, whose apply and invite share these paths. */
    private final VideoRoutes calls;

    public ShareRoutes(Store store) {
        this.store = store;
        this.calls = new VideoRoutes(store);
    }

    @Override
    public void register(Router router) {
        router.post("/AgriVideo/video/apply", this::apply);
        router.post("/AgriVideo/video/invite", this::invite);
        router.post("/AgriVideo/video/getByUserId", this::userInRoom);
        router.post("/AgriVideo/video/applyTongVideoFarmerType", this::applyToWatch);
    }

    /**
     * Video call: staffUserId, surveyTaskNo, userId (the farmer), channel, type, farmName, farmId,
     * inviteName, mac, address, and videoRoomId when a share runs (it must be the surveyor's open
     * room). Share: staffUserId, channel, tongType "01", inviteName, mac.
     */
    Reply apply(Exchange ex) {
        JsonObject user = ex.loginUser();
        String staff = ex.required("staffUserId", "查勘员");
        if (!Json.is(user, "userCode", staff)) {
            throw new Fail("查勘员与登录用户不符");
        }
        if (SHARE_TYPE.equals(ex.text("tongType"))) {
            JsonObject room = openRoomOf(staff);
            if (room == null) {
                room = new JsonObject();
                long id = store.nextId("shareRooms");
                room.addProperty("id", id);
                room.addProperty("roomId", FIRST_ROOM + id);
                room.addProperty("videoSessionId", "TP" + (FIRST_ROOM + id));
                room.addProperty("staffUserId", staff);
                room.addProperty("staffUserName", Json.str(user, "userName", ""));
                room.addProperty("inviteName", ex.text("inviteName"));
                room.addProperty("channel", ex.text("channel"));
                room.addProperty("mac", ex.text("mac"));
                room.addProperty("sdkappid", store.longSetting("trtcSdkAppId", 1400000001L));
                room.addProperty("userSig", "sig-" + staff + "-" + (FIRST_ROOM + id));
                room.addProperty("privateMapKey", "key-" + (FIRST_ROOM + id));
                room.addProperty("status", "1");
                room.addProperty("createTime", Times.now());
                store.insert("shareRooms", room);
            }
            return Reply.ok(Json.pick(room, "videoSessionId", "roomId", "sdkappid", "userSig", "privateMapKey"));
        }
        return calls.apply(ex);
    }

    /**
     * invitationUserId (the one who invites: the logged-in user), staffUserId (the invited surveyor,
     * or farmer), videoSessionId (an apply or an open share), surveyTaskNo, inviteUserName (the
     * invited one's name), type, farmId, farmName, inviteName, mac.
     */
    Reply invite(Exchange ex) {
        JsonObject user = ex.loginUser();
        String session = ex.required("videoSessionId", "视频会话");
        String inviter = ex.required("invitationUserId", "邀请人");
        String invitee = ex.required("staffUserId", "被邀请人");
        if (!Json.is(user, "userCode", inviter)) {
            throw new Fail("邀请人与登录用户不符");
        }
        JsonObject room = store.find("shareRooms", "videoSessionId", session);
        if (room == null) {
            return calls.invite(ex);
        }
        if (!Json.is(room, "status", "1")) {
            throw new Fail("视频会话不存在或已结束");
        }
        if (invitee.equals(inviter)) {
            throw new Fail("不能邀请自己");
        }
        for (JsonObject old : store.select("videoInvites", r -> Json.is(r, "videoSessionId", session) && Json.is(r, "staffUserId", invitee))) {
            return Reply.ok(Json.pick(old, "inviteId"));
        }
        JsonObject row = new JsonObject();
        long id = store.nextId("videoInvites");
        row.addProperty("id", id);
        row.addProperty("inviteId", "IV" + (100000 + id));
        row.addProperty("videoSessionId", session);
        row.addProperty("invitationUserId", inviter);
        row.addProperty("staffUserId", invitee);
        for (String name : new String[]{"inviteUserName", "surveyTaskNo", "type", "farmId", "farmName", "inviteName", "mac"}) {
            row.addProperty(name, ex.text(name));
        }
        row.addProperty("createTime", Times.now());
        store.insert("videoInvites", row);
        return Reply.ok(Json.pick(row, "inviteId"));
    }

    /** videoRoomId (an open share room), userId (a user of the app), tongType. */
    Reply userInRoom(Exchange ex) {
        ex.loginUser();
        JsonObject room = openRoom(ex.required("videoRoomId", "房间号"));
        JsonObject found = store.user(ex.required("userId", "用户"));
        if (found == null) {
            throw new Fail("用户不存在");
        }
        JsonObject tong = new JsonObject();
        tong.addProperty("userId", Json.str(found, "userCode"));
        tong.addProperty("userName", Json.str(found, "userName", ""));
        tong.addProperty("tongType", Json.str(room, "tongType", SHARE_TYPE));
        return Reply.ok(tong);
    }

    /**
     * videoRoomId (an open share room), userName (the applicant), tongType, videoTong (the user
     * whose share is to be watched: the room's surveyor).
     */
    Reply applyToWatch(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject room = openRoom(ex.required("videoRoomId", "房间号"));
        String sharer = ex.required("videoTong", "同屏用户");
        if (!Json.is(room, "staffUserId", sharer)) {
            throw new Fail("该房间没有此用户的同屏");
        }
        String code = Json.str(user, "userCode");
        if (sharer.equals(code)) {
            throw new Fail("不能观看自己的同屏");
        }
        JsonObject row = store.find("shareWatchers", "key", Json.str(room, "roomId") + "/" + code);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("key", Json.str(room, "roomId") + "/" + code);
            row.addProperty("videoRoomId", Json.str(room, "roomId"));
            row.addProperty("userId", code);
            row.addProperty("userName", ex.text("userName"));
            row.addProperty("tongType", ex.text("tongType"));
            row.addProperty("videoTong", sharer);
            row.addProperty("createTime", Times.now());
            store.insert("shareWatchers", row);
        }
        return Reply.ok();
    }

    private JsonObject openRoomOf(String staff) {
        for (JsonObject room : store.select("shareRooms", r -> Json.is(r, "staffUserId", staff) && Json.is(r, "status", "1"))) {
            return room;
        }
        return null;
    }

    private JsonObject openRoom(String roomId) {
        JsonObject room = store.find("shareRooms", "roomId", roomId);
        if (room == null || !Json.is(room, "status", "1")) {
            throw new Fail("房间不存在或同屏已结束");
        }
        return room;
    }
}
