/*
 * Checks the rules the task detail's start button applies before any survey screen opens. Each
 * test loads a task through TaskDetailTest.openTask and waits until its detail and collection data
 * are present. It then changes the view model's LiveData or fields, or the loaded
 * TaskDetailResponse by reflection, and taps start through start(). start() returns the Intent of
 * the next started screen, or null if none, and leaves the toast to read. tearDown puts back the
 * helper preference because one test sets it. The last test covers the load errors of a task that
 * cannot be read and of a case screen with no local data.
 */
package com.dalverio.survey.j2;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.BreedingStock;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.remote.RemoteActivity;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.CaseActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.survey.task2.TaskDetailViewModel;
import util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start-survey button's rules (StartSurveyAction) on a task loaded from the stand-in server:
 * data must be loaded, a redeployed case is blocked, a livestock-count task needs the count, and
 * the survey mode picks the screen; then the detail's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSurveyRulesTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own host, which
     * tearDown closes.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // redeployedCaseIsBlockedExceptForTheAssistant sets survey_helper to "1"; resetting it
        // here keeps a later test from starting with the assistant flag set.
        SpUtils.get("userSP").put("survey_helper", "0", true);
        host.close();
    }

    /**
     * Waits up to 15 s until the detail and collect LiveData both hold a value and the
     * registration number is on screen, and fails otherwise, so every rule test starts from a
     * fully loaded task.
     */
    private TaskDetailActivity loaded(String registNo) {
        TaskDetailActivity detail = TaskDetailTest.openTask(host, registNo);
        TaskDetailViewModel model = detail.getViewModel();
        assertTrue(host.idleUntil(() -> model.taskDetail.getValue() != null && model.collect.getValue() != null
                && AppHost.screen(detail).contains(registNo), 15000));
        return detail;
    }

    private static TaskDetailResponse detailOf(TaskDetailActivity detail) {
        // The tests change the object this returns (redeploy flag, survey mode) and expect the
        // next tap on start to see the change.
        return ((TaskDetailBean) jc.g_2.value(detail.getViewModel().taskDetail.getValue())).getTaskDetail();
    }

    private static void setCaseType(TaskDetailActivity detail, String caseType) throws Exception {
        // The survey mode is written straight into the field checkNatureType after making it
        // accessible; the tests use "3" for the remote screen and "" for a task with no mode yet.
        Field f = TaskDetailResponse.class.getDeclaredField("checkNatureType");
        f.setAccessible(true);
        f.set(detailOf(detail), caseType);
    }

    @SuppressWarnings("unchecked")
    private static <T> void set(LiveData<T> data, T value) {
        ((MutableLiveData<T>) data).setValue(value);
    }

    /** Taps start; returns the screen asked for (null if none) and leaves the toast to read. */
    private Intent start(TaskDetailActivity detail) {
        // Taps closer than the button's click interval count as one.
        host.idleUntil(() -> false, 600);
        // Clears earlier toasts so toast() reads only what this tap raised, not one left over from
        // loading or a previous tap.
        ShadowToast.reset();
        AppHost.tap(detail, "btnStartSurvey");
        Intent[] next = new Intent[1];
        // Polls for up to 1.5 s; the one-element array lets the lambda keep the last poll's
        // result, so null means no screen was asked for in that time.
        host.idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null, 1500);
        return next[0];
    }

    /** The latest toast's text without the brackets the screen reader puts around view texts. */
    private static String toast() {
        String t = AppHost.lastToast();
        // Returns null when no toast was shown; for example "[text]" becomes "text".
        return t == null ? null : t.replace("[", "").replace("]", "").trim();
    }

    @Test
    public void startWaitsForTheTaskTheCollectionItemsAndTheHouseholds() {
        TaskDetailActivity detail = loaded("R32010000000001");
        TaskDetailViewModel model = detail.getViewModel();
        // Both values are kept so each can be put back after the test clears it.
        Object task = model.taskDetail.getValue();
        Object collect = model.collect.getValue();

        set(model.taskDetail, null);
        // With the detail cleared, the tap starts nothing and the toast is the detail-missing
        // message.
        assertNull(start(detail));
        assertEquals("报案信息获取失败,无法查勘", toast());

        set(model.taskDetail, (kotlin.Result) task);
        set(model.collect, null);
        // The detail is restored and the collection items are removed, so the next check in line
        // fails.
        assertNull(start(detail));
        assertEquals("采集项信息正在获取，请稍等", toast());

        // A claim-list task also needs its households before the survey may start.
        set(model.collect, (kotlin.Result) collect);
        ((CollectResponse) jc.g_2.value(collect)).setIfClaimList("01");
        // The collection items are back, but with ifClaimList "01" the households check still
        // blocks the start.
        assertNull(start(detail));
        assertEquals("分户信息正在获取，请稍等", toast());
    }

    @Test
    public void redeployedCaseIsBlockedExceptForTheAssistant() {
        TaskDetailActivity detail = loaded("R32010000000001");
        // A redeploy flag of 1 blocks the start; the message is looked for in the screen text, not
        // the toast.
        detailOf(detail).setRedeployFlag(1);
        assertNull(start(detail));
        assertTrue(AppHost.screen(detail), AppHost.screen(detail).contains("当前案件由协查员操作中,您不能开始查勘工作!"));

        // The same redeployed case with survey_helper "1" opens SurveyActivity.
        SpUtils.get("userSP").put("survey_helper", "1", true);
        Intent next = start(detail);
        assertNotNull("the assistant may start", next);
        assertEquals(SurveyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void livestockCountTaskNeedsTheCountBeforeTheSurvey() {
        TaskDetailActivity detail = loaded("R32010000000001");
        TaskDetailViewModel model = detail.getViewModel();
        // pending true with no breedingStock makes start ask for the livestock count first.
        model.pending = true;
        model.breedingStock = null;
        assertNull(start(detail));
        assertEquals("请先录入当前存栏数！", toast());

        model.breedingStock = new BreedingStock();
        // Typing 35 into cunlanText1 fills getPigAmount on the new BreedingStock, so the object
        // has to exist before the text is entered.
        AppHost.enter(detail, "cunlanText1", "35");
        assertEquals(Integer.valueOf(35), model.breedingStock.getPigAmount());
        Intent next = start(detail);
        assertNotNull("with the count entered the survey opens", next);
        assertEquals(SurveyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void surveyModePicksTheScreen() throws Exception {
        TaskDetailActivity detail = loaded("R32010000000001");
        // Mode "3" routes to RemoteActivity, and the mode and registration number go along as
        // extras.
        setCaseType(detail, "3");
        Intent remote = start(detail);
        assertNotNull(remote);
        assertEquals(RemoteActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals("3", remote.getStringExtra("caseType"));
        assertEquals("R32010000000001", remote.getStringExtra("registNo"));

        // A task with no survey mode yet asks for one; once it is stored the survey opens.
        setCaseType(detail, "");
        // With an empty mode the tap opens no screen and shows the surveyType dialog instead.
        assertNull(start(detail));
        SurveyTypeDialogFragment[] dialog = new SurveyTypeDialogFragment[1];
        // The test waits until the dialog is resumed so that its views exist before it touches
        // them.
        assertTrue(host.idleUntil(() -> (dialog[0] = (SurveyTypeDialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("surveyType")) != null && dialog[0].isResumed(), 3000));
        dialog[0].selectedType.k("1");
        dialog[0].sureButton.performClick();
        Intent[] next = new Intent[1];
        // The wait is longer here because the chosen mode is stored before the survey opens with
        // caseType "1".
        host.idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null, 10000);
        assertNotNull("the chosen mode opens the survey", next[0]);
        assertEquals(SurveyActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1", next[0].getStringExtra("caseType"));
    }

    @Test
    public void taskOfAnotherSurveyorAndCaseNeverLoadedShowTheirErrors() {
        // Task 008 fails to load; the toast carries the load-failure prefix and the not-found
        // message.
        TaskDetailActivity other = TaskDetailTest.openTask(host, "R32010000000008");
        assertTrue(host.idleUntil(() -> toast() != null && toast().startsWith("报案信息获取失败"), 15000));
        assertTrue(toast(), toast().contains("未查询到该案件"));

        ShadowToast.reset();
        Intent intent = new Intent(other, CaseActivity.class);
        intent.putExtra("registNo", "R32010000000009");
        // CaseActivity for case 009 finds no local data, shows its toast and finishes itself.
        Activity caseScreen = host.start(intent, CaseActivity.class);
        assertTrue(host.idleUntil(() -> "本地案件信息出错".equals(toast()), 10000));
        assertTrue(caseScreen.isFinishing());
    }
}
