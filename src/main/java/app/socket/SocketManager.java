/*
 * Routes socket work through one single-thread executor, so the SocketTask jobs it is given run
 * one at a time in submission order. connectIfLoggedIn starts the flow and registers this instance
 * on the bus. After that, onIncomingCall receives what WebSocketClient.onMessage posts under
 * "websocket_onmessage". The socket field and heartbeatMsg are shared static state.
 */
package app.socket;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;


import com.dalverio.base.utils.AppLogger;
import com.dalverio.base.video.BaseIncomingVideoActivity;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.base.websocket.WebSocketResponse;
import com.dalverio.survey.ui.components.video.SurveyIncomeVideoActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.SpUtils;

public final class SocketManager implements SocketConfig.PingListener {

    public static WebSocketClient socket;

    public static final SocketManager INSTANCE = new SocketManager();

    /**
     * There is one worker thread, so tasks never overlap and a slow task delays every later one.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 如果当前已经登录 则执行连接
     */
    public final void connectIfLoggedIn() {
        // A missing user_code counts as empty, and empty means not logged in, so nothing is
        // registered or queued.
        CharSequence userCode = SpUtils.getSp("userSP")
                .getString("user_code");
        if (userCode == null) {
            userCode = "";
        }
        if (userCode.length() == 0) {
            return;
        }
        // The flag keeps bus registration to one across repeated calls. Registering before the
        // task is submitted means a subscriber already exists when the first message is pushed.
        if (!listening) {
            listening = true;
            BusUtils.register(this);
        }
        executor.submit(new SocketTask(this));
    }

    private static boolean listening;

    /**
     * A call for this user: 20003 (a farmer calls, or is called back) or 20013 (another surveyor invites this
     * one into a call) opens the incoming-call screen with the message. While a call screen is open the
     * call is not shown; it ends unanswered.
     */
    @BusUtils.Bus(tag = "websocket_onmessage", threadMode = BusUtils.ThreadMode.MAIN)
    public void onIncomingCall(WebSocketResponse message) {
        boolean invite = "20013".equals(message.getCode());
        if (!invite && !"20003".equals(message.getCode())) {
            return;
        }
        // An activity that is already finishing does not block the new call screen.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if ((activity instanceof BaseTRTCVideoActivity || activity instanceof BaseIncomingVideoActivity)
                    && !activity.isFinishing()) {
                return;
            }
        }
        Intent intent = new Intent(Utils.getApp(), SurveyIncomeVideoActivity.class)
                .putExtra("data", message)
                .putExtra("invite", invite)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    @Override
    public void onTick(long interval) {
        executor.submit(SocketTask.HEARTBEAT_TASK);
    }

    public static void sendMessage(Object message) {
        executor.submit(new SocketTask(message));
    }

    /**
     * This runs on the caller's thread, not the executor. The immediate send goes through
     * WebSocketClient.send, so it is written only in state 1; in state -1 it starts a connection
     * instead, and in state 0 it is dropped.
     */
    public static void setVideoMode(boolean isVideo) {
        heartbeatMsg = isVideo ? "video" : "ping";
        if (isVideo) {
            if (socket != null) {
                socket.send(heartbeatMsg);
            }
        }
    }

    public final void log(@NotNull Object data, @NotNull String tag) {
        LogUtils.log(Log.INFO, "SocketManger_" + tag, String.valueOf(data));
        String msg;
        // The tag picks the label. An empty tag, which most WebSocketClient calls pass, gives
        // "SocketManger_" with the other-parameters label.
        if ("request".equals(tag)) {
            msg = "标签：SocketManger_" + tag + ",请求参数:" + data;
        } else if ("response".equals(tag)) {
            msg = "标签：SocketManger_" + tag + ",返回参数:" + data;
        } else {
            msg = "标签：SocketManger_" + tag + ",其它参数:" + data;
        }
        AppLogger.instance.logMessage(msg, 7);
    }

    public static String heartbeatMsg = "ping";


}
