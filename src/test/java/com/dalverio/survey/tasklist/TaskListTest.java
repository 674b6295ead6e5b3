/*
 * Drives the pending-task screen end to end under Robolectric. Each test logs in through the
 * launch and login screens, opens the work tab's pending tile, and acts on rows of the loaded list
 * by scrolling a row into view and tapping item views looked up by resource id name. Results are
 * read back from the adapter's TaskResponse entries, the last toast, the newest dialog found
 * through ShadowDialog, and in some tests the server store or case files on disk. Every wait polls
 * through host.idleUntil with a timeout, because list loads and server replies arrive
 * asynchronously. Tests that switch users close the host midway and log in again.
 */
package com.dalverio.survey.tasklist;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.other.AddressBookActivity;
import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The pending task list (job 4.), reached from the main screen's work tab, through the real screens
 * and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own host.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so no test leaves its host open for the
        // next one.
        host.close();
    }

    /** Logs in, opens the work tab and taps the pending-task tile; waits until the list has loaded. */
    private TaskListActivity openList(String user, String password) {
        // follow waits up to 15 s for the screen that the launch screen opens next; login fields
        // and the button are addressed by their id names.
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        AppHost.enter(login, "etUserCode", user);
        AppHost.enter(login, "etPassword", password);
        AppHost.tap(login, "btnLogin");
        // follow returns null if no screen opens in time, which the assertion below reports.
        Activity main = host.follow(login, 15000);
        assertNotNull("login opens the main screen", main);
        AppHost.tap(main, "tabWork");
        // The tile is found by its exact label, so wait until the work tab has drawn it.
        host.idleUntil(() -> byText(main.getWindow().getDecorView(), "待处理") != null, 5000);
        View tile = byText(main.getWindow().getDecorView(), "待处理");
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        tile.performClick();
        Activity list = host.follow(main, 5000);
        assertTrue(String.valueOf(list), list instanceof TaskListActivity);
        TaskListActivity tasks = (TaskListActivity) list;
        // The result of idleUntil is not checked here, so after a 10 s timeout the list comes back
        // empty and the later row lookups fail instead.
        host.idleUntil(() -> !tasks.adapter.getData().isEmpty(), 10000);
        return tasks;
    }

    /**
     * Linear search of the adapter's current data; returns -1 when the task is absent, which tests
     * use to assert a task is off the list. With data [R…1, R…4], row(list, "R…4") gives 1.
     */
    private static int row(TaskListActivity list, String registNo) {
        List<TaskResponse> data = list.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (registNo.equals(data.get(i).getRegistNo())) return i;
        }
        return -1;
    }

    /**
     * Reads the live adapter entry on every call, so polling lambdas see the row as it is after a
     * reload; null when the task is not listed.
     */
    private static TaskResponse task(TaskListActivity list, String registNo) {
        int i = row(list, registNo);
        return i < 0 ? null : list.adapter.getData().get(i);
    }

    /** Taps a view of the row showing the task, as a finger would after scrolling to it. */
    private void tapInRow(TaskListActivity list, String registNo, String idName) {
        int position = row(list, registNo);
        assertTrue(registNo + " listed", position >= 0);
        RecyclerView rv = list.getBinding().taskListRv;
        rv.scrollToPosition(position);
        // scrollToPosition only asks for a scroll, and the holder exists after the next layout
        // pass, so poll for it.
        host.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 2000);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // The view id is resolved from its name at run time, so any id in the item layout can be
        // tapped by name.
        item.findViewById(list.getResources().getIdentifier(idName, "id", list.getPackageName())).performClick();
        // A condition that never holds makes idleUntil run for its full 300 ms, giving the click's
        // follow-up work time to run.
        host.idleUntil(() -> false, 300);
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals the given text; a
     * view that is not VISIBLE is skipped together with its children, and partial matches do not
     * count.
     */
    static View byText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = byText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view showing the text on the screen or in the dialog on top of it. */
    private View shown(Activity a, String text) {
        // Only the newest dialog is checked; once it is dismissed, the search falls back to the
        // activity's own window.
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? byText(d.getWindow().getDecorView(), text) : null;
        // The dialog wins, so a label present both behind and in the dialog resolves to the
        // dialog's copy.
        return v != null ? v : byText(a.getWindow().getDecorView(), text);
    }

    private void tapText(Activity a, String text) {
        // Waits up to 5 s for the text, then looks it up again because the lambda's result is not
        // kept.
        host.idleUntil(() -> shown(a, text) != null, 5000);
        View v = shown(a, text);
        assertNotNull("shown: " + text, v);
        // The finger lands on the label; the tap goes to the view around it that listens.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private boolean toastSays(String text) {
        // A substring match, so a toast with extra words around the expected message still counts.
        String t = AppHost.lastToast();
        return t != null && t.contains(text);
    }

    @Test
    public void pendingTileListsTasksAndAcceptingATransferTakesItOver() {
        TaskListActivity list = openList("dv0001", "Survey#2026");
        host.idleUntil(() -> row(list, "R32010000000001") >= 0, 5000);
        assertTrue(row(list, "R32010000000001") >= 0);
        // R…5 is a done task, so row returns -1 for it.
        assertTrue("done tasks stay off the pending list", row(list, "R32010000000005") < 0);
        // R...4 is being transferred to dv0001 by dv0003: the transfer button asks to accept it.
        assertEquals("dv0003", task(list, "R32010000000004").getHandlerCode1());
        tapInRow(list, "R32010000000004", "itemTaskForwarding");
        // Confirms the accept choice in the dialog the transfer button opened.
        tapText(list, "同意");
        host.idleUntil(() -> toastSays("任务同意成功"), 10000);
        assertTrue(AppHost.lastToast(), toastSays("任务同意成功"));
        // The task can be briefly absent while the list reloads, so the null check guards the
        // handler lookup.
        host.idleUntil(() -> task(list, "R32010000000004") != null
                && "dv0001".equals(task(list, "R32010000000004").getHandlerCode1()), 10000);
        TaskResponse taken = task(list, "R32010000000004");
        assertEquals("dv0001", taken.getHandlerCode1());
        // An accepted task is back in status "0", the same status R…1 shows before any transfer in
        // the next test.
        assertEquals("0", taken.getStatus());
    }

    /** The view with the id on the screen or in the dialog on top of it. */
    private View shownId(Activity a, String idName) {
        // Same dialog-first rule as shown, but by view id instead of text.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
        return v != null ? v : a.findViewById(id);
    }

    @Test
    public void transferWaitsForTheTargetAndCannotBeRepeated() {
        TaskListActivity list = openList("dv0001", "Survey#2026");
        host.idleUntil(() -> row(list, "R32010000000001") >= 0, 5000);
        // The server refuses a transfer to oneself, and the screen says why.
        tapInRow(list, "R32010000000001", "itemTaskForwarding");
        assertTrue(host.follow(list, 5000) instanceof AddressBookActivity);
        AddressBook self = new AddressBook();
        self.setUserCode("dv0001");
        self.setUserName("王海");
        // Calls the address book's static selection callback directly, with the handler's own code
        // as the target.
        AddressBookActivity.onContactSelected.invoke(self);
        tapText(list, "确认");
        host.idleUntil(() -> toastSays("不能转交给自己"), 10000);
        assertTrue(AppHost.lastToast(), toastSays("不能转交给自己"));
        // The refused transfer leaves the status at "0".
        assertEquals("0", task(list, "R32010000000001").getStatus());

        tapInRow(list, "R32010000000001", "itemTaskForwarding");
        Activity book = host.follow(list, 5000);
        assertTrue(String.valueOf(book), book instanceof AddressBookActivity);
        // The address book is another job's screen: pick the contact as its list would.
        AddressBook target = new AddressBook();
        target.setUserCode("dv0003");
        target.setUserName("赵强");
        AddressBookActivity.onContactSelected.invoke(target);
        // The confirmation dialog names the chosen target, so wait for it before confirming.
        host.idleUntil(() -> shown(list, "转交任务给：赵强") != null, 5000);
        tapText(list, "确认");
        host.idleUntil(() -> toastSays("任务转交成功"), 10000);
        assertTrue(AppHost.lastToast(), toastSays("任务转交成功"));
        // Status "2" marks a transfer awaiting the target's answer, and targetUserCode records who
        // it waits for.
        host.idleUntil(() -> "2".equals(task(list, "R32010000000001").getStatus()), 10000);
        assertEquals("dv0003", task(list, "R32010000000001").getTargetUserCode());
        // While the target has not answered, the handler cannot hand it on again.
        tapInRow(list, "R32010000000001", "itemTaskForwarding");
        host.idleUntil(() -> toastSays("任务转交中!"), 3000);
        assertTrue(AppHost.lastToast(), toastSays("任务转交中!"));
        // No new screen opens within 500 ms: the address book is not offered again while the
        // transfer is pending.
        assertEquals(null, host.follow(list, 500));
        // The host is closed so the target user can log in with a fresh session.
        host.close();

        // The target sees the task and refuses it: it goes back to its handler.
        TaskListActivity other = openList("dv0003", "Survey#2027");
        host.idleUntil(() -> row(other, "R32010000000001") >= 0, 5000);
        tapInRow(other, "R32010000000001", "itemTaskForwarding");
        tapText(other, "拒绝");
        host.idleUntil(() -> toastSays("任务拒绝成功"), 10000);
        assertTrue(AppHost.lastToast(), toastSays("任务拒绝成功"));
        // Here the boolean that idleUntil returns is the assertion itself: true once the row has
        // gone from the target's list.
        assertTrue("off the target's list", host.idleUntil(() -> row(other, "R32010000000001") < 0, 10000));
    }

    @Test
    public void surveyModesFollowTheUsersPermits() {
        // dv0002 may survey by video but not by self survey.
        TaskListActivity assist = openList("dv0002", "Assist#2026");
        host.idleUntil(() -> row(assist, "R32010000000002") >= 0, 5000);
        tapInRow(assist, "R32010000000002", "itemSurveyTypeLL");
        // dv0002 lacks the self-survey permit, so choosing this mode only gives a toast.
        tapText(assist, "自助查勘");
        host.idleUntil(() -> toastSays("您目前没有自助查勘的权限"), 3000);
        assertTrue(AppHost.lastToast(), toastSays("您目前没有自助查勘的权限"));
        // Closes the mode chooser so the host can be closed without it.
        tapText(assist, "取消");
        host.close();

        TaskListActivity list = openList("dv0001", "Survey#2026");
        host.idleUntil(() -> row(list, "R32010000000002") >= 0, 5000);
        // Before the change the task's checkNatureType is "1"; choosing the video mode and
        // confirming makes it "2".
        assertEquals("1", task(list, "R32010000000002").getCheckNatureType());
        tapInRow(list, "R32010000000002", "itemSurveyTypeLL");
        tapText(list, "视频查勘");
        tapText(list, "确定");
        host.idleUntil(() -> "2".equals(task(list, "R32010000000002").getCheckNatureType()), 10000);
        // What the server stored is what a fresh load shows.
        list.getBinding().refreshLayout.autoRefresh();
        host.idleUntil(() -> false, 1500);
        assertEquals("2", task(list, "R32010000000002").getCheckNatureType());
    }

    @Test
    public void aTaskWithAnAssistKeepsItsSurveyModeUntilWithdrawnAndCanBeHandedOnAgain() {
        TaskListActivity list = openList("dv0001", "Survey#2026");
        host.idleUntil(() -> row(list, "R32010000000013") >= 0, 5000);
        // A redeployFlag of 1 means the task is with an assist, which blocks the mode change.
        assertEquals(Integer.valueOf(1), task(list, "R32010000000013").getRedeployFlag());
        tapInRow(list, "R32010000000013", "itemSurveyTypeLL");
        host.idleUntil(() -> shown(list, "当前案件处于协查状态中,暂不能切换查勘方式!") != null, 3000);
        assertNotNull(shown(list, "当前案件处于协查状态中,暂不能切换查勘方式!"));
        // Only the warning dialog appears; the mode chooser fragment, tagged "surveyType", is
        // never added.
        assertEquals(null, list.getSupportFragmentManager().findFragmentByTag("surveyType"));
        tapText(list, "确认");

        // Withdrawn from the assist, the surveyor may choose the mode again.
        tapInRow(list, "R32010000000013", "itemMoreLL");
        tapText(list, "撤回协查");
        host.idleUntil(() -> toastSays("任务现在由查勘员操作"), 10000);
        assertTrue(AppHost.lastToast(), toastSays("任务现在由查勘员操作"));
        // Withdrawal sets redeployFlag back to 0, which lets the chooser open again below.
        host.idleUntil(() -> Integer.valueOf(0).equals(task(list, "R32010000000013").getRedeployFlag()), 10000);
        tapInRow(list, "R32010000000013", "itemSurveyTypeLL");
        host.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("surveyType") != null, 3000);
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag("surveyType"));
        tapText(list, "取消");

        // And hands it to an assist again.
        tapInRow(list, "R32010000000013", "itemMoreLL");
        tapText(list, "移交协查");
        Activity assists = host.follow(list, 5000);
        assertTrue(String.valueOf(assists), assists instanceof com.dalverio.survey.ui.components.other.AssistListActivity);
        // The assist list is another job's screen: pick the assist as its list would.
        com.dalverio.survey.logic.model.response.SurveyInformation assist = new com.dalverio.survey.logic.model.response.SurveyInformation();
        assist.setSurveyorSn("dv0002");
        assist.setSurveyorName("李敏");
        // Calls the assist list's static callback directly with the chosen assist, as a tap in
        // that list would.
        app.survey.assist.SurveyInfoCallbackHolder.callback.invoke(assist);
        host.idleUntil(() -> toastSays("任务已经移交至李敏"), 10000);
        assertTrue(AppHost.lastToast(), toastSays("任务已经移交至李敏"));
        // Handing the task on sets redeployFlag back to 1.
        assertTrue(host.idleUntil(() -> Integer.valueOf(1).equals(task(list, "R32010000000013").getRedeployFlag()), 10000));
    }

    /**
     * 变更: the households of the downloaded package; one that has not registered in the mini
     * program cannot be bound, one that has is bound to the task and the screen closes.
     */
    @Test
    public void householdChangeBindsTheHouseholdsMiniProgramFarmer() {
        TaskListActivity list = openList("dv0001", "Survey#2026");
        host.idleUntil(() -> row(list, "R32010000000014") >= 0, 5000);
        tapInRow(list, "R32010000000014", "itemTaskDownloadLL");
        // The household change needs the downloaded package, so the download is done and confirmed
        // first.
        tapText(list, "确定");
        tapInRow(list, "R32010000000014", "itemInsurePersonChange");
        Activity change = host.follow(list, 5000);
        assertTrue(String.valueOf(change), change instanceof HouseChangeActivity);
        tapText(change, "周小梅");
        tapText(change, "确认");
        // The full dialog text, matched exactly by byText.
        String unregistered = "当前分户未注册小程序！此处切换分户为关联小程序，如果是现场查勘或互助查勘，请到【查勘界面 - 分户信息】中切换分户。";
        assertTrue(AppHost.screen(change), host.idleUntil(() -> shown(change, unregistered) != null, 10000));
        tapText(change, "确认");

        tapText(change, "周德厚");
        tapText(change, "确认");
        assertTrue(AppHost.lastToast(), host.idleUntil(() -> toastSays("成功切换分户"), 10000));
        // A successful binding finishes the change screen.
        assertTrue(change.isFinishing());
        // The binding is checked in the server's store: the caseBindings record for R…14 now holds
        // farmerId F0014.
        assertEquals("F0014", host.server.store().find("caseBindings", "registNo", "R32010000000014").get("farmerId").getAsString());
    }

    @Test
    public void offlineDownloadStoresTheCaseAndMarksTheRow() {
        TaskListActivity list = openList("dv0001", "Survey#2026");
        host.idleUntil(() -> row(list, "R32010000000001") >= 0, 5000);
        // The case file is absent before the download, so its presence afterwards shows the
        // download wrote it.
        assertTrue(!SurveyFilePaths.getCaseFile("R32010000000001").exists());
        tapInRow(list, "R32010000000001", "itemTaskDownloadLL");
        host.idleUntil(() -> shown(list, "案件号为【R32010000000001】的案件已经离线下载成功，该案件在无网络条件下可正常执行查勘任务！") != null, 10000);
        assertTrue(SurveyFilePaths.getCaseFile("R32010000000001").exists());
        assertTrue(SurveyFilePaths.getCollectFile("R32010000000001").exists());
        tapText(list, "确定");
        int position = row(list, "R32010000000001");
        RecyclerView rv = list.getBinding().taskListRv;
        // The holder is fetched again on every poll, since a rebind after the download may give
        // the position a new holder.
        assertTrue("the row shows the task as downloaded", host.idleUntil(() -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return h != null && "已下载".contentEquals(((TextView) h.itemView.findViewById(
                    list.getResources().getIdentifier("itemTaskDownloadTv", "id", list.getPackageName()))).getText());
        }, 5000));
    }

    @Test
    public void filterAndOverviewShowTheUsersOpenTasks() {
        TaskListActivity list = openList("dv0001", "Survey#2026");
        AppHost.tap(list, "toolbarRight2Iv");
        host.idleUntil(() -> shownId(list, "overviewCount") != null
                && ((TextView) shownId(list, "overviewCount")).getText().length() > 0, 5000);
        TextView count = (TextView) shownId(list, "overviewCount");
        assertNotNull(count);
        // dv0001's open tasks in the seed, of which the list shows its first page of 5
        assertEquals("9", count.getText().toString());
        assertEquals(5, list.adapter.getData().size());
        // Back closes the overview before the filter is opened.
        list.onBackPressed();
        host.idleUntil(() -> false, 500);

        AppHost.tap(list, "toolbarRightIv");
        host.idleUntil(() -> shownId(list, "etRegistNo") != null, 5000);
        ((android.widget.EditText) shownId(list, "etRegistNo")).setText("0000003");
        shownId(list, "btnDone").performClick();
        host.idleUntil(() -> list.adapter.getData().size() == 1, 10000);
        assertEquals("R32010000000003", list.adapter.getData().get(0).getRegistNo());
    }

    @Test
    public void moreActionsSendATaskToTheFarmerAndTakeItBack() {
        TaskListActivity list = openList("dv0001", "Survey#2026");
        host.idleUntil(() -> row(list, "R32010000000001") >= 0, 5000);
        // sendStatus 0 means not pushed; a successful push sets it to 1 and a withdrawal sets it
        // back to 0.
        assertEquals(Integer.valueOf(0), task(list, "R32010000000001").getSendStatus());
        tapInRow(list, "R32010000000001", "itemMoreLL");
        // The policy has one farmer registered in the mini-program: the task goes to him at once.
        tapText(list, "推送客户");
        host.idleUntil(() -> toastSays("操作成功"), 10000);
        assertTrue(AppHost.lastToast(), toastSays("操作成功"));
        host.idleUntil(() -> Integer.valueOf(1).equals(task(list, "R32010000000001").getSendStatus()), 10000);
        assertEquals(Integer.valueOf(1), task(list, "R32010000000001").getSendStatus());

        tapInRow(list, "R32010000000001", "itemMoreLL");
        tapText(list, "撤回推送");
        host.idleUntil(() -> Integer.valueOf(0).equals(task(list, "R32010000000001").getSendStatus()), 10000);
        assertEquals(Integer.valueOf(0), task(list, "R32010000000001").getSendStatus());

        // No farmer of R...4's policy uses the mini-program.
        tapInRow(list, "R32010000000004", "itemMoreLL");
        tapText(list, "推送客户");
        host.idleUntil(() -> toastSays("当前分户未注册小程序"), 10000);
        assertTrue(AppHost.lastToast(), toastSays("当前分户未注册小程序"));
    }

    @Test
    public void urgencyNeedsAReasonOfTenCharacters() {
        TaskListActivity list = openList("dv0001", "Survey#2026");
        // A one-element array, so the lambda can record what the dialog hands back.
        String[] given = new String[1];
        com.dalverio.survey.ui.view.dialog.JiajiDialogFragment dialog = new com.dalverio.survey.ui.view.dialog.JiajiDialogFragment();
        // onConfirm is a Kotlin function type, so the Java lambda has to return Unit.
        dialog.onConfirm = (reason, pay) -> {
            given[0] = reason + "|" + pay;
            return kotlin.Unit.INSTANCE;
        };
        dialog.show(list.getSupportFragmentManager(), "jiaji");
        host.idleUntil(() -> shownId(list, "dialogDesc") != null, 3000);
        ((android.widget.EditText) shownId(list, "dialogDesc")).setText("死亡数量多需尽快");
        tapText(list, "确定");
        host.idleUntil(() -> toastSays("请至少输入10个字加急原因!"), 3000);
        assertTrue(AppHost.lastToast(), toastSays("请至少输入10个字加急原因!"));
        assertEquals(null, given[0]);
        // After a refusal the dialog stays open for another try.
        assertTrue(dialog.getDialog().isShowing());
        ((android.widget.EditText) shownId(list, "dialogDesc")).setText("死亡数量多需尽快查勘处理");
        tapText(list, "确定");
        // The reason is passed through as typed, and the pay flag is false because it is never
        // set.
        assertEquals("死亡数量多需尽快查勘处理|false", given[0]);
    }
}
