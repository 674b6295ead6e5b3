/*
 * Process-wide manager for a TRTC video call, with all state in static fields: the shared
 * TRTCCloud, fixed encoder, QoS and render settings, the mute state and the RoomCallback listener
 * list. enterRoom creates the cloud if needed, applies the settings, joins the room as a video
 * call, starts local audio, then sets mute and encoder mirroring; destroy stops capture, leaves
 * the room and clears the shared state. cloudListener, built around this instance, is installed as
 * the cloud's listener, and each RoomCallback method here forwards its event to a copy of the
 * listeners. Listeners are only added or removed while a cloud exists, so initCloud or enterRoom
 * must come first.
 */
package app.video;

import android.annotation.SuppressLint;

import androidx.lifecycle.x_2;

import com.dalverio.base.utils.CommonUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import v8.Intrinsics;

public final class RtcManager implements RoomCallback {
    public static final RtcManager instance = new RtcManager();
    /**
     * Null before initCloud and after destroy; every use below checks for null first, so calls
     * made while it is null are skipped without error.
     */
    public static TRTCCloud cloud;
    // 是否录屏
    public static boolean screenSharing = false;
    @SuppressLint("StaticFieldLeak")
    public static TXCloudVideoView localVideoView;
    // 是否静音
    public static final x_2<Boolean> muteState = new x_2<>(false);
    // 监听者
    public static final List<RoomCallback> listeners = new ArrayList<>();
    /**
     * Static fields initialize top to bottom, so instance is already set when this adapter is
     * built around it.
     */
    public static final RoomListenerAdapter cloudListener = new RoomListenerAdapter(instance);
    // 房间初始化参数
    public static final TRTCCloudDef.TRTCParams roomParams = new TRTCCloudDef.TRTCParams();
    // 主摄像头
    public static final TRTCCloudDef.TRTCVideoEncParam mainEncParam;
    // 副摄像头（录屏）
    public static final TRTCCloudDef.TRTCVideoEncParam subEncParam;
    // 网络服务质量
    public static final TRTCCloudDef.TRTCNetworkQosParam qosParam;
    // 渲染控件参数
    public static final TRTCCloudDef.TRTCRenderParams renderParams;


    static {
        mainEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        mainEncParam.videoResolution = 112;
        mainEncParam.videoFps = 15;
        mainEncParam.videoBitrate = 550;
        mainEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        // The screen-capture stream reuses the main resolution value but drops to 10 fps and
        // raises the bitrate from 550 to 1200.
        subEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        subEncParam.videoResolution = 112;
        subEncParam.videoFps = 10;
        subEncParam.videoBitrate = 1200;
        subEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.controlMode = TRTCCloudDef.VIDEO_QOS_CONTROL_SERVER;
        qosParam.preference = 2;// 清晰
        renderParams = new TRTCCloudDef.TRTCRenderParams();
        renderParams.fillMode = 1;
        renderParams.mirrorType = 0;
    }


    // Region 视频通话 通用流程 (################################)

