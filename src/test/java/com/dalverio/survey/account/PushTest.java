/*
 * Checks how a tapped push notification is routed, with the test setting the running-task list
 * that the system would report. appTaskRuns puts one task with a given root activity into the
 * shadow ActivityManager; tapNotification clears earlier starts, delivers a notification through
 * JPushInterface, and returns the next started Intent, or null. The tests combine login state and
 * task state: logged in with a main screen gives the task list, running with nobody logged in
 * gives the login, and no task gives the launch screen with NEW_TASK. A session saved without a
 * living main screen opens nothing.
 */
package com.dalverio.survey.account;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import static com.dalverio.survey.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tapped push notification (MyJPushReceiver, called by the push SDK stand-in): with the app
 * running and a user logged in it opens the task list; running without a user, the login; not
 * running, the launch screen. The test plays the system's part in telling which tasks run.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * One host per test; tearDown closes it even where a test has closed it already.
     */
    private final AppHost host = new AppHost();
    /**
     * The application context used both to set the running tasks and to receive the notification's
     * start.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        host.close();
    }

    /** The system lists a task of the app, with the given screen at its root. */
    private void appTaskRuns(Class<?> root) {
        // Builds a single running task whose base activity is the given class inside this app's
        // package, and replaces the task list with it.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, root);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** Delivers a tapped notification and returns the screen the app asked for (null: none). */
    private Intent tapNotification() {
        // Takes away every start already queued from the earlier steps, with short idles between,
        // so the Intent returned below can only come from the notification.
        while (shadowOf(app).getNextStartedActivity() != null) {
            host.idleUntil(() -> false, 100);
        }
        NotificationMessage message = new NotificationMessage();
        message.msgId = "1001";
        message.notificationTitle = "新任务";
        message.notificationContent = "您有一条新的查勘任务";
        // The notification's fields are fixed sample values; routing depends on app and login
        // state, not on the message text.
        JPushInterface.deliverNotification(app, message);
        // Returns null when the delivery started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationOpensTheTaskListForALoggedInUser() {
        logIn(host, loginScreen(host), "dv0001", "Survey#2026", false);
        // With the launch screen as the task root, the app counts as running.
        appTaskRuns(LaunchActivity.class);
        Intent next = tapNotification();
        assertNotNull(next);
        assertEquals(TaskListActivity.class.getName(), next.getComponent().getClassName());
        // Starting the returned Intent proves the task list can open from it.
        assertNotNull(host.start(next, TaskListActivity.class));
    }

    @Test
    public void notificationRoutesByWhetherTheAppRunsAndWhoIsLoggedIn() {
        // Not running: the launch screen.
        Intent cold = tapNotification();
        assertEquals(LaunchActivity.class.getName(), cold.getComponent().getClassName());
        // The start must carry FLAG_ACTIVITY_NEW_TASK, checked by masking it out of all the flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, cold.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Running on the login screen, nobody logged in: the login.
        loginScreen(host);
        appTaskRuns(LaunchActivity.class);
        assertEquals(LoginActivity.class.getName(), tapNotification().getComponent().getClassName());
    }

    @Test
    public void loggedInWithoutAMainScreenNothingOpens() {
        logIn(host, loginScreen(host), "dv0001", "Survey#2026", false);
        appTaskRuns(LaunchActivity.class);
        // Closing the host ends every screen while the login stays saved and the task still looks
        // running; the short idle lets the closing settle.
        host.close();
        host.idleUntil(() -> false, 300);
        // The user is still saved, but no main screen lives any more: the tap opens nothing.
        assertNull(tapNotification());
        assertEquals(0, com.blankj.utilcode.util.u_2.d().stream().filter(a -> a instanceof MainActivity).count());
    }
}
