/*
 * Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush, not served by Maven Central). No push
 * service is reached: setAlias/deleteAlias store the alias in the app's preferences and report the
 * outcome (error code 0) to the app's receivers on the main thread, as the SDK does after its round
 * trip. The receivers are the manifest's receivers that extend JPushMessageReceiver.
 * Hooks for tests and the start: deliverNotification hands a notification to those receivers as
 * opened by the user; getStoredAlias reads the alias last set.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {
    private static final String PREFS = "cn.jpush.android.alias";
    private static final String KEY_ALIAS = "alias";

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        // In this stub, setAlias always reports error code 0 with the alias as given. The real SDK
        // can report a failure code, for example when its service cannot be reached.
        reportAlias(context, new JPushMessage(alias, sequence, 0));
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        reportAlias(context, new JPushMessage(null, sequence, 0));
    }

    /** Page statistics: nothing is sent. */
    public static void onResume(Context context) {
    }

    /** Page statistics: nothing is sent. */
    public static void onPause(Context context) {
    }

    /** Test/start hook: the alias last set, or null. */
    public static String getStoredAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    /**
     * Test/start hook: the user opened this notification; the app's receivers get it at once. Fails
     * when the manifest declares no receiver for push events.
     */
    public static void deliverNotification(Context context, NotificationMessage message) {
        Context app = context.getApplicationContext();
        List<JPushMessageReceiver> receivers = receivers(app);
        if (receivers.isEmpty()) {
            throw new IllegalStateException("no JPushMessageReceiver declared in the manifest");
        }
        for (JPushMessageReceiver receiver : receivers) {
            // In this stub the receivers run on the caller's thread, before this method returns;
            // the real SDK reaches them through a broadcast, whose receiver runs on the main
            // thread.
            receiver.onNotifyMessageOpened(app, message);
        }
    }

    private static void reportAlias(Context context, final JPushMessage message) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (JPushMessageReceiver receiver : receivers(app)) {
                receiver.onAliasOperatorResult(app, message);
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static List<JPushMessageReceiver> receivers(Context context) {
        List<JPushMessageReceiver> found = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers == null) {
                return found;
            }
            for (ActivityInfo receiverInfo : info.receivers) {
                Class<?> type = Class.forName(receiverInfo.name, true, context.getClassLoader());
                if (JPushMessageReceiver.class.isAssignableFrom(type)) {
                    found.add((JPushMessageReceiver) type.getDeclaredConstructor().newInstance());
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("JPush receiver lookup failed", e);
        }
        return found;
    }
}
