/*
 * Builds one call-status request from the stored WebSocket response and sends it through
 * SocketManager.INSTANCE. In invite mode the request is type 20018 and carries the invite id,
 * invite user, invitation user and upper-cased device MAC. Otherwise it is type 20017 with no
 * field map. Both carry the user, staff and session ids, the current time and "1".
 */
package app.video;

import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import app.socket.SocketManager;

import com.dalverio.base.utils.CommonUtilsKt;
import com.dalverio.base.websocket.WebSocketRequest;
import com.dalverio.base.websocket.WebSocketResponse;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.Utils;

import kotlin.Pair;

import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;
import v8.Intrinsics;

public final class CallStatusViewModel extends ViewModel {
    public boolean inviteMode;
    public WebSocketResponse data;

    public final void sendRequest() {
        // Returning here matters because getData never returns normally while data is null.
        if (this.data == null) {
            return;
        }		
        WebSocketRequest request;
        final SocketManager socketManager;
        if (inviteMode) {
            final String userId = CommonUtilsKt.orDefaultEmpty(getData().getUserId(), null, 1);
            final String staffId = CommonUtilsKt.orDefaultEmpty(getData().getStaffUserId(), null, 1);
            final String sessionId = CommonUtilsKt.orDefaultEmpty(getData().getVideoSessionId(), null, 1);
            // The nested message may be null, and each read checks it, so a missing message yields
            // null for the invite fields instead of throwing.
            final WebSocketResponse.WebSocketMessage inviteData = getData().getData();
            final String inviteId = CommonUtilsKt.orDefaultEmpty(inviteData == null ? null : inviteData.getInviteId(), null, 1);
            final WebSocketResponse.WebSocketMessage inviteUserData = getData().getData();
            final String inviteUserId = CommonUtilsKt.orDefaultEmpty(inviteUserData == null ? null : inviteUserData.getInviteUserId(), null, 1);
            final WebSocketResponse.WebSocketMessage invitationData = getData().getData();
            final String invitationUserId = CommonUtilsKt.orDefaultEmpty(invitationData == null ? null : invitationData.getInvitationUserId(), null, 1);
            Intrinsics.h(userId, "userId");
            Intrinsics.h(staffId, "staffUserId");
            Intrinsics.h(sessionId, "videoSessionId");
            Intrinsics.h(inviteId, "inviteId");
            Intrinsics.h(inviteUserId, "inviteUserId");
            Intrinsics.h(invitationUserId, "invitationUserId");
            final long timeMillis = System.currentTimeMillis();
            final Pair inviteIdPair = new Pair("inviteId", inviteId);
            final Pair inviteUserIdPair = new Pair("inviteUserId", inviteUserId);
            final Pair invitationUserIdPair = new Pair("invitationUserId", invitationUserId);
            String mac = DeviceUtils.getMacAddress(null);

            // If no MAC address comes back and Wi-Fi is off, e_2.e is called with true and then
            // false, and the lookup is retried once. If Wi-Fi is already on, the empty result is
            // kept.
            if (TextUtils.isEmpty(mac)) {
                final WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService("wifi");
                // A null WifiManager counts the same as Wi-Fi being off, so the retry path runs.
                boolean flag = true;
                if (wifiManager == null) {
                    flag = true;
                } else {
                    flag = !wifiManager.isWifiEnabled();
                
                }
                if (flag) {
                    e_2.e(true);
                    e_2.e(false);
                    mac = DeviceUtils.getMacAddress(null);
                }
            }      

            Intrinsics.g(mac, "getMacAddress()");
            final Locale locale = Locale.getDefault();
            Intrinsics.g(locale, "getDefault()");
            // The upper-casing uses the default locale, so the case mapping follows that locale's
            // rules.
            final String upperCase = mac.toUpperCase(locale);
            Intrinsics.g(upperCase, "this as java.lang.String).toUpperCase(locale)");
            final Pair macPair = new Pair("mac", upperCase);
            // This map has four entries, keyed inviteId, inviteUserId, invitationUserId and mac,
            // and it goes in as the request's field map.
            final Map<String, Object> default_invite = MapsKt.mapOf(inviteIdPair, inviteUserIdPair, invitationUserIdPair, macPair); 
            request = new WebSocketRequest("20018", userId, staffId, sessionId, timeMillis, "1", default_invite);
            socketManager = SocketManager.INSTANCE;
            socketManager.sendMessage(request); 
        } 
        else {
            final String userId = CommonUtilsKt.orDefaultEmpty(getData().getUserId(), null, 1);
            final String staffId = CommonUtilsKt.orDefaultEmpty(getData().getStaffUserId(), null, 1);
            final String sessionId = CommonUtilsKt.orDefaultEmpty(getData().getVideoSessionId(), null, 1);
            Intrinsics.h(userId, "userId");
            Intrinsics.h(staffId, "staffUserId");
            Intrinsics.h(sessionId, "videoSessionId");
            final long timeMillis = System.currentTimeMillis();

            // Outside invite mode only the common ids and the time are sent, and the field map is
            // null.
            request = new WebSocketRequest("20017", userId, staffId, sessionId, timeMillis, "1", null);

            socketManager = SocketManager.INSTANCE;
            socketManager.sendMessage(request);
        }
    }

    /**
     * Returns the stored response. When it is null the method never returns normally: the throw
     * null raises a NullPointerException if nothing earlier throws.
     */
    public final WebSocketResponse getData() {
        final WebSocketResponse data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.t("data");
        throw null;
    }
}
