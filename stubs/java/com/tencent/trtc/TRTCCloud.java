// Stand-in for the TRTC SDK's engine com.tencent.trtc.TRTCCloud (LiteAVSDK_TRTC): the served AAR's engine
// loads its native library (libliteavsdk), which cannot load on the JVM, so sharedInstance fails there. This
// replaces only that class; TRTCCloudDef, TRTCCloudListener and TXCloudVideoView stay the AAR's. It has no media:
// it keeps the room the app entered and calls the listener back on the main thread as the SDK does. The other
// side of a call (the farmer's phone, another member of a meeting) enters and leaves a room through
// remoteUserEnterRoom / remoteUserLeaveRoom, which a test or the start runner calls. A screen capture goes out
// only from a room: the listener hears it started and stopped.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCCloud {
    private static TRTCCloud instance;
    /** Users of the other side in each room (by room id), whether or not the app is in it. */
    private static final Map<Integer, Set<String>> remoteUsers = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Device device = new Device();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private boolean screenCapturing;

    protected TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.params = null;
            instance.listener = null;
            instance.screenCapturing = false;
        }
        instance = null;
    }

    /** The other side's user enters the room: the app, when it is in that room, hears of it and of the user's video. */
    public static synchronized void remoteUserEnterRoom(int roomId, String userId) {
        remoteUsers.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(userId);
        TRTCCloud cloud = instance;
        if (cloud != null && cloud.inRoom(roomId)) {
            cloud.post(l -> {
                l.onRemoteUserEnterRoom(userId);
                l.onUserVideoAvailable(userId, true);
            });
        }
    }

    /** The other side's user leaves the room (reason 0: left by itself). */
    public static synchronized void remoteUserLeaveRoom(int roomId, String userId) {
        Set<String> users = remoteUsers.get(roomId);
        if (users == null || !users.remove(userId)) {
            return;
        }
        TRTCCloud cloud = instance;
        if (cloud != null && cloud.inRoom(roomId)) {
            cloud.post(l -> {
                l.onUserVideoAvailable(userId, false);
                l.onRemoteUserLeaveRoom(userId, 0);
            });
        }
    }

    /** The room the app is in, 0 when it is in none. */
    public static synchronized int currentRoomId() {
        return instance != null && instance.params != null ? instance.params.roomId : 0;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams param, int scene) {
        if (param == null || param.sdkAppId == 0 || param.roomId == 0 || param.userId == null || param.userId.isEmpty()
                || param.userSig == null || param.userSig.isEmpty()) {
            // the SDK's answer to bad room parameters: onEnterRoom with a negative result and onError
            post(l -> {
                l.onError(-3316, "enter room param invalid", new Bundle());
                l.onEnterRoom(-3316);
            });
            return;
        }
        long start = System.currentTimeMillis();
        synchronized (TRTCCloud.class) {
            params = param;
            Set<String> others = remoteUsers.get(param.roomId);
            List<String> already = others == null ? new ArrayList<>() : new ArrayList<>(others);
            post(l -> {
                l.onEnterRoom(Math.max(1, System.currentTimeMillis() - start));
                for (String userId : already) {
                    l.onRemoteUserEnterRoom(userId);
                    l.onUserVideoAvailable(userId, true);
                }
            });
        }
    }

    public void exitRoom() {
        if (params == null) {
            return;
        }
        params = null;
        screenCapturing = false;
        post(l -> l.onExitRoom(0));
    }

    /**
     * Only the camera choice is kept: no camera opens and the view gets no frames. The first-frame
     * callback fires only when a room is already entered, while the SDK also reports it after a
     * later enterRoom.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        device.front = frontCamera;
        if (params != null) {
            post(l -> l.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG));
        }
    }

    public void stopLocalPreview() {
    }

    /**
     * No frames are drawn into the view; the SDK renders that user's video there.
     */
    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    /**
     * Ignored here, like the encoder, QoS and mirror settings below; the SDK applies them to the
     * video it renders or sends.
     */
    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setSubStreamEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    /**
     * Nothing is captured or sent here; the SDK opens the microphone and publishes its audio in
     * the room.
     */
    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    /** Outside a room the SDK reports the capture stopped. */
    public void startScreenCapture(int streamType, TRTCCloudDef.TRTCVideoEncParam encParams,
            TRTCCloudDef.TRTCScreenShareParams shareParams) {
        if (params == null) {
            post(l -> l.onScreenCaptureStopped(1));
            return;
        }
        screenCapturing = true;
        post(TRTCCloudListener::onScreenCaptureStarted);
    }

    public void stopScreenCapture() {
        if (screenCapturing) {
            screenCapturing = false;
            post(l -> l.onScreenCaptureStopped(0));
        }
    }

    public TXDeviceManager getDeviceManager() {
        return device;
    }

    private boolean inRoom(int roomId) {
        return params != null && params.roomId == roomId;
    }

    private interface Event {
        void deliver(TRTCCloudListener listener);
    }

    private void post(Event event) {
        main.post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) {
                event.deliver(l);
            }
        });
    }

    /** The camera and audio route: only which camera is in use. */
    private static final class Device implements TXDeviceManager {
        boolean front = true;

        @Override public boolean isFrontCamera() { return front; }
        @Override public int switchCamera(boolean frontCamera) { front = frontCamera; return 0; }
        /**
         * Fixed at 1 here, so no zoom is offered; the SDK reports the open camera's maximum zoom
         * ratio.
         */
        @Override public float getCameraZoomMaxRatio() { return 1f; }
        @Override public int setCameraZoomRatio(float ratio) { return 0; }
        @Override public boolean isAutoFocusEnabled() { return false; }
        @Override public int enableCameraAutoFocus(boolean enable) { return 0; }
        @Override public int setCameraFocusPosition(int x, int y) { return 0; }
        /**
         * Always false here, so callers see the torch fail; the SDK returns true when the flash
         * turns on.
         */
        @Override public boolean enableCameraTorch(boolean enable) { return false; }
        @Override public int setAudioRoute(TXDeviceManager.TXAudioRoute route) { return 0; }
        @Override public int setExposureCompensation(float value) { return 0; }
        @Override public void setCameraCapturerParam(TXDeviceManager.TXCameraCaptureParam param) { }
        @Override public int setSystemVolumeType(TXDeviceManager.TXSystemVolumeType type) { return 0; }
    }
}
