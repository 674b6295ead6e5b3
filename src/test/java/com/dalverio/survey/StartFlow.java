package com.dalverio.survey;

import android.app.Activity;

import com.dalverio.survey.ui.components.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program from LaunchActivity as a user would and prints each screen. The steps, separated
 * by ';', are taken in order:
 *   enter:<view id>=<text>   types into a field
 *   tap:<view id>            clicks a view
 *   tapText:<text>           clicks the view showing the text (or the view around it that listens), in a dialog first
 *   follow                   waits for the screen the app asks for next and starts it
 *   back                     the current screen has closed: its result goes to the screen that opened it
 *   print                    prints the current screen
 *   push                     the user taps a push notification (the JPush stand-in delivers it; the app runs)
 *   wechat:<openid>          the WeChat stand-in answers a WeChat login of that WeChat user
 * Without steps it logs in as the seeded surveyor.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = "com.tencent.mm.opensdk") // the WeChat SDK's classes need frames written for a desktop JVM
public class StartFlow {

    static final String DEFAULT_STEPS =
            "follow;enter:etUserCode=dv0001;enter:etPassword=Survey#2026;tap:btnLogin;follow";

    @Test
    public void run() {
        String steps = System.getProperty("start.steps", "");
        if (steps.isEmpty() || steps.startsWith("$")) steps = DEFAULT_STEPS;
        AppHost host = new AppHost();
        Activity current = host.launch(LaunchActivity.class);
        java.util.Map<Activity, Activity> openers = new java.util.HashMap<>();
        System.out.println(AppHost.screen(current));
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.startsWith("enter:")) {
                String[] kv = step.substring(6).split("=", 2);
                AppHost.enter(current, kv[0], kv[1]);
            } else if (step.startsWith("tap:")) {
                AppHost.tap(current, step.substring(4));
                host.idleUntil(() -> false, 1500);
                String toast = ShadowToast.getTextOfLatestToast();
                if (toast != null) System.out.println("toast: " + toast);
            } else if (step.startsWith("tapText:")) {
                String text = step.substring(8);
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                android.view.View v = dialog != null && dialog.isShowing() ? byText(dialog.getWindow().getDecorView(), text) : null;
                if (v == null) v = byText(current.getWindow().getDecorView(), text);
                if (v == null) {
                    System.out.println("(no view shows " + text + ")");
                    continue;
                }
                while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
                v.performClick();
                host.idleUntil(() -> false, 1500);
            } else if (step.equals("follow")) {
                Activity next = host.follow(current, 15000);
                if (next == null) {
                    System.out.println("(" + current.getClass().getSimpleName() + " asked for no other screen)");
                    continue;
                }
                openers.put(next, current);
                current = next;
                host.idleUntil(() -> false, 1000);
                System.out.println(AppHost.screen(current));
            } else if (step.equals("back") && openers.containsKey(current)) {
                Activity opener = openers.get(current);
                org.robolectric.Shadows.shadowOf(opener).receiveResult(current.getIntent(),
                        org.robolectric.Shadows.shadowOf(current).getResultCode(), org.robolectric.Shadows.shadowOf(current).getResultIntent());
                current = opener;
                host.idleUntil(() -> false, 1000);
            } else if (step.equals("push")) {
                android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
                task.baseActivity = new android.content.ComponentName(current, LaunchActivity.class);
                org.robolectric.Shadows.shadowOf((android.app.ActivityManager) current.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                        .setTasks(java.util.Collections.singletonList(task));
                cn.jpush.android.api.NotificationMessage message = new cn.jpush.android.api.NotificationMessage();
                message.notificationTitle = "新任务";
                cn.jpush.android.api.JPushInterface.deliverNotification(current, message);
            } else if (step.startsWith("wechat:")) {
                try {
                    com.dalverio.stub.wechat.WeChatApp.authorize(current, step.substring(7));
                } catch (java.io.IOException e) {
                    System.out.println("(WeChat stand-in: " + e.getMessage() + ")");
                }
            } else if (step.equals("print")) {
                System.out.println(AppHost.screen(current));
            }
        }
        host.close();
    }

    static android.view.View byText(android.view.View v, String text) {
        if (v == null || v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = byText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
