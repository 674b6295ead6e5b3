/*
 * Receives room events as plain callbacks. The nested helper gives a default onUserVideoAvailable
 * whose body only passes userId to Intrinsics.h.
 */
package app.video;

import v8.Intrinsics;

public interface RoomCallback {
    void onEnterRoom();
    void onExitRoom();
    void onError(String errMsg);
    void onRemoteUserEnterRoom(String userId);
    void onRemoteUserLeaveRoom(String userId);
    void onUserVideoAvailable(String userId);
    void onSendFirstLocalVideoFrame(int streamType);
    final class RoomCallbackDefaults {
        public static void onUserVideoAvailable(
                RoomCallback callback,
                String userId) {
            Intrinsics.h(userId, "userId");
        }
    }
}
