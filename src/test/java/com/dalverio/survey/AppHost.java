/*
 * Shared Robolectric harness for the app's tests. The constructor prepares the process and must
 * run before any screen starts: server, utilcode init, URL preferences, pid, permissions, a PDF
 * handler and service unbinding. launch and start build activities and record their controllers,
 * which follow, returnTo and close then walk. idleUntil drives the main looper while waiting. The
 * static helpers find views by id path or tag, type, tap, draw a stroke, switch the network and
 * flatten what is shown into text.
 */
package com.dalverio.survey;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalverio.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for the app under Robolectric: starts the stand-in server, points the app's
 * url_setting preferences at it, starts activities the app asks for, and reads what a screen shows.
 * Used by the tests and by {@link StartRunner}.
 */
public final class AppHost {

    public final StubServer server;
    /**
     * Every controller created through start, in order; returnTo searches it and close tears each
     * one down.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppHost() {
        server = StubServer.start(0);
        server.phoneOffline = false;
        Context app = ApplicationProvider.getApplicationContext();
        // What the library's own provider does when the process starts (AAR manifests are not merged here).
        com.blankj.utilcode.util.Utils.init((Application) app);
        app.getSharedPreferences("url_setting", Context.MODE_PRIVATE).edit()
                .putString("base", server.baseUrl())
                .putString("video", server.baseUrl())
                .putString("socket", server.baseUrl().replace("http", "ws") + "websocket/")
                .putString("wx", server.baseUrl())
                .putString("map", server.baseUrl())
                .commit();
        // the process id a device gives (utilcode reads the process name from /proc/<pid>/cmdline)
        org.robolectric.shadows.ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // Granted up front, so permission checks report granted and no request flow is needed.
        shadowOf((Application) app).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.RECORD_AUDIO");
        // a PDF viewer app on the phone, which the app hands its PDF files to (other apps' screens are not started here)
        android.content.ComponentName viewer = new android.content.ComponentName("pdf.viewer", "pdf.viewer.ViewActivity");
        // This registration lets an ACTION_VIEW intent for a PDF resolve to an activity. follow
        // then reports it as opened elsewhere instead of starting it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        android.content.IntentFilter pdf = new android.content.IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataScheme("content");
        pdf.addDataScheme("file");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        // As the system does: unbinding a service does not report it disconnected (the call screens read that as the service dying)
        shadowOf((Application) app).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return start(new Intent(ApplicationProvider.getApplicationContext(), cls), cls);
    }

    public <T extends Activity> T start(Intent intent, Class<T> cls) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already resumed and attached to its window.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Runs the main looper (and lets background threads post to it) until the condition holds. */
    public boolean idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Runs whatever is due now before checking, so a condition met by pending work returns
            // at once.
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            // A real sleep gives background threads time to finish and post back; an interrupt
            // ends the wait with false.
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
            // Also advances the looper clock 100 ms and fires delayed posts. Each turn takes at
            // least 20 ms, so a 5000 ms timeout allows at most 250 turns, or up to about 25,000 ms
            // of posted delays.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // One last check after the deadline, so a condition met on the final turn still counts.
        return done.getAsBoolean();
    }

    /**
     * Waits until the given activity (or the app from its application context) asks the system to
     * start another screen, then starts it as the system would and returns it; null when it asked for
     * none in time, or for another app's screen (printed).
     */
    public Activity follow(Activity from, long timeoutMs) {
        // One-slot array because the lambda cannot assign a local variable; it keeps the intent
        // that ended the wait.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each start is followed only
        // once. The activity's own starts are checked before the application's.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(from.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        if (next[0] == null) return null;
        // No component means an implicit intent, such as the PDF view, meant for another app; it
        // is printed and not started.
        if (next[0].getComponent() == null) {
            System.out.println("(opened in another app: " + next[0].getAction() + " " + next[0].getData() + ")");
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return start(next[0], cls);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Brings a started activity back to the front as the system does when the screen above it
     * closes: it had stopped under that screen, then restarts and resumes.
     */
    public void returnTo(Activity a) {
        for (ActivityController<? extends Activity> c : started) {
            if (c.get() == a) {
                // The same sequence the system uses for a fully covered screen. The looper is then
                // idled so work posted from onResume runs.
                c.pause().stop().restart().resume();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new IllegalStateException(a + " was not started here");
    }

    /** The view with that id; "parent/child" names a view inside another (screens of UnitInputLayouts share etContent). */
    public static View find(Activity a, String idName) {
        return find(a, a.getWindow().getDecorView(), idName);
    }

    /**
     * The view at a path of ids under v, each below the one before; {@code <id>#<n>} is the n-th view with that id (list rows);
     * a name that is no id names the view with that tag (a form's generated fields).
     */
    public static View find(Activity a, View v, String path) {
        // Each segment searches only below the previous match. For example, "list#2/etContent"
        // takes the second view with id list, then the first etContent inside it.
        for (String name : path.split("/")) {
            String[] part = name.split("#", 2);
            // Gives 0 when the name is not an id in the app's package, which makes withId match by
            // tag instead.
            int id = a.getResources().getIdentifier(part[0], "id", a.getPackageName());
            java.util.List<View> found = new java.util.ArrayList<>();
            if (v != null) withId(v, id, part[0], found);
            // n counts from 1; anything other than a number after "#" throws
            // NumberFormatException.
            int n = part.length > 1 ? Integer.parseInt(part[1]) : 1;
            // Too few matches gives null. Later segments then search nothing, so the whole path
            // gives null.
            v = found.size() >= n ? found.get(n - 1) : null;
        }
        return v;
    }

    private static void withId(View v, int id, String tag, java.util.List<View> out) {
        // v itself is tested before its children, so matches come in depth-first layout order and
        // a segment can match the view the search starts from.
        if (id != 0 ? v.getId() == id : tag.equals(v.getTag())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, tag, out);
        }
    }

    public static void enter(Activity a, String idName, String text) {
        ((EditText) find(a, idName)).setText(text);
    }

    public static void tap(Activity a, String idName) {
        // performClick runs the listener at once; anything it posts waits for the next looper
        // idle.
        find(a, idName).performClick();
    }

    /** A finger's stroke across the view (a signature pad). */
    public static void draw(View pad) {
        // All four events share one down time and are 10 ms apart. The stroke goes from (20,20)
        // through two moves to an up at (160,40), in view pixels.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 140, 30, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 160, 40, 0));
    }

    /** The phone's mobile network (its network at the start) connected or not, as the connectivity service reports it; down, the stand-in is out of reach. */
    public static void network(boolean up) {
        StubServer.start(0).phoneOffline = !up;
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The reported network always stays available, and its connected flag follows up, so code
        // that reads isConnected sees the change.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                up ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, android.net.ConnectivityManager.TYPE_MOBILE_MMS, true, up));
    }

    /** The texts a person sees on the screen, in layout order. */
    public static String screen(Activity a) {
        // For example, "LoginActivity: [Log in] [(Phone number)]": the class's simple name, then
        // each shown text, with a hint in parentheses where the field is empty.
        return a.getClass().getSimpleName() + ":" + texts(a.getWindow().getDecorView());
    }

    /** The texts shown in a view and its children, in layout order (a dialog's window, a toast's view). */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden or gone view skips its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            // Text wins over the hint, and a TextView with neither adds nothing; buttons and edit
            // fields are TextViews too, so they are included.
            if (t != null && t.length() > 0) sb.append(" [").append(t).append(']');
            else if (h != null && h.length() > 0) sb.append(" [(").append(h).append(")]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** The text of the latest toast, also when it carries its own view (utilcode's toasts do). */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // A plain text toast answers here. A toast built with its own view has no text set and
        // falls through to reading that view.
        if (text != null && !text.isEmpty()) return text;
        if (toast.getView() == null) return text;
        return texts(toast.getView()).trim();
    }

    public void close() {
        for (ActivityController<? extends Activity> c : started) {
            // A RuntimeException from one controller is ignored, so the remaining activities still
            // close.
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
    }
}