    /**
     * 配置，进房
     *
     * @param sdkAppId                SDK 应用 ID
     * @param userCode                用户名
     * @param roomId                  房间号
     * @param userSig                 签名
     * @param privateMapKey           权限密钥
     * @param isMuteMic               是否静音
     */
    public final void enterRoom(int sdkAppId, String userCode, int roomId, String userSig, String privateMapKey, boolean isMuteMic) {
        Intrinsics.h(userCode, "userCode");
        Intrinsics.h(userSig, "userSig");
        // 未初始化时先初始化
        if (cloud == null) {
            // If initCloud yields no instance, cloud stays null and every cloud step below is
            // skipped, while the roomParams assignments and setMute still run.
            initCloud();
        }
        // 参数配置
        if (cloud != null) {
            cloud.setVideoEncoderParam(mainEncParam);
        }
        if (cloud != null) {
            cloud.setSubStreamEncoderParam(subEncParam);
        }
        if (cloud != null) {
            cloud.setNetworkQosParam(qosParam);
        }
        if (cloud != null) {
            cloud.setLocalRenderParams(renderParams);
        }
        // 进房
        roomParams.sdkAppId = sdkAppId;
        roomParams.userId = userCode;
        roomParams.roomId = roomId;
        roomParams.userSig = userSig;
        roomParams.privateMapKey = privateMapKey;
        roomParams.role = 0x14;
        if (cloud != null) {
            cloud.enterRoom(roomParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        }
        if (cloud != null) {
            cloud.startLocalAudio(2);
        }
        // 静音控制
        setMute(isMuteMic);
        // 前置摄像头时开启编码镜像
        boolean isFrontCamera = false;
        // Mirroring is on only when the device manager exists and reports the front camera; a null
        // cloud or manager leaves it false.
        if (cloud != null) {
            TXDeviceManager deviceManager = cloud.getDeviceManager();
            if (deviceManager != null && deviceManager.isFrontCamera()) {
                isFrontCamera = true;
            }
        }
        if (cloud != null) {
            cloud.setVideoEncoderMirror(isFrontCamera);
        }
    }

    /**
     * 添加监听
     */
    public final void addListener(RoomCallback listener) {
        // Without a cloud the listener is dropped, not queued; with one, duplicates are kept
        // because the list does not check for them.
        if (cloud == null) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * 初始化 TRTCCloud
     */
    public final void initCloud() {
        // Each call reassigns cloud from sharedInstance with the application context and
        // reinstalls cloudListener.
        cloud = TRTCCloud.sharedInstance(Utils.getApp().getApplicationContext());
        if (cloud != null) {
            cloud.setListener(cloudListener);
        }
    }

    // EndRegion (################################)

    /**
     * 退出房间并销毁对象
     */
    public final void destroy() {
        // Teardown runs while cloud is still set: audio, preview and screen capture stop, the room
        // is left and the listener detached, and only then is the reference dropped.
        if (cloud != null) {
            cloud.stopLocalAudio();
        }
        if (cloud != null) {
            cloud.stopLocalPreview();
        }
        if (cloud != null) {
            cloud.stopScreenCapture();
        }
        if (cloud != null) {
            cloud.exitRoom();
        }
        if (cloud != null) {
            cloud.setListener(null);
        }
        // Listeners are cleared here, so callers must add them again after the next initCloud or
        // enterRoom.
        cloud = null;
        listeners.clear();
        muteState.l(false);
        TRTCCloud.destroySharedInstance();
    }

    /**
     * 本地流静音控制
     */
    public final void setMute(boolean z) {
        // With no cloud the muteLocalAudio call is skipped, but the log and the muteState line in
        // the chosen branch still run.
        if (z) {
            CommonUtils.logInfo("开启静音", "v2");
            if (cloud != null) {
                cloud.muteLocalAudio(true);
            }
            muteState.l(true);
        } else {
            CommonUtils.logInfo("关闭静音", "v2");
            if (cloud != null) {
                cloud.muteLocalAudio(false);
            }
            muteState.l(false);
        }
    }

    /**
     * 移除监听
     */
    public final void removeListener(RoomCallback listener) {
        // A no-op while cloud is null, mirroring addListener; ArrayList.remove drops only the
        // first matching occurrence.
        if (cloud == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * 副流开启录屏
     */
    public final void startScreenShare() {
        // screenSharing is set before the null check, so it reads true even when no cloud exists
        // to capture; capture goes to the sub stream with subEncParam.
        screenSharing = true;
        if (cloud != null) {
            cloud.startScreenCapture(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, subEncParam, null);
        }
    }

    /**
     * 副流关闭录屏
     */
    public final void stopScreenShare() {
        screenSharing = false;
        if (cloud != null) {
            cloud.stopScreenCapture();
        }
    }

    /**
     * 进入房间
     */
    @Override
    public void onEnterRoom() {
        // Every event iterates over a copy from toMutableList, so a listener that adds or removes
        // listeners during its callback cannot cause a ConcurrentModificationException in this
        // loop.
        for (RoomCallback callback : CollectionsKt.toMutableList(listeners)) {
            callback.onEnterRoom();
        }
    }

    /**
     * 系统报错
     */
    @Override
    public void onError(String errMsg) {
        Intrinsics.h(errMsg, "errMsg");
        for (RoomCallback callback : CollectionsKt.toMutableList(listeners)) {
            callback.onError(errMsg);
        }
    }

    /**
     * 退出房间
     */
    @Override
    public void onExitRoom() {
        for (RoomCallback callback : CollectionsKt.toMutableList(listeners)) {
            callback.onExitRoom();
        }
    }

    /**
     * 远端用户进入房间
     */
    @Override
    public void onRemoteUserEnterRoom(String userId) {
        Intrinsics.h(userId, "userId");
        List<RoomCallback> list = listeners;
        // The logged count is the listener list size before the copy is taken.
        CommonUtils.logInfo(userId + "进入房间，当前有" + list.size() + "注册了该事件", "v2");
        for (RoomCallback callback : CollectionsKt.toMutableList(list)) {
            callback.onRemoteUserEnterRoom(userId);
        }
    }

    /**
     * 远端用户离开房间
     */
    @Override
    public void onRemoteUserLeaveRoom(String userId) {
        Intrinsics.h(userId, "userId");
        List<RoomCallback> list = listeners;
        CommonUtils.logInfo(userId + "离开房间，当前有" + list.size() + "注册了该事件", "v2");
        for (RoomCallback callback : CollectionsKt.toMutableList(list)) {
            callback.onRemoteUserLeaveRoom(userId);
        }
    }

    /**
     * 发送首个本地视频帧
     */
    @Override
    public void onSendFirstLocalVideoFrame(int i) {
        // The frame argument is forwarded unchanged to each listener.
        for (RoomCallback callback : CollectionsKt.toMutableList(listeners)) {
            callback.onSendFirstLocalVideoFrame(i);
        }
    }

    /**
     * 用户视频可用
     */
    @Override
    public void onUserVideoAvailable(String userId) {
        Intrinsics.h(userId, "userId");
        for (RoomCallback callback : CollectionsKt.toMutableList(listeners)) {
            // Forwarded in registration order, like the other events.
            callback.onUserVideoAvailable(userId);
        }
    }
}
