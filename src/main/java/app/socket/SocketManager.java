package app.socket;

import android.util.Log;


import com.dalverio.base.utils.AppLogger;
import com.blankj.utilcode.util.LogUtils;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.SpUtils;

/**
 * All socket work is submitted to one single-thread executor, so tasks run one at a time in the
 * order they were submitted.
 */
public final class SocketManager implements SocketConfig.PingListener {

    public static WebSocketClient socket;

    public static final SocketManager INSTANCE = new SocketManager();

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 如果当前已经登录 则执行连接
     */
    public final void connectIfLoggedIn() {
        // A missing or empty user_code both count as logged out, and nothing is submitted.
        CharSequence userCode = SpUtils.getSp("userSP")
                .getString("user_code");
        if (userCode == null) {
            userCode = "";
        }
        if (userCode.length() == 0) {
            return;
        }
        executor.submit(new SocketTask(this));
    }

    @Override
    public void onTick(long interval) {
        executor.submit(SocketTask.HEARTBEAT_TASK);
    }

    public static void sendMessage(Object message) {
        executor.submit(new SocketTask(message));
    }

    public static void setVideoMode(boolean isVideo) {
        // heartbeatMsg is a shared static. Turning video on sends "video" at once if a socket
        // exists. Turning it off only changes the stored value.
        heartbeatMsg = isVideo ? "video" : "ping";
        if (isVideo) {
            if (socket != null) {
                socket.send(heartbeatMsg);
            }
        }
    }

    public final void log(@NotNull Object data, @NotNull String tag) {
        // Every entry is written to both LogUtils and AppLogger. The tag picks the label:
        // "request", "response", or anything else.
        LogUtils.log(Log.INFO, "SocketManger_" + tag, String.valueOf(data));
        String msg;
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
