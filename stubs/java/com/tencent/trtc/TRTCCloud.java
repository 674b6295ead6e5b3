/*
 * Stand-in for TRTCCloud of the TRTC SDK (com.tencent.liteav:LiteAVSDK_TRTC, served, but its engine is
 * native code that does not load under Robolectric: sharedInstance fails with UnsatisfiedLinkError).
 * The other SDK classes (TRTCCloudDef, TRTCCloudListener, TXCloudVideoView) come from the served
 * package. No audio, video or network is driven here: the calls keep the room and the streams asked
 * for, and the listener hears the room entered, left and the screen capture started and stopped, on
 * the main thread as the SDK calls it.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private boolean frontCamera = true;
    private boolean screenCapturing;
    private final Map<String, TXCloudVideoView> remoteViews = new LinkedHashMap<>();
    private final TXDeviceManager deviceManager = (TXDeviceManager) Proxy.newProxyInstance(
            TXDeviceManager.class.getClassLoader(), new Class<?>[]{TXDeviceManager.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "isFrontCamera":
                        return frontCamera;
                    case "switchCamera":
                        frontCamera = (Boolean) args[0];
                        return 0;
                    default:
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) {
                            return false;
                        }
                        if (type == int.class) {
                            return 0;
                        }
                        if (type == float.class) {
                            return 0f;
                        }
                        return null;
                }
            });

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.listener = null;
            instance.room = null;
            instance.screenCapturing = false;
            instance.remoteViews.clear();
        }
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        if (params == null || params.roomId == 0 && (params.strRoomId == null || params.strRoomId.isEmpty())) {
            post(l -> l.onEnterRoom(-1));
            return;
        }
        room = params;
        post(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        boolean wasIn = room != null;
        room = null;
        screenCapturing = false;
        remoteViews.clear();
        if (wasIn) {
            post(l -> l.onExitRoom(0));
        }
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(streamType + ":" + userId, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(streamType + ":" + userId);
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setSubStreamEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /** The capture goes out only from a room; outside one the SDK reports the capture stopped. */
    public void startScreenCapture(int streamType, TRTCCloudDef.TRTCVideoEncParam param, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        if (room == null) {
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

    private interface Event {
        void send(TRTCCloudListener listener);
    }

    private void post(Event event) {
        main.post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) {
                event.send(l);
            }
        });
    }
}
