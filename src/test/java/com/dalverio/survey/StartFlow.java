/*
 * Drives the app from LaunchActivity through a ';'-separated script read from the start.steps
 * property and prints every screen it reaches. The loop keeps one current Activity, plus a map
 * from each screen reached by follow to the screen that was current then, so a later back step can
 * hand its result to that opener. Views are resolved through find, byText and listening, which
 * search the latest showing dialog first and the screen after it. Most actions are followed by a
 * fixed idle and a printToast call, which uses toastsPrinted so that each toast is printed only
 * once. A codes step fills the codes array that later enter steps substitute.
 */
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
 *   enter:<view id>=<text>   types into a field (in an open dialog first); <parent id>/<view id> names a field inside another view,
 *                            <view id>#<n> the n-th view with that id (a list's rows), a name that is no id the
 *                            view with that tag (a form's generated field); {picture} and {sms} in the
 *                            text stand for the codes the last codes step printed
 *   tap:<view id>            clicks a view
 *   tapText:<text>           clicks the view showing the text (or the view around it that listens, or the tab
 *                            it names, or, where none listens, the view in its row that does: a form item's arrow),
 *                            in a dialog first, then in the popups over the screen, the topmost first
 *   wait:<ms>                lets the app run that long (a late answer, a toast)
 *   follow                   waits for the screen the app asks for next and starts it
 *   back                     the current screen has closed: its result goes to the screen that opened it, which resumes
 *   print                    prints the current screen and the dialogs open over it
 *   codes                    prints what the user reads on the phone: the stand-in's latest picture code and the
 *                            SMS code it sent for that account
 *   push                     the user taps a push notification (the JPush stand-in delivers it; the app runs)
 *   wechat:<openid>          the WeChat stand-in answers a WeChat login of that WeChat user
 *   sign:<view id>           draws a stroke on that view (a signature pad)
 *   press:<view id>          a finger's press and release on that view (a shutter that listens to touches)
 *   ime:<view id>            the keyboard's action key (search, done) on that field
 *   waitText:<text>          lets the app run until a view shows the text (at most 15 s)
 *   network:off, network:on  the phone's network goes down or comes back (as the connectivity service reports it;
 *                            down, the stand-in server is out of the phone's reach)
 *   table:<name>             prints the stand-in's table of that name, a row a line
 *   lens:<words>             what the phone's camera sees from now on: a plain picture with the words
 *                            (devices/CameraStandIn); without a lens step a shot fails
 *   pull:<view id>           pulls that refreshable list down (it reloads)
 *   usb:attach               a USB camera plugged in (devices/UsbLens): it sees the lens step's picture, else a plain scene
 *   reader:<tag number>      the phone gets BLE, the BT05 reader beside it (devices/EarReader) links, held to the tag for the next read
 *   farmer:answer            the ringing call's farmer answers (devices/FarmerPhone), enters the room, takes the photos asked for
 *   frames:<ms>              lets the app run that long with its screen drawn (a sliding drawer moves only while drawn)
 * A toast is printed once, after the step that brought it. Before each step the phone's web engine
 * (devices/WebEngine) finishes the pages the screen's WebViews loaded and answers the scripts run in them.
 * Without steps it logs in as the seeded surveyor.
 */
@RunWith(RobolectricTestRunner.class)
// the WeChat SDK's classes need frames written for a desktop JVM; CameraX's capture call, the USB camera's preview: devices/
@org.robolectric.annotation.Config(shadows = {com.dalverio.survey.devices.CameraStandIn.class, com.dalverio.survey.devices.UsbLens.class},
        instrumentedPackages = {"com.tencent.mm.opensdk", "androidx.camera.core"})
public class StartFlow {

    // The launch screen's first follow-up, then the two login fields, the login button, and the
    // screen the login opens.
    static final String DEFAULT_STEPS =
            "follow;enter:etUserCode=dv0001;enter:etPassword=Survey#2026;tap:btnLogin;follow";

    @Test
    public void run() {
        String steps = System.getProperty("start.steps", "");
        // An empty property, or one beginning with '$', runs the default script instead.
        if (steps.isEmpty() || steps.startsWith("$")) steps = DEFAULT_STEPS;
        AppHost host = new AppHost();
        // Installed before the launch, so it is present from the first screen on.
        com.dalverio.survey.devices.PhoneAlbum.install(); // the phone's media store, where its camera apps keep their shots
        Activity current = host.launch(LaunchActivity.class);
        // A screen reached in any way other than follow has no entry here, and a back step on it
        // does nothing.
        java.util.Map<Activity, Activity> openers = new java.util.HashMap<>();
        System.out.println(AppHost.screen(current));
        // There is no escape for ';', so an enter step's text cannot contain one. An empty step,
        // as in "a;;b" or after a trailing ';', matches no branch, and only the web engine pass
        // runs for it.
        for (String step : steps.split(";")) {
            step = step.trim();
            // When the engine reports true, the app gets 1.5 s to react and its toast is printed
            // before the step itself runs.
            if (com.dalverio.survey.devices.WebEngine.run(current.getWindow().getDecorView())) {
                host.idleUntil(() -> false, 1500);
                printToast();
            }
            if (step.startsWith("enter:")) {
                // The limit of 2 keeps any later '=' in the text: "enter:etPassword=a=b" types
                // "a=b" into etPassword.
                String[] kv = step.substring(6).split("=", 2);
                // The found view is cast to EditText. {picture} and {sms} become empty strings
                // until a codes step has filled codes.
                if (find(current, kv[0]) == null) System.out.println("(no view " + kv[0] + ")");
                else ((android.widget.EditText) find(current, kv[0])).setText(kv[1].replace("{picture}", codes[0]).replace("{sms}", codes[1]));
                printToast();
            } else if (step.startsWith("tap:")) {
                if (find(current, step.substring(4)) == null) System.out.println("(no view " + step.substring(4) + ")");
                else find(current, step.substring(4)).performClick();
                // The condition is never met, so idleUntil is asked to let the app run for the
                // whole 1500 ms.
                host.idleUntil(() -> false, 1500);
                printToast();
            } else if (step.startsWith("wait:")) {
                host.idleUntil(() -> false, Long.parseLong(step.substring(5)));
                printToast();
            } else if (step.startsWith("tapText:")) {
                String text = step.substring(8);
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                // A dialog that has been dismissed but is still the latest is skipped.
                android.view.View v = dialog != null && dialog.isShowing() ? byText(dialog.getWindow().getDecorView(), text) : null;
                // then the popups laid over the screen, the topmost first, then the screen
                android.view.ViewGroup decor = (android.view.ViewGroup) current.getWindow().getDecorView();
                // The decor's later children are drawn above the earlier ones, so walking from the
                // last child down reaches the topmost popup first. The screen's own content is
                // also a child of the decor and is reached last.
                for (int i = decor.getChildCount() - 1; v == null && i >= 0; i--) v = byText(decor.getChildAt(i), text);
                if (v == null) {
                    System.out.println("(no view shows " + text + ")");
                    continue;
                }
                // a material tab or a radio button has no click listener: its view selects it when clicked
                android.view.View shown = v;
                // The climb stops at the first ancestor that listens, at a tab or check/radio
                // view, or at the root, whose parent is not a View.
                while (!v.hasOnClickListeners() && !(v instanceof com.google.android.material.tabs.TabLayout.TabView)
                        && !(v instanceof android.widget.CompoundButton)
                        && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
                // none listens around a form item's name: the view in its row that does (the item's arrow, which shows no text)
                android.view.View beside = v.hasOnClickListeners() || v.getParent() instanceof android.view.View ? null : listening((android.view.View) shown.getParent());
                (beside != null ? beside : v).performClick();
                host.idleUntil(() -> false, 1500);
                printToast();
            } else if (step.equals("follow")) {
                // Returns null when the current screen asks for no other screen within 15 s. The
                // loop then stays on the current screen.
                Activity next = host.follow(current, 15000);
                if (next == null) {
                    System.out.println("(" + current.getClass().getSimpleName() + " asked for no other screen)");
                    printToast();
                    continue;
                }
                // The opener is recorded before current moves on, so back can find it.
                openers.put(next, current);
                current = next;
                host.idleUntil(() -> false, 1000);
                System.out.println(AppHost.screen(current));
                printToast();
            } else if (step.equals("back") && openers.containsKey(current)) {
                Activity opener = openers.get(current);
                // The opener receives the closed screen's result code and result intent as a
                // result for the intent that started that screen.
                org.robolectric.Shadows.shadowOf(opener).receiveResult(current.getIntent(),
                        org.robolectric.Shadows.shadowOf(current).getResultCode(), org.robolectric.Shadows.shadowOf(current).getResultIntent());
                current = opener;
                host.returnTo(opener); // it comes back to the front: restarted and resumed
                host.idleUntil(() -> false, 1000);
            } else if (step.equals("push")) {
                // The activity manager is made to report a single task whose base is
                // LaunchActivity. Code that checks the running tasks when the notification arrives
                // therefore finds the app's task.
                android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
                task.baseActivity = new android.content.ComponentName(current, LaunchActivity.class);
                org.robolectric.Shadows.shadowOf((android.app.ActivityManager) current.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                        .setTasks(java.util.Collections.singletonList(task));
                cn.jpush.android.api.NotificationMessage message = new cn.jpush.android.api.NotificationMessage();
                message.notificationTitle = "新任务";
                // There is no idle after delivery, so the app's reaction shows at the next step's
                // idle.
                cn.jpush.android.api.JPushInterface.deliverNotification(current, message);
            } else if (step.startsWith("wechat:")) {
                try {
                    // A failed authorization is printed and the script goes on.
                    com.dalverio.stub.wechat.WeChatApp.authorize(current, step.substring(7));
                } catch (java.io.IOException e) {
                    System.out.println("(WeChat stand-in: " + e.getMessage() + ")");
                }
            } else if (step.startsWith("sign:")) {
                if (find(current, step.substring(5)) == null) System.out.println("(no view " + step.substring(5) + ")");
                else AppHost.draw(find(current, step.substring(5)));
            } else if (step.startsWith("press:")) {
                android.view.View v = find(current, step.substring(6));
                if (v == null) System.out.println("(no view " + step.substring(6) + ")");
                else {
                    long t = android.os.SystemClock.uptimeMillis();
                    // Down and up share the down time t, and the up event comes 100 ms later, at
                    // point (1,1) in the view's own coordinates. Nothing runs between the two
                    // events.
                    v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
                    v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
                    host.idleUntil(() -> false, 1500);
                    printToast();
                }
            } else if (step.startsWith("ime:")) {
                android.view.View v = find(current, step.substring(4));
                if (v == null) System.out.println("(no view " + step.substring(4) + ")");
                else {
                    android.widget.TextView field = (android.widget.TextView) v;
                    // Only the action bits of imeOptions are passed, so flags set beside the
                    // action are dropped. A field with no action set passes 0. The view must be a
                    // TextView.
                    field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                    host.idleUntil(() -> false, 1500);
                    printToast();
                }
            } else if (step.startsWith("waitText:")) {
                // current is reassigned in the loop, so the lambda captures this fixed copy of it.
                Activity screen = current;
                String text = step.substring(9);
                // Only the screen's decor is polled, not its dialogs. The step gives up after 15
                // s.
                if (!host.idleUntil(() -> byText(screen.getWindow().getDecorView(), text) != null, 15000)) {
                    System.out.println("(no view shows " + text + ")");
                }
                printToast();
            } else if (step.startsWith("network:")) {
                // Any network step other than exactly "network:on", "network:On" for example,
                // takes the network down.
                AppHost.network(step.equals("network:on"));
            } else if (step.startsWith("lens:")) {
                // The picture is a 640×360 solid scene with the words drawn in white at size 48,
                // left edge 24 and baseline 190. It stays the lens for the rest of the run.
                android.graphics.Bitmap scene = android.graphics.Bitmap.createBitmap(640, 360, android.graphics.Bitmap.Config.ARGB_8888);
                scene.eraseColor(android.graphics.Color.rgb(90, 140, 60));
                android.graphics.Paint paint = new android.graphics.Paint();
                paint.setColor(android.graphics.Color.WHITE);
                paint.setTextSize(48);
                new android.graphics.Canvas(scene).drawText(step.substring(5), 24, 190, paint);
                com.dalverio.survey.devices.CameraStandIn.lens = scene;
            } else if (step.startsWith("pull:")) {
                android.view.View v = find(current, step.substring(5));
                // instanceof is false for null, so a missing id and a view that cannot be pulled
                // print the same message.
                if (v instanceof com.scwang.smart.refresh.layout.api.RefreshLayout) {
                    ((com.scwang.smart.refresh.layout.api.RefreshLayout) v).autoRefresh();
                    host.idleUntil(() -> false, 2000);
                    printToast();
                } else System.out.println("(no pull-down list " + step.substring(5) + ")");
            } else if (step.equals("usb:attach")) {
                android.graphics.Bitmap plain = android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888);
                plain.eraseColor(android.graphics.Color.rgb(200, 120, 40));
                android.graphics.Bitmap lens = com.dalverio.survey.devices.CameraStandIn.lens;
                // The 320×180 plain scene is used only when no lens step has run. Otherwise the
                // lens bitmap itself is shared with the USB camera.
                com.dalverio.survey.devices.UsbLens.scene = lens != null ? lens : plain;
                com.dalverio.survey.devices.UsbLens.attach();
                host.idleUntil(() -> false, 1500);
                printToast();
            } else if (step.startsWith("reader:")) {
                // Exactly 15 digits, or none at all. "reader:" alone puts the reader beside the
                // phone with no tag (null), while "reader:12345" is refused.
                if (!step.matches("reader:(\\d{15})?")) {
                    System.out.println("(a tag number has 15 digits)");
                    continue;
                }
                com.dalverio.survey.devices.EarReader.phoneHasBle();
                com.dalverio.survey.devices.EarReader.beside(step.length() > 7 ? step.substring(7) : null);
                host.idleUntil(() -> false, 1500);
                printToast();
            } else if (step.equals("farmer:answer")) {
                // Returns null when no call is ringing.
                com.dalverio.survey.devices.FarmerPhone farmer = com.dalverio.survey.devices.FarmerPhone.answerRinging(host);
                System.out.println(farmer == null ? "(no call rings a farmer)" : "(" + farmer.userCode + " answered and entered the room)");
                host.idleUntil(() -> false, 1500);
                printToast();
            } else if (step.startsWith("frames:")) {
                android.view.View decor = current.getWindow().getDecorView();
                // Each side is at least 1 pixel, because Bitmap.createBitmap rejects a zero width
                // or height, for example before layout.
                android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                        Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
                // The condition draws the whole screen each time it is polled and is never met, so
                // frames are drawn for the full time given.
                host.idleUntil(() -> {
                    decor.draw(frame);
                    return false;
                }, Long.parseLong(step.substring(7)));
                printToast();
            } else if (step.equals("codes")) {
                // what the user reads on the phone: the latest picture code and the SMS code sent for its account
                com.dalverio.stub.server.Store store = host.server.store();
                // The rows are read while holding the store's monitor, the same lock that any
                // other code synchronizing on the store takes.
                synchronized (store) {
                    java.util.List<com.google.gson.JsonObject> pics = store.table("picCodes");
                    // The last row of picCodes is taken as the latest picture code.
                    com.google.gson.JsonObject pic = pics.isEmpty() ? null : pics.get(pics.size() - 1);
                    com.google.gson.JsonObject sms = null;
                    for (com.google.gson.JsonObject s : store.table("smsCodes")) {
                        // This keeps the last SMS row for the picture code's user. With rows
                        // A(u1), B(u2), C(u1) and a picture code for u1, it keeps C. When there is
                        // no picture code, no SMS row is kept.
                        if (pic != null && s.get("userCode").equals(pic.get("userCode"))) sms = s;
                    }
                    // Missing codes become empty strings, which later enter steps then type.
                    codes[0] = pic == null ? "" : pic.get("code").getAsString();
                    codes[1] = sms == null ? "" : sms.get("code").getAsString();
                    System.out.println("codes: picture " + codes[0] + (sms == null ? "" : ", SMS to " + sms.get("phone").getAsString() + ": " + codes[1]));
                }
            } else if (step.startsWith("table:")) {
                com.dalverio.stub.server.Store store = host.server.store();
                synchronized (store) {
                    // The name is used as given; the step prints the row count and then each row
                    // as JSON.
                    System.out.println(step.substring(6) + ": " + store.table(step.substring(6)).size() + " rows");
                    for (com.google.gson.JsonObject row : store.table(step.substring(6))) System.out.println("  " + row);
                }
            } else if (step.equals("print")) {
                System.out.println(AppHost.screen(current));
                // Every dialog shown so far is listed, but only those still showing are printed.
                for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                    if (d.isShowing()) System.out.println("dialog:" + AppHost.texts(d.getWindow().getDecorView()));
                }
            }
        }
        host.close();
    }

    // The toast count at the last print. printToast compares it with the number of toasts shown so
    // far.
    private int toastsPrinted;

    /** The picture code and the SMS code the last codes step printed: {picture} and {sms} in an enter step. */
    private final String[] codes = {"", ""};

    /** Prints the latest toast when one was shown since the last look (once, not again at each step). */
    private void printToast() {
        // When several toasts were shown since the last look, only the latest is printed.
        if (ShadowToast.shownToastCount() == toastsPrinted) return;
        toastsPrinted = ShadowToast.shownToastCount();
        String toast = AppHost.lastToast();
        if (toast != null && !toast.isEmpty()) System.out.println("toast: " + toast);
    }

    /** The view of the path (see {@link AppHost#find(Activity, android.view.View, String)}) in the open dialog, else on the screen. */
    static android.view.View find(Activity a, String path) {
        // The dialog is tried only while it is showing. When the path is not found there, the
        // screen is searched.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View v = dialog != null && dialog.isShowing() ? AppHost.find(a, dialog.getWindow().getDecorView(), path) : null;
        return v != null ? v : AppHost.find(a, path);
    }

    /** The first shown view under v that listens to clicks. */
    static android.view.View listening(android.view.View v) {
        // An INVISIBLE or GONE view hides its whole subtree. The search is depth-first in child
        // order.
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = listening(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    // Returns the first visible TextView, depth-first, whose text matches exactly, or one of whose
    // lines does: a view showing "A\nB" is found by "A" or by "B". Buttons and edit fields are
    // TextViews too. A null view or a view that is not visible yields null.
    static android.view.View byText(android.view.View v, String text) {
        if (v == null || v.getVisibility() != android.view.View.VISIBLE) return null;
        // the whole text, or one line of it
        if (v instanceof android.widget.TextView && java.util.Arrays.asList(((android.widget.TextView) v).getText().toString().split("\n")).contains(text)) return v;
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
