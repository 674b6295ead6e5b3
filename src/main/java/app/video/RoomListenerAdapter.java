/*
 * Adapts TRTC room events to a RoomCallback. Numeric results, reasons and extra info are dropped,
 * the error code and message are merged into one string, and events with an empty remote user id
 * are filtered out.
 */
package app.video;

import android.os.Bundle;

import com.dalverio.base.utils.CommonUtilsKt;
import com.tencent.trtc.TRTCCloudListener;

import v8.Intrinsics;

public final class RoomListenerAdapter extends TRTCCloudListener {
    public final RoomCallback listener;

    public RoomListenerAdapter(RoomCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onEnterRoom(long result) {
        listener.onEnterRoom();
    }

    @Override
    public void onExitRoom(int reason) {
        listener.onExitRoom();
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        Intrinsics.h(errMsg, "errMsg");
        Intrinsics.h(extraInfo, "extraInfo");
        // Code 5 with message "x" becomes "errCode = 5,errMsg = x".
        listener.onError("errCode = " + errCode + ",errMsg = " + errMsg);
    }

    @Override
    public void onRemoteUserEnterRoom(String uid) {
        // Null or empty ids are dropped silently, so the callback only ever sees non-empty ids.
        if (uid == null || uid.length() == 0) return;
        listener.onRemoteUserEnterRoom(uid);
    }

    @Override
    public void onRemoteUserLeaveRoom(String uid, int i) {
        // The int argument is not forwarded; only a non-empty id is passed on.
        if (uid == null || uid.length() == 0) return;
        listener.onRemoteUserLeaveRoom(uid);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        Intrinsics.h(userId, "userId");
        // True only when the id is non-empty after orDefaultEmpty.
        boolean flag = CommonUtilsKt.orDefaultEmpty(userId, null, 1).length() > 0;
        // Only video becoming available is passed on; video disappearing is not forwarded.
        if (flag && available) {
            listener.onUserVideoAvailable(userId);
        }
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamName) {
        // The stream type is passed through unchanged.
        listener.onSendFirstLocalVideoFrame(streamName);
    }
}
