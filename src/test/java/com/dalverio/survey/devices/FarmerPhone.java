package com.dalverio.survey.devices;

import com.dalverio.survey.AppHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.trtc.TRTCCloud;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The other side of a call (the farmer's phone with the mini program, or another surveyor) on the stand-in
 * server's websocket: what it hears, what it sends, the photos it uploads. The video tests play it step by
 * step; the start runner's farmer step lets it answer the ringing call ({@link #answerRinging}).
 */
public final class FarmerPhone extends WebSocketListener {
    /** A 1x1 PNG: the photo the farmer's phone takes. */
    public static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    public final String userCode;
    private final String baseUrl;
    /**
     * Holds messages heard and not yet taken by next, guarded by its own lock.
     */
    private final List<JsonObject> received = new ArrayList<>();
    private final WebSocket socket;
    private volatile boolean open;
    /** Answering a call from the start: takes each photo the surveyor asks for (20009). */
    private volatile boolean answering;
    /**
     * Counts photos taken while answering, naming them video_scene_1.jpg, video_scene_2.jpg and so
     * on.
     */
    private int photos;

    public FarmerPhone(AppHost host, String userCode) {
        this.userCode = userCode;
        this.baseUrl = host.server.baseUrl();
        // A read timeout of 0 disables it, so OkHttp never closes a quiet socket while the test
        // waits.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        socket = client.newWebSocket(new Request.Builder()
                .url("ws://127.0.0.1:" + host.server.port() + "/websocket/" + userCode).build(), this);
        // The app keeps running while the socket opens; if it is not open after 5000 ms, the
        // assertion fails.
        assertTrue(host.idleUntil(() -> open, 5000));
    }

    /**
     * The farmer of the call ringing now (the call the server keeps for the mini program) opens it: the phone
     * answers, enters the room the server gives once the surveyor is in it, and then takes the photos asked
     * for until the call ends. Null when no call rings a farmer.
     */
    public static FarmerPhone answerRinging(AppHost host) {
        JsonObject call = null;
        // Reads the table while holding the store's lock.
        synchronized (host.server.store()) {
            for (JsonObject s : host.server.store().table("videoSessions")) {
                // A farmer call is one still "calling" whose callee is its own userId; when there
                // are several, the last one in the table wins.
                if ("calling".equals(s.get("status").getAsString()) && s.get("callee").equals(s.get("userId"))) call = s;
            }
        }
        if (call == null) return null;
        FarmerPhone farmer = new FarmerPhone(host, call.get("userId").getAsString());
        // Set before answering, so a photo request that arrives right after the answer is already
        // handled.
        farmer.answering = true;
        String session = call.get("videoSessionId").getAsString();
        // Sent as the farmer and addressed to the session's staff user.
        farmer.send("20004", farmer.userCode, call.get("staffUserId").getAsString(), session, null);
        // The 20005 reply carries the roomId the farmer must enter.
        int roomId = farmer.next(host, "20005").getAsJsonObject("data").get("roomId").getAsInt();
        // Waits up to 10000 ms for the app to be in that room before the farmer appears in it.
        host.idleUntil(() -> TRTCCloud.currentRoomId() == roomId, 10000);
        // The app sees the farmer enter only now, after the surveyor is in the room.
        TRTCCloud.remoteUserEnterRoom(roomId, farmer.userCode);
        return farmer;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        open = true;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Non-JSON frames are dropped, so the parse below only sees objects.
        if (!text.startsWith("{")) return;
        JsonObject m = JsonParser.parseString(text).getAsJsonObject();
        synchronized (received) {
            received.add(m);
        }
        String code = m.get("code").getAsString();
        if (answering && code.equals("20009")) {
            // the surveyor asks for a photo: the phone takes it, uploads it and answers with where it is
            String session = m.get("videoSessionId").getAsString();
            // Runs on its own thread because the upload is a blocking HTTP call and onMessage runs
            // on the socket's reading thread.
            new Thread(() -> {
                JsonObject photo = upload(session, "video_scene_" + ++photos + ".jpg");
                send("20019", userCode, m.get("staffUserId").getAsString(), session, photo);
            }).start();
        }
    }

    /** Waits (running the app meanwhile) for the first message with the code not taken yet, and takes it. */
    public JsonObject next(AppHost host, String code) {
        JsonObject[] found = new JsonObject[1];
        host.idleUntil(() -> {
            synchronized (received) {
                for (JsonObject m : received) {
                    if (code.equals(m.get("code").getAsString())) {
                        // Removing the message makes repeated next calls with one code take
                        // successive messages; returning at once stops the loop right after the
                        // removal.
                        received.remove(m);
                        found[0] = m;
                        return true;
                    }
                }
            }
            return false;
        }, 10000);
        // On a timeout, the failure message lists every message still unread.
        assertNotNull(userCode + " heard no " + code + " (heard " + received + ")", found[0]);
        return found[0];
    }

    public void send(String code, String userId, String staffUserId, String sessionId, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("userId", userId);
        m.addProperty("staffUserId", staffUserId);
        m.addProperty("videoSessionId", sessionId);
        // The id is the current time in milliseconds, so two sends in the same millisecond share
        // it.
        m.addProperty("id", System.currentTimeMillis());
        m.addProperty("channel", "2");
        // A missing payload is sent as an empty object, never as null.
        m.add("data", data == null ? new JsonObject() : data);
        socket.send(m.toString());
    }

    /** Uploads a photo taken in the call ({@link #PHOTO}); where the server keeps it: {imgPath, imgName}. */
    public JsonObject upload(String session, String name) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("videoSessionId", session)
                .addFormDataPart("imgName", name)
                .addFormDataPart("file", name, RequestBody.create(PHOTO, MediaType.get("image/png")))
                .build();
        // A blocking call; try-with-resources closes the response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(baseUrl + "AgriVideo/video/uploadImg").post(body).build()).execute()) {
            String text = r.body().string();
            JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
            // Any reply code other than "200" fails the test, with the raw body as the message.
            assertEquals(text, "200", reply.get("code").getAsString());
            JsonObject uploaded = reply.getAsJsonObject("data");
            // Only imgPath and imgName are passed on, the shape a 20019 reply carries.
            JsonObject photo = new JsonObject();
            photo.addProperty("imgPath", uploaded.get("imgPath").getAsString());
            photo.addProperty("imgName", uploaded.get("imgName").getAsString());
            return photo;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() {
        // 1000 is the websocket protocol's normal-closure code.
        socket.close(1000, "done");
    }
}
