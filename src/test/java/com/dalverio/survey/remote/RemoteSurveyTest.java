/*
 * Exercises the remote survey screen against the server store. Each test logs in, runs the task
 * detail step, then starts RemoteActivity directly and waits for its title. One test deletes a
 * photo and submits, then checks the stored record field by field. Another checks that a return
 * needs a reason and leaves the task open. The third walks the submit form's checks and the
 * refusal of another surveyor's case. Assertions read the store's remoteChecks and tasks tables
 * once the screen has finished, so each on-screen action must complete first.
 */
package com.dalverio.survey.remote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.survey.SurveySteps;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.task.remote.Remote2Fragment;
import com.dalverio.survey.ui.components.task.remote.RemoteActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Remote survey: the surveyor reviews the farmer's record, takes a photo off, and submits or
 * returns it, through the real screen and the stand-in server. The screen is started with the
 * Intent the task detail's start-survey button builds for a remote case (caseType "3").
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteSurveyTest {

    /**
     * A new host per test, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Logs in as the test surveyor and stops on the main screen; the class assertion fails if
     * login routes elsewhere.
     */
    private Activity loginMain() {
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        Activity main = host.follow(login, 15000);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    private RemoteActivity openRemote(Activity main, String registNo) throws Exception {
        // The task detail step runs before the remote screen is started from the main screen.
        SurveySteps.openDetail(host, main, registNo);
        Intent intent = new Intent(main, RemoteActivity.class);
        intent.putExtra("caseType", "3");
        intent.putExtra("registNo", registNo);
        intent.putExtra("ifClaim", "00");
        RemoteActivity remote = host.start(intent, RemoteActivity.class);
        // The title text showing means the record has loaded; the failure message shows what the
        // screen holds instead.
        assertTrue(AppHost.screen(remote), host.idleUntil(() -> AppHost.screen(remote).contains("自助查勘"), 10000));
        return remote;
    }

    /**
     * Reads the case's record straight from the store's remoteChecks table.
     */
    private JsonObject record(String registNo) {
        return host.server.store().find("remoteChecks", "registNo", registNo);
    }

    /**
     * Depth-first search for the first visible view with the id, checking a parent before its
     * children and the children in order. A hidden view is not returned, but its children are
     * still searched.
     */
    private static View firstWithId(View v, int id) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstWithId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void surveyorTakesAPhotoOffAndSubmitsTheReviewedRecord() throws Exception {
        String registNo = "R32010000000010";
        RemoteActivity remote = openRemote(loginMain(), registNo);
        String screen = AppHost.screen(remote);
        // The record's loss item with its code, and the policy kind, both show on the first page.
        assertTrue(screen, screen.contains("能繁母猪[0101]") && screen.contains("中央政策性"));
        assertTrue(screen, screen.contains("两头母猪夜间死亡"));

        // The photo page shows the farmer's two photos of type 01; one goes.
        AppHost.tap(remote, "remoteTab2");
        // Index 1 is the photo page's fragment, which the tab tap brings to the front.
        Remote2Fragment photos = (Remote2Fragment) remote.getFragments().get(1);
        // The farmer's two photos must be in the adapter before one is deleted.
        host.idleUntil(() -> photos.getAdapter1().getData().size() == 2, 5000);
        // The delete icon's id is looked up by name at run time.
        int deleteId = remote.getResources().getIdentifier("cameraDeleteIv", "id", remote.getPackageName());
        // Waits for a delete icon to render; the first visible one found is the one clicked.
        assertTrue(host.idleUntil(() -> firstWithId((View) photos.binding.frame, deleteId) != null, 5000));
        firstWithId((View) photos.binding.frame, deleteId).performClick();
        // Waits until the stored record's imgSumList has two entries, which shows the delete
        // reached the server.
        assertTrue(host.idleUntil(() -> record(registNo).getAsJsonObject("jsonData").getAsJsonArray("imgSumList").size() == 2, 10000));
        // The page's own list drops from two to one.
        assertEquals(1, photos.getAdapter1().getData().size());

        // Within liability: disposal by burial, claim papers complete; then confirm the submit.
        AppHost.tap(remote, "remoteTab1");
        ((RadioButton) AppHost.find(remote, "survey1whhclfsRb1")).setChecked(true);
        ((RadioButton) AppHost.find(remote, "survey1spzlmcRb1")).setChecked(true);
        // The submit opens a confirm dialog, and nothing is sent until tv_confirm is tapped.
        AppHost.tap(remote, "remoteSubmitBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(remote, "tv_confirm") != null, 5000));
        AppHost.tap(remote, "tv_confirm");
        // The screen finishes after the submit succeeds.
        assertTrue(host.idleUntil(remote::isFinishing, 10000));
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("提交成功"));

        JsonObject saved = record(registNo);
        // Status "1" here, against "0" before any action and "2" after a return in the test below.
        assertEquals("1", saved.get("status").getAsString());
        JsonObject dto = saved.getAsJsonObject("jsonData").getAsJsonObject("appCheckRecordDto");
        // The choice fields are stored as two-character codes.
        assertEquals("01", dto.get("lossOpinion").getAsString());
        assertEquals("01", dto.get("disposalWay").getAsString());
        assertEquals("01", dto.get("claimDataName").getAsString());
        assertEquals("农户自助上传", dto.get("remark").getAsString());
        assertEquals("两头母猪夜间死亡", saved.getAsJsonObject("jsonData").getAsJsonArray("regestExts").get(0).getAsJsonObject().get("context").getAsString());
        assertEquals("0101", saved.getAsJsonObject("jsonData").getAsJsonObject("checkMain").get("lossItem").getAsString());
        // The submit also closes the task: its status in the tasks table becomes "1", while a
        // return leaves it at "0".
        assertEquals("1", host.server.store().find("tasks", "registNo", registNo).get("status").getAsString());
    }

    /** A return needs a reason; with one the record goes back to the farmer and the task stays open. */
    @Test
    public void returnNeedsAReasonAndLeavesTheTaskOpen() throws Exception {
        String registNo = "R32010000000012";
        RemoteActivity remote = openRemote(loginMain(), registNo);
        // Opens the return dialog, then confirms with the reason left empty.
        AppHost.tap(remote, "remoteReturnBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(remote, "etInput") != null, 5000));
        AppHost.tap(remote, "tv_confirm");
        // String.valueOf keeps the wait from failing on a null before any toast has shown.
        host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("请输入退回原因"), 5000);
        assertTrue(AppHost.lastToast().contains("请输入退回原因"));
        // The refused return leaves the record's status at "0" and the screen open.
        assertEquals("0", record(registNo).get("status").getAsString());
        assertFalse(remote.isFinishing());

        Thread.sleep(600); // the button takes one tap in half a second
        AppHost.tap(remote, "remoteReturnBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(remote, "etInput") != null, 5000));
        AppHost.enter(remote, "etInput", "照片不清晰，请重新拍摄");
        AppHost.tap(remote, "tv_confirm");
        assertTrue(host.idleUntil(remote::isFinishing, 10000));
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("退回成功"));
        JsonObject saved = record(registNo);
        // The returned record has status "2" and carries the reason and the code of the surveyor
        // who returned it.
        assertEquals("2", saved.get("status").getAsString());
        assertEquals("照片不清晰，请重新拍摄", saved.get("returnMsg").getAsString());
        assertEquals("dv0001", saved.get("returnPersonCode").getAsString());
        // The task's status stays "0".
        assertEquals("0", host.server.store().find("tasks", "registNo", registNo).get("status").getAsString());
    }

    /**
     * The submit checks stop at the first gap: a disposal way of "other" needs its text, and a
     * loss outside the insurance liability needs the reason; the server refuses a case the
     * surveyor does not handle.
     */
    @Test
    public void submitChecksAndServerRefusals() throws Exception {
        Activity main = loginMain();
        String registNo = "R32010000000010";
        RemoteActivity remote = openRemote(main, registNo);
        ((RadioButton) AppHost.find(remote, "survey1whhclfsRb9")).setChecked(true);
        // With the ninth disposal option chosen, its text field shows; submitting with that field
        // empty stops at this check.
        AppHost.tap(remote, "remoteSubmitBtn");
        host.idleUntil(() -> AppHost.lastToast() != null, 3000);
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("请输入其它类型的无害化处理方式"));
        assertTrue(AppHost.find(remote, "survey1whhclfsEt9").isShown());

        ((RadioButton) AppHost.find(remote, "survey1IsBxzrRb2")).setChecked(true);
        // Choosing the second liability option shows the field for its reason.
        assertTrue(AppHost.find(remote, "survey1IsBxzrEt").isShown());
        // Waits out the button's half-second debounce before the second tap.
        Thread.sleep(600);
        AppHost.tap(remote, "remoteSubmitBtn");
        // Both gaps are now open, yet the toast names the liability reason, so that check runs
        // before the disposal check.
        host.idleUntil(() -> AppHost.lastToast().contains("请填写不属于保险责任原因"), 3000);
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("请填写不属于保险责任原因"));
        // No confirm dialog appeared, so nothing was sent.
        assertNull(AppHost.find(remote, "tv_confirm"));

        // Another surveyor's case: the record is not handed out.
        Intent intent = new Intent(main, RemoteActivity.class);
        intent.putExtra("caseType", "3");
        intent.putExtra("registNo", "R32010000000008");
        intent.putExtra("ifClaim", "00");
        // Started from the same main screen with a case that belongs to another surveyor. The
        // server refuses it with a toast, and the title never appears.
        RemoteActivity other = host.start(intent, RemoteActivity.class);
        assertTrue(AppHost.lastToast(), host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("您不是该案件的处理人"), 10000));
        assertFalse(AppHost.screen(other).contains("自助查勘"));
    }
}
