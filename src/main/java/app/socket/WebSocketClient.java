/*
 * Listens to one OkHttp web socket and keeps connectState in step with its callbacks: connect
 * moves the state from -1 to 0, onOpen sets 1, and onClosed and onFailure set -1. Once the socket
 * is open, it queues a 20015 request with device details through SocketManager. Each text frame
 * other than "pong" is parsed and posted on the bus. Callbacks run on OkHttp's threads, while
 * connect and send run on their callers' threads.
 */
package app.socket;

import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.websocket.WebSocketRequest;
import com.dalverio.base.websocket.WebSocketResponse;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;
import java.util.Map;

import app.api.ApiManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import network.json.GsonProvider;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import util.SpUtils;

public final class WebSocketClient extends WebSocketListener {

    //连接状态(-1: 未连接/0: 连接中/1:已连接)
    public int connectState = -1;

    /**
     * Null until the first connect. Each new connect replaces it, and close or failure does not
     * clear it.
     */
    public WebSocket webSocket;

    /**
     * The OkHttp client is built on the first getValue and reused for every later connection.
     */
    public final Lazy client = LazyKt.lazy(SocketClientFactory.INSTANCE);

    @Override
    public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
        connectState = 1;
        SocketManager.INSTANCE.log("webSocket成功连接", "");
        long time = System.currentTimeMillis();
        // The same "1" fills channel, terminal and one argument of the request.
        String str = "1";
        final Map<String, String> map = MapsKt.mapOf(
                new Pair<>("channel", str),
                new Pair<>("terminal", str),
                new Pair<>("phoneNetwork", getNetInfo()),
                new Pair<>("phoneSysVersion", Build.VERSION.RELEASE),
                new Pair<>("phoneModel", Build.MODEL),
                new Pair<>("phoneBrand", Build.BRAND),
                new Pair<>("phoneDeviceNo", DeviceUtils.getMacAddress().toUpperCase(Locale.getDefault())));
        // The request is queued on the single-thread executor rather than sent from this callback.
        SocketManager.INSTANCE
                .sendMessage(new WebSocketRequest("20015", null, null, null, time, str, map));
    }

    @NotNull
    private String getNetInfo() {
        String result;
        // getActiveNetworkInfo returns null when there is no active network, and that case takes
        // the no-network result.
        NetworkInfo info = ((android.net.ConnectivityManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // The checks run in the order Wi-Fi, 4G, 5G. For example, a connected 3G link matches
            // none of them and gives the unknown label.
            if (NetworkUtils.isWifiConnected()) {
                result = "WIFI";
            } else if (NetworkUtils.is4G()) {
                result = "4G";
            } else if (NetworkUtils.is5G()) {
                result = "5G";
            } else {
                result = "未知";
            }
        } else {
            result = "没有网络";
        }
        return result;
    }

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
        // An empty frame or exactly "pong" is only logged. Anything else is logged as a response
        // before it is parsed.
        if (!TextUtils.isEmpty(text) && !text.equals("pong")) {
            SocketManager.INSTANCE.log(text, "response");
            try {
                // A malformed frame throws here and is only logged, so nothing is posted. A parsed
                // frame is posted for subscribers such as SocketManager.onIncomingCall, which asks
                // for the main thread.
                final WebSocketResponse response = GsonProvider.GSON
                        .fromJson(text, WebSocketResponse.class);
                SocketManager.INSTANCE.log(CommonUtils.orDefaultEmpty(response.getCode()), "");
                //向前台发送消息，进行业务处理
                BusUtils.post("websocket_onmessage", response);
            } catch (Exception e) {
                SocketManager.INSTANCE.log(CommonUtils.orDefaultEmpty(e.getMessage()), "");
            }
        } else {
            //ping pong存活
            SocketManager.INSTANCE.log(CommonUtils.orDefaultEmpty(text), "");
        }
    }

    @Override
    public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        // Setting the state back to -1 means the next send or connect opens a new socket.
        connectState = -1;
        SocketManager.INSTANCE.log("webSocket断开连接", "");
    }

    @Override
    public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t,
            @Nullable Response response) {
        // This is the same reset as onClosed, so a failed connection attempt can be retried.
        connectState = -1;
        SocketManager.INSTANCE.log(CommonUtils.orDefaultEmpty(t.getMessage()), "");
    }

    /**
     * Only acts in state -1. The state becomes 0 before newWebSocket is called, so the callbacks'
     * -1 or 1 is not overwritten and calls made while a connection is in progress do nothing. The
     * URL is the "socket" base plus user_code with nothing between them; for example, base "…/ws/"
     * and code "U01" give "…/ws/U01".
     */
    public final void connect() {
        // Exceptions, such as a URL that Request.Builder rejects, are logged. If one is thrown
        // before the state becomes 0, the state stays at -1 and the next call retries.
        try {
            if (connectState == -1) {
                SocketManager.INSTANCE.log("webSocket连接开始", "");
                //web服务器ip 端口号
                final String ip = ApiManager.INSTANCE.getServerUrl("socket");
                String userId = SpUtils.getSp("userSP")
                        .getString("user_code");
                String webSocketUrL = ip + (userId == null ? "" : userId);
                //开启WebSocket并连接
                Request request = new Request.Builder()
                        .url(webSocketUrL)
                        .build();
                OkHttpClient okHttpClient = (OkHttpClient) client.getValue();
                connectState = 0;
                webSocket = okHttpClient.newWebSocket(request, this);
            }
        } catch (Exception e) {
            SocketManager.INSTANCE.log(CommonUtils.orDefaultEmpty(e.getMessage()), "");
        }
    }

    /**
     * In state -1 the message is not sent; only a connection is started. In state 0 the message is
     * dropped without a log.
     */
    public final void send(@NotNull String msg) {
        if (connectState == -1) {
            connect();
        } else if (connectState == 1) {
            try {
                SocketManager.INSTANCE.log(msg, "request");
                if (this.webSocket != null) {
                    webSocket.send(msg);
                }
            } catch (Exception e) {
                SocketManager.INSTANCE.log(CommonUtils.orDefaultEmpty(e.getMessage()), "");
            }
        }
    }
}
