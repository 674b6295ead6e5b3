/*
 * Drives the ledger screens under Robolectric through AppHost and LedgerSteps, then checks the
 * rows they leave in host.server's store. The flows covered are merging ticked records into a
 * case, the checks a new record must pass, the save refused once the ledger is merged, sending a
 * record's pictures from its detail, and the plant and grow ledgers. Each test reaches the screens
 * from the work tab, so it depends on the seeded ledgers, records and insured names. The history,
 * account and record helpers wait for screens or read rows. The one test that changes the store
 * resets the change in a finally block.
 */
package com.dalverio.survey.ledger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.ledger.CreateLedgerGrowActivity;
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;
import com.dalverio.survey.ui.components.ledger.LedgerHistoryActivity;
import com.dalverio.survey.ui.components.ledger.LedgerHistoryDetailActivity;
import com.dalverio.survey.ui.components.ledger.LedgerHomeActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the ledgers rest on: the merge into a case, what a record must hold, a closed ledger, the grow ledger. */
@RunWith(RobolectricTestRunner.class)
public class LedgerRulesTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets a fresh host, and
     * tearDown closes it.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** Opens the records of the listed ledger of this insured. */
    LedgerHistoryActivity history(LedgerHomeActivity home, String insured) {
        // The list fills asynchronously, so tapping before the insured's row exists would find
        // nothing to tap.
        host.idleUntil(() -> UiSteps.findText(home, insured) != null, 8000);
        UiSteps.tapText(home, insured);
        Activity history = host.follow(home, 5000);
        assertNotNull(history);
        // The totals notice is filled only after the records load, so reading it earlier would
        // give empty text rather than the totals the tests compare.
        host.idleUntil(() -> !LedgerSteps.text(history, "tvNotice").isEmpty(), 8000);
        return (LedgerHistoryActivity) history;
    }

    /**
     * get(0) throws IndexOutOfBoundsException when no row has this id; LedgerSteps.is never
     * matches a missing or JSON-null field.
     */
    JsonObject account(String id) {
        return LedgerSteps.rows(host, "ledgerAccounts", a -> LedgerSteps.is(a, "id", id)).get(0);
    }

    /**
     * Same lookup as account, in the records table.
     */
    JsonObject record(String id) {
        return LedgerSteps.rows(host, "ledgerRecords", r -> LedgerSteps.is(r, "id", id)).get(0);
    }

    /**
     * Asserting the box is checked first means this helper only ever turns a tick off;
     * performClick returns true only when a click listener ran.
     */
    void untick(Activity history, int position) {
        RecyclerView list = (RecyclerView) AppHost.find(history, "recyclerView");
        // A view holder exists only once the row has been laid out, so the wait precedes the
        // lookup.
        host.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        // The checkbox id is resolved by name in the app's package at run time.
        View box = list.findViewHolderForAdapterPosition(position).itemView.findViewById(
                history.getResources().getIdentifier("checkBox", "id", history.getPackageName()));
        assertTrue(((CheckBox) box).isChecked());
        assertTrue(box.performClick());
    }

    @Test
    public void theTickedRecordsAreMergedIntoTheCasePickedFromTheTaskList() {
        // Opens the breeding ledgers ("1") and the seeded ledger of 赵大勇, whose records are rows
        // "1" and "2".
        LedgerHomeActivity home = LedgerSteps.home(host, "1");
        LedgerHistoryActivity history = history(home, "赵大勇");
        // every record starts ticked; the totals follow the ticks
        assertEquals("总损失数量(只):5 ,总赔付金额(元):2000.0", LedgerSteps.text(history, "tvNotice"));
        // Unticking position 1 drops the notice from 5 head and 2000.0 to 3 and 1200.0, so that
        // record holds 2 head and 800.0.
        untick(history, 1);
        assertEquals("总损失数量(只):3 ,总赔付金额(元):1200.0", LedgerSteps.text(history, "tvNotice"));
        // With position 0 also unticked nothing is ticked; merge then only shows the toast and
        // starts no activity.
        untick(history, 0);
        UiSteps.tapLater(host, history, "btnMerge");
        UiSteps.expectToast(host, "请勾选需要合并的台账");
        assertNull(shadowOf(history).getNextStartedActivity());
        // tick the first again (the checkbox flips it back)
        RecyclerView list = (RecyclerView) AppHost.find(history, "recyclerView");
        // Clicking the unticked box ticks it again, leaving only position 0, which the later
        // asserts show is record "1".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(
                history.getResources().getIdentifier("checkBox", "id", history.getPackageName())).performClick();

        UiSteps.tapLater(host, history, "btnMerge");
        // Merge opens the case list; the first listed case becomes the merge target.
        Activity tasks = host.follow(history, 5000);
        assertEquals(TaskListActivity.class, tasks.getClass());
        TaskListActivity taskList = (TaskListActivity) tasks;
        host.idleUntil(() -> !taskList.adapter.getData().isEmpty(), 8000);
        String registNo = taskList.adapter.getData().get(0).getRegistNo();
        UiSteps.tapText(taskList, registNo);
        // Picking a case finishes the task list with a result.
        assertTrue(taskList.isFinishing());
        // Robolectric does not hand a finished activity's result back to its caller, so the task
        // list's result code and intent are given to history here; history then merges and
        // finishes.
        shadowOf(history).receiveResult(new Intent(history, TaskListActivity.class),
                shadowOf(taskList).getResultCode(), shadowOf(taskList).getResultIntent());
        host.idleUntil(history::isFinishing, 8000);
        UiSteps.expectToast(host, "合并台账成功");

        // Merging marks account "1" merged and gives the case number to the account and to the
        // ticked record only.
        JsonObject account = account("1");
        assertEquals("1", account.get("mergeStatus").getAsString());
        assertEquals(registNo, account.get("registNo").getAsString());
        assertEquals(registNo, record("1").get("registNo").getAsString());
        assertEquals("the unticked record stays out", "", record("2").get("registNo").getAsString());

        // the ledger moves to the merged list
        host.returnTo(home);
        AppHost.tap(home, "tvTabMerged");
        LedgerSteps.showLedger(host, home, "赵大勇");
        assertNotNull(UiSteps.findText(home, "孙明华"));
        AppHost.tap(home, "tvTabOpen");
        host.idleUntil(() -> UiSteps.findText(home, "赵大勇") == null, 8000);
        assertNull(UiSteps.findText(home, "赵大勇"));
    }

    @Test
    public void aRecordNeedsTheInsuredTheLabelAndTheLossItsTypeCountsAndAClosedLedgerTakesNoMore() {
        // The saves check, in order, the insured name, the insurance type and the loss count; each
        // failure leaves the screen open and creates no account.
        LedgerHomeActivity home = LedgerSteps.home(host, "1");
        LedgerCreateActivity create = LedgerSteps.newLedger(host, home);
        AppHost.tap(create, "btnSave");
        UiSteps.expectToast(host, "请输入被保险人姓名");
        AppHost.enter(create, "etInsureName", "周大海");
        // With the ID number entered the next failure is the type, so the ID passes its own check.
        AppHost.enter(create, "etIdCardNo", "320102199202020055");
        AppHost.tap(create, "btnSave");
        UiSteps.expectToast(host, "请选择险种名称");
        AppHost.tap(create, "label");
        host.idleUntil(() -> UiSteps.findText(create, "肉鸡养殖保险") != null, 5000);
        UiSteps.tapText(create, "肉鸡养殖保险");
        AppHost.tap(create, "btnSave");
        UiSteps.expectToast(host, "请输入损失数量");
        assertFalse(create.isFinishing());
        assertTrue(LedgerSteps.rows(host, "ledgerAccounts", a -> LedgerSteps.is(a, "insureName", "周大海")).isEmpty());

        // a ledger's own records: its insured is fixed, and once merged elsewhere the server refuses more
        create.finish();
        host.returnTo(home);
        // The test relies on 郑国栋's ledger being account "4" with one seeded record: changing that
        // account is what makes the save fail.
        LedgerHistoryActivity history = history(home, "郑国栋");
        UiSteps.tapLater(host, history, "btnCreate");
        LedgerCreateActivity more = (LedgerCreateActivity) host.follow(history, 5000);
        // A record added from a ledger's records gets its insured and type from that ledger, and
        // the name field is locked.
        assertEquals("郑国栋", LedgerSteps.text(more, "etInsureName"));
        assertFalse(AppHost.find(more, "etInsureName").isEnabled());
        assertEquals("肉鸭养殖保险", LedgerSteps.text(more, "label"));
        AppHost.enter(more, "etLossNumber", "4");
        AppHost.enter(more, "etAmount", "300");
        // The lock is the one rows() takes around the store, so this edit does not interleave with
        // reads made under it.
        synchronized (host.server.store()) {
            account("4").addProperty("mergeStatus", "1");
        }
        // The finally block resets mergeStatus to "0" even when an assertion fails.
        try {
            AppHost.tap(more, "btnSave");
            // The server's refusal surfaces as this general network toast; the screen stays open
            // and account "4" still has its single record.
            UiSteps.expectToast(host, "网络不佳，稍后重试");
            assertFalse(more.isFinishing());
            assertEquals(1, LedgerSteps.rows(host, "ledgerRecords", r -> LedgerSteps.is(r, "accountId", "4")).size());
        } finally {
            synchronized (host.server.store()) {
                account("4").addProperty("mergeStatus", "0");
            }
        }
    }

    /** The record's pictures on its detail (without the add-a-picture cell). */
    static List<Image> pictures(LedgerHistoryDetailActivity detail) {
        List<Image> out = new ArrayList<>();
        for (Object o : detail.getCameraAdapter().getData()) {
            // The cast assumes every adapter item is an Image; items of any type other than 0 are
            // skipped.
            if (((Image) o).getItemType() == 0) {
                out.add((Image) o);
            }
        }
        return out;
    }

    /**
     * Returns the first item with the name, or null, which lets it serve as a wait condition.
     */
    static Image picture(LedgerHistoryDetailActivity detail, String name) {
        for (Object o : detail.getCameraAdapter().getData()) {
            Image image = (Image) o;
            if (name.equals(image.getPicName())) {
                return image;
            }
        }
        return null;
    }

    @Test
    public void anOpenRecordsPicturesAreSentFromItsDetailAndOneTheServerHasCountsAsSent() throws Exception {
        LedgerHomeActivity home = LedgerSteps.home(host, "1");
        LedgerHistoryActivity history = history(home, "赵大勇");
        // Row 0 of 赵大勇's records is record "1", as the id check confirms.
        LedgerSteps.tapRow(host, history, 0);
        LedgerHistoryDetailActivity detail = (LedgerHistoryDetailActivity) host.follow(history, 5000);
        assertEquals("1", detail.getLedgerHistoryItem().getId());
        assertEquals(View.VISIBLE, AppHost.find(detail, "btnUploadImage").getVisibility());
        // the server's picture of the record shows as sent
        host.idleUntil(() -> picture(detail, "ledger_1_a.jpg") != null, 5000);
        // An upload flag of 2 is what these tests read as sent; the server's own picture of the
        // record starts that way.
        assertEquals(2, picture(detail, "ledger_1_a.jpg").getUpcliamflag());

        // nothing new to send
        UiSteps.tapLater(host, detail, "btnUploadImage");
        UiSteps.expectToast(host, "没有勾选未上传的图片");

        // a new picture and one the server already has (taken again under the same name)
        LedgerSteps.takePicture("1", "ledger_1_b.jpg");
        LedgerSteps.takePicture("1", "ledger_1_a.jpg");
        // back from the camera
        host.returnTo(detail);
        host.idleUntil(() -> picture(detail, "ledger_1_b.jpg") != null, 5000);
        UiSteps.tapLater(host, detail, "btnUploadImage");
        // Waits for both the server row of the new picture and a flag of 2 on every shown picture,
        // because the flags change after the server call.
        host.idleUntil(() -> !LedgerSteps.rows(host, "ledgerImages", i -> LedgerSteps.is(i, "imgName", "ledger_1_b.jpg")).isEmpty()
                && pictures(detail).stream().allMatch(i -> i.getUpcliamflag() == 2), 8000);
        assertEquals(1, LedgerSteps.rows(host, "ledgerImages", i -> LedgerSteps.is(i, "recordId", "1")
                && LedgerSteps.is(i, "imgName", "ledger_1_b.jpg")).size());
        // The picture taken again under the server's name is treated as already sent and gets no
        // second row.
        assertEquals("not stored twice", 1, LedgerSteps.rows(host, "ledgerImages", i -> LedgerSteps.is(i, "recordId", "1")
                && LedgerSteps.is(i, "imgName", "ledger_1_a.jpg")).size());
        assertNotNull(picture(detail, "ledger_1_a.jpg"));
        assertNotNull(picture(detail, "ledger_1_b.jpg"));
        // After the upload no picture keeps an exception message.
        for (Image image : pictures(detail)) {
            assertEquals(image.getPicName(), 2, image.getUpcliamflag());
            assertEquals("", image.getException());
        }
    }

    @Test
    public void aPlantRecordCountsWeightAndAreaAndTheGrowLedgerAddsToItsAccountWithoutMerge() {
        // plant ledger: the typed loss target, weight and area instead of a head count
        Activity main = UiSteps.workTab(host);
        // Plant ledgers ("2") are opened from the same main screen that the later tile tap uses.
        LedgerHomeActivity plant = LedgerSteps.home(host, main, "2");
        LedgerCreateActivity create = LedgerSteps.newLedger(host, plant);
        // The loss-count row is hidden as a whole (its parent view), since plant records count
        // weight and area.
        assertEquals(View.GONE, ((View) AppHost.find(create, "etLossNumber").getParent()).getVisibility());
        AppHost.enter(create, "etInsureName", "吴小燕");
        AppHost.enter(create, "etIdCardNo", "32010219930303006X");
        // Here the loss target is typed into the label field, where breeding ledgers pick it from
        // a list.
        AppHost.enter(create, "label", "大棚番茄");
        AppHost.enter(create, "etAmount", "900");
        AppHost.tap(create, "btnSave");
        // Saving needs weight or area; both are entered to check how each is stored.
        UiSteps.expectToast(host, "请输入损失重量或损失面积");
        AppHost.enter(create, "etLossWeight", "150");
        AppHost.enter(create, "etLossArea", "1.5");
        AppHost.tap(create, "btnSave");
        host.idleUntil(create::isFinishing, 10000);
        JsonObject tomato = LedgerSteps.rows(host, "ledgerRecords", r -> LedgerSteps.is(r, "insureName", "吴小燕")).get(0);
        assertEquals("大棚番茄", tomato.get("lossLabel").getAsString());
        // Weight typed as "150" is stored as "150.0", while the area keeps its typed "1.5".
        assertEquals("150.0", tomato.get("lossWeight").getAsString());
        assertEquals("1.5", tomato.get("lossArea").getAsString());
        // The new account takes the ledger type "2".
        assertEquals("2", account(tomato.get("accountId").getAsString()).get("insureType").getAsString());

        // the planting insurance's tile: its ledger's records show the damaged area and offer no merge
        UiSteps.tapText(main, "种植险台账");
        LedgerHomeActivity grow = (LedgerHomeActivity) host.follow(main, 5000);
        LedgerHistoryActivity history = history(grow, "钱秀梅");
        // The grow ledger of 钱秀梅 totals 12.5 mu across its records and hides merge.
        assertEquals("总受灾面积(亩):12.5", LedgerSteps.text(history, "tvNotice"));
        assertEquals(View.GONE, AppHost.find(history, "btnMerge").getVisibility());
        UiSteps.tapLater(host, history, "btnCreate");
        // The add screen opened from these records is the grow form, not LedgerCreateActivity.
        CreateLedgerGrowActivity add = (CreateLedgerGrowActivity) host.follow(history, 5000);
        // started from the account's first record
        assertEquals("钱秀梅", LedgerSteps.text(add, "etInsureName"));
        assertEquals("暴雨", LedgerSteps.text(add, "etLossCause"));
        AppHost.tap(add, "btnSave");
        // Saving without an insurance type is refused before any other check.
        UiSteps.expectToast(host, "请选择险种");
        AppHost.enter(add, "etLossArea", "3"); // typed before the type is picked, kept by the pick
        AppHost.tap(add, "tvInsuranceType");
        host.idleUntil(() -> UiSteps.findText(add, "3114-玉米种植保险") != null, 5000);
        UiSteps.tapText(add, "3114-玉米种植保险");
        AppHost.tap(add, "btnSave");
        // Saving locally enables upload and shows the save state; upload then finishes the screen.
        host.idleUntil(() -> AppHost.find(add, "btnUpload").isEnabled(), 8000);
        assertEquals(View.VISIBLE, AppHost.find(add, "tvSaveState").getVisibility());
        AppHost.tap(add, "btnUpload");
        host.idleUntil(add::isFinishing, 8000);
        assertTrue(add.isFinishing());
        // Matches area "3.0" or "3" because the stored form is not fixed; && binds tighter than
        // ||, so both branches require account "2".
        JsonObject corn = LedgerSteps.rows(host, "ledgerRecords",
                r -> LedgerSteps.is(r, "accountId", "2") && LedgerSteps.is(r, "lossArea", "3.0")
                        || LedgerSteps.is(r, "accountId", "2") && LedgerSteps.is(r, "lossArea", "3")).get(0);
        assertEquals("玉米种植保险", corn.get("lossLabel").getAsString());
        assertEquals("暴雨", corn.get("lossCause").getAsString());
        // The village code was never typed here, so the record carries it from the data the screen
        // started with.
        assertEquals("320102001001", corn.get("villageCode").getAsString());
    }
}
