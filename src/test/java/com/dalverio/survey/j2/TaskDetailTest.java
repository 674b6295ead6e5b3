/*
 * Drives the task-detail job from login to the survey. It logs in through the launch and login
 * screens, opens a task by registNo as the task list would, and reads the detail, case, policy and
 * history screens by their on-screen text. openTask is static so that StartSurveyRulesTest starts
 * from the same logged-in state. The second test switches a task's survey mode through the mode
 * dialog and reopens the task to see that the mode was kept. A finally block puts mode "1" back so
 * other tests find the task as they expect.
 */
package com.dalverio.survey.j2;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.CaseActivity;
import com.dalverio.survey.ui.components.task.taskDetail.HistoryActivity;
import com.dalverio.survey.ui.components.task.taskDetail.PolicyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job "Task detail": a task opened from the task list shows its detail, case, policy and claim
 * history from the stand-in server, and its start button routes to the survey.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** Logs in as the surveyor and opens the task as the task list's item click does. */
    static TaskDetailActivity openTask(AppHost host, String registNo) {
        // follow waits up to 15 s for the launch screen to hand over to the next activity, which
        // here is the login screen.
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        // Login must land on MainActivity, which then serves as the context for starting the
        // detail with registNo as an extra.
        Activity main = host.follow(login, 15000);
        assertEquals(MainActivity.class, main.getClass());
        Intent intent = new Intent(main, TaskDetailActivity.class);
        intent.putExtra("registNo", registNo);
        return host.start(intent, TaskDetailActivity.class);
    }

    @Test
    public void openedTaskShowsDetailCasePolicyHistoryAndStartsTheSurvey() {
        TaskDetailActivity detail = openTask(host, "R32010000000001");
        // Seeing this text means the detail has come back from the server; the next checks read
        // the same screen text.
        assertTrue(AppHost.screen(detail), host.idleUntil(() -> AppHost.screen(detail).contains("能繁母猪养殖保险"), 15000));
        String screen = AppHost.screen(detail);
        assertTrue(screen, screen.contains("R32010000000001") && screen.contains("P32010000000501")
                && screen.contains("刘长福") && screen.contains("现场查勘") && screen.contains("疾病死亡"));

        // Each into* tap is made on detail, not on the child screen, so every follow starts from
        // detail and picks up the newly started screen.
        AppHost.tap(detail, "intoCase");
        Activity caseScreen = host.follow(detail, 5000);
        assertEquals(CaseActivity.class, caseScreen.getClass());
        // The result of this wait is ignored; the assertTrue that follows fails with the screen
        // text if the data never arrives.
        host.idleUntil(() -> AppHost.screen(caseScreen).contains("示例支公司"), 10000);
        assertTrue(AppHost.screen(caseScreen), AppHost.screen(caseScreen).contains("13900000001")
                && AppHost.screen(caseScreen).contains("死亡3头") && AppHost.screen(caseScreen).contains("受损数量/头"));

        AppHost.tap(detail, "intoPolicy");
        Activity policy = host.follow(detail, 5000);
        assertEquals(PolicyActivity.class, policy.getClass());
        host.idleUntil(() -> AppHost.screen(policy).contains("死亡责任"), 10000);
        assertTrue(AppHost.screen(policy), AppHost.screen(policy).contains("2026-01-01至2026-12-31"));

        AppHost.tap(detail, "intoHistory");
        Activity history = host.follow(detail, 5000);
        assertEquals(HistoryActivity.class, history.getClass());
        host.idleUntil(() -> AppHost.screen(history).contains("R32010000000101"), 10000);
        assertTrue(AppHost.screen(history), AppHost.screen(history).contains("R32010000000102"));

        // The extras checked below are what the survey receives: mode "1", claim flag "00", and
        // the phone number and farmer id from the case.
        AppHost.tap(detail, "btnStartSurvey");
        Intent[] next = new Intent[1];
        host.idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null, 5000);
        assertNotNull("the start button opens the survey", next[0]);
        assertEquals(SurveyActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1", next[0].getStringExtra("caseType"));
        assertEquals("R32010000000001", next[0].getStringExtra("registNo"));
        assertEquals("00", next[0].getStringExtra("ifClaim"));
        assertEquals("13900000001", next[0].getStringExtra("phoneNumber"));
        assertEquals("F320100001", next[0].getStringExtra("farmerId"));
    }

    @Test
    public void switchedSurveyModeIsStoredAndShownAfterReopening() {
        // Task 003 is used so the mode change leaves task 001 alone, since the first test expects
        // caseType "1" there.
        TaskDetailActivity detail = openTask(host, "R32010000000003");
        assertTrue(host.idleUntil(() -> AppHost.screen(detail).contains("现场查勘"), 15000));
        try {
            // Seeing mode "9" again in a newly started detail shows that it was stored, not only
            // redrawn on this screen.
            chooseMode(detail, "9");
            assertTrue(AppHost.screen(detail), host.idleUntil(() -> AppHost.screen(detail).contains("互助查勘"), 10000));
            Intent again = new Intent(detail, TaskDetailActivity.class);
            again.putExtra("registNo", "R32010000000003");
            TaskDetailActivity reopened = host.start(again, TaskDetailActivity.class);
            assertTrue(AppHost.screen(reopened), host.idleUntil(() -> AppHost.screen(reopened).contains("互助查勘"), 10000));
        } finally {
            // Runs even when an assertion fails, so the stored mode goes back to "1" for later
            // tests.
            chooseMode(detail, "1");
            host.idleUntil(() -> AppHost.screen(detail).contains("现场查勘"), 10000);
        }
    }

    /** Taps the mode switch, picks the mode in the dialog and confirms it. */
    private void chooseMode(TaskDetailActivity detail, String mode) {
        // Taps closer than the button's click interval count as one.
        host.idleUntil(() -> false, 600);
        // The wait just before this tap always runs its full 600 ms because its condition is never
        // true, which keeps taps apart.
        AppHost.tap(detail, "natureTypeBtn");
        SurveyTypeDialogFragment[] dialog = new SurveyTypeDialogFragment[1];
        // Returns null until the fragment tagged surveyType is a resumed SurveyTypeDialogFragment,
        // so dialog[0] stays null on timeout and assertNotNull reports it.
        host.idleUntil(() -> {
            Fragment f = detail.getSupportFragmentManager().findFragmentByTag("surveyType");
            dialog[0] = f instanceof SurveyTypeDialogFragment && f.isResumed() ? (SurveyTypeDialogFragment) f : null;
            return dialog[0] != null;
        }, 5000);
        assertNotNull("the mode switch shows the survey modes", dialog[0]);
        // The mode is handed to the dialog, then sureButton confirms it.
        dialog[0].selectedType.k(mode);
        dialog[0].sureButton.performClick();
    }
}
