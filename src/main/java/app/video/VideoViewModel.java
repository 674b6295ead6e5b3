/*
 * Holds state for a video call screen and sends its opening request through
 * SocketManager.INSTANCE. sendInviteRequest reads its ids from the stored response. Outside invite
 * mode it sends type 20007 with the upper-cased device MAC; in invite mode it sends type 20016
 * with the invite id and invite user id. The image DAO is fetched lazily by reflection on first
 * use. The class also keeps user lists, saved image names and a session-state LiveData that starts
 * at "99".
 */
package app.video;

import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import mivoto.Reflector;
import app.dao.ImageDao;
import app.socket.SocketManager;

import com.dalverio.base.model.VideoUser;
import com.dalverio.base.utils.CommonUtilsKt;
import com.dalverio.base.websocket.WebSocketRequest;
import com.dalverio.base.websocket.WebSocketResponse;
import com.dalverio.survey.AppDatabase;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.Utils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.MapsKt;
import v8.Intrinsics;

public final class VideoViewModel extends ViewModel {
    public boolean enabled;
    public boolean hidden;
    public boolean ready;
    public boolean inviteMode;

    /**
     * Singleton initializer for the lazy imageDao. Its invoke runs only when that lazy value is
     * first read.
     */
    public static final class ImageDaoProvider extends Lambda implements Function0 {
        public static final ImageDaoProvider INSTANCE;

        @Override
        public Object invoke() {
            // Reads AppDatabase's static Companion, then calls getDatabase and imageDao in turn,
            // and takes the resulting value.
            final Object get = Reflector.staticField(AppDatabase.class, "Companion").call("getDatabase").call("imageDao").value;

            Intrinsics.g(get, "reflect(\"com.dalverio.survey\u2026eDao\")\n            .get()");

            // If the reflected value is not an ImageDao, this cast throws ClassCastException.
            return (ImageDao)get;
        }

        ImageDaoProvider() {
            super(0);
        }

        static {
            INSTANCE = new ImageDaoProvider();
        }
    }
	
    public final void sendInviteRequest() {
        // Returns without sending when no response is stored, because getData would not return.
        if (!this.hasData()) {
            return;
        }
        SocketManager instance;
        if (!inviteMode) {
            final String userId = CommonUtilsKt.orDefaultEmpty(getData().getUserId(), null, 1);
            final String staffUserId = CommonUtilsKt.orDefaultEmpty(getData().getStaffUserId(), null, 1);
            final String videoSessionId = CommonUtilsKt.orDefaultEmpty(getData().getVideoSessionId(), null, 1);
            Intrinsics.h(userId, "userId");
            Intrinsics.h(staffUserId, "staffUserId");
            Intrinsics.h(videoSessionId, "videoSessionId");
            final long timeMillis = System.currentTimeMillis();
            String mac = DeviceUtils.getMacAddress(null);
            // Same MAC fallback as in CallStatusViewModel: retry once, after e_2.e(true) and
            // e_2.e(false), only when Wi-Fi is off or its manager is null.
            if (TextUtils.isEmpty(mac)) {
                final WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService("wifi");
                if (wifiManager == null ? true : !wifiManager.isWifiEnabled()) {
                    e_2.e(true);
                    e_2.e(false);
                    mac = DeviceUtils.getMacAddress(null);
                }
            }
            Intrinsics.g(mac, "getMacAddress()");
            final Locale locale = Locale.getDefault();
            Intrinsics.g(locale, "getDefault()");
            final String upperMac = mac.toUpperCase(locale);
            Intrinsics.g(upperMac, "this as java.lang.String).toUpperCase(locale)");
            // The field map has one entry, keyed mac.
            final WebSocketRequest webSocketRequest = new WebSocketRequest("20007", userId, staffUserId, videoSessionId, timeMillis, "1", kotlin.collections.MapsKt.mapOf(new Pair("mac", upperMac)));
            instance = SocketManager.INSTANCE;
            instance.sendMessage(webSocketRequest);
        }
        else {
            final String userId = CommonUtilsKt.orDefaultEmpty(getData().getUserId(), null, 1);
            final String staffUserId = CommonUtilsKt.orDefaultEmpty(getData().getStaffUserId(), null, 1);
            final String videoSessionId = CommonUtilsKt.orDefaultEmpty(getData().getVideoSessionId(), null, 1);
            // The nested message is null-checked on each read, so a missing message yields null
            // for inviteId and inviteUserId instead of throwing.
            final WebSocketResponse.WebSocketMessage inviteData = getData().getData();
            final String inviteId = CommonUtilsKt.orDefaultEmpty(inviteData == null ? null : inviteData.getInviteId(), null, 1);
            final WebSocketResponse.WebSocketMessage inviteUserData = getData().getData();
            final String inviteUserId = CommonUtilsKt.orDefaultEmpty(inviteUserData == null ? null : inviteUserData.getInviteUserId(), null, 1);
            Intrinsics.h(userId, "userId");
            Intrinsics.h(staffUserId, "staffUserId");
            Intrinsics.h(videoSessionId, "videoSessionId");
            Intrinsics.h(inviteId, "inviteId");
            Intrinsics.h(inviteUserId, "inviteUserId");
            // Unlike the 20018 request in CallStatusViewModel, this one carries no
            // invitationUserId and no mac.
            final WebSocketRequest webSocketRequest2 = new WebSocketRequest("20016", userId, staffUserId, videoSessionId, System.currentTimeMillis(), "1", MapsKt.mapOf(new Pair("inviteId", inviteId), new Pair("inviteUserId", inviteUserId)));
            instance = SocketManager.INSTANCE;
            instance.sendMessage(webSocketRequest2);
        }
    }
    
    /**
     * Returns the stored response. When it is null the method never returns normally: the throw
     * null raises a NullPointerException if nothing earlier throws.
     */
    public final WebSocketResponse getData() {
        final WebSocketResponse data = this.response;
        if (data != null) {
            return data;
        }
        Intrinsics.t("data");
        throw null;
    }
    
    public final void setData(final WebSocketResponse data) {
        // Passing null makes hasData false, which turns sendInviteRequest into a no-op.
        this.response = data;
    }
    
    public final boolean hasData() {
        return this.response != null;
    }
    
    public final ImageDao getImageDao() {
        // The first call runs ImageDaoProvider.invoke, and later calls reuse its result. Kotlin's
        // lazy with no mode guards that first run with a lock.
        return (ImageDao)this.imageDao.getValue();
    }

    /**
     * Reads "99" until a new state is set.
     */
    public final MutableLiveData<String> sessionState = new MutableLiveData<>("99");
    
    public boolean sendingInvite = true;
    /**
     * sendInviteRequest does not read these string fields; it takes its ids from response.
     */
    public String userId = "";
    public String staffId = "";
    public String sessionId = "";
    /**
     * Stays null until setData is called, and it backs getData and hasData.
     */
    public WebSocketResponse response;
    
    public boolean active = true;
    public final Lazy imageDao = LazyKt.lazy(ImageDaoProvider.INSTANCE);

    
    public final List<VideoUser> visibleUsers = new ArrayList<>();
    
    public final List<VideoUser> remoteUsers = new ArrayList<>();
    
    public final List<String> savedImages = new ArrayList<>();
}
