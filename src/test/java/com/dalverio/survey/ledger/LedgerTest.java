/*
 * Runs the breeding ledger through to the server and back under Robolectric: a new ledger entered,
 * saved with its picture and two signatures, then found in the list, its records and the detail. A
 * second test merges a seeded record into a case and follows its picture into the case's local
 * images and the survey's photo step. Checks are split between screen text and the rows in
 * host.server's store, and the second test also reads Room directly through caseImages. Each test
 * starts from a fresh AppHost.
 */
package com.dalverio.survey.ledger;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;
import com.dalverio.survey.ui.components.ledger.LedgerHistoryActivity;
import com.dalverio.survey.ui.components.ledger.LedgerHistoryDetailActivity;
import com.dalverio.survey.ui.components.ledger.LedgerHomeActivity;
import com.dalverio.survey.survey.SurveySteps;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 多批次查勘: a new breeding ledger is entered with its picture and its two signatures and saved on
 * the stand-in server; it shows in the open ledgers, its records and the record's detail. A record
 * merged into a case brings its picture to the case's images when the case's detail opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {
    /**
     * A new instance per test means a fresh host, which tearDown closes.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aNewLedgerIsSavedWithItsPictureAndSignaturesAndShownInTheListItsRecordsAndTheDetail() throws Exception {
        LedgerHomeActivity home = LedgerSteps.home(host, "1");
        // Seeded 郑国栋 is open, while the merged 孙明华 does not show on this tab.
        host.idleUntil(() -> UiSteps.findText(home, "郑国栋") != null, 8000);
        assertNotNull("the open ledgers of the seed: " + AppHost.screen(home), UiSteps.findText(home, "郑国栋"));
        assertNull("the merged one is on the other tab", UiSteps.findText(home, "孙明华"));

        LedgerCreateActivity create = LedgerSteps.newLedger(host, home);
        AppHost.enter(create, "etInsureName", "李春来");
        AppHost.enter(create, "etIdCardNo", "320102199001010044");
        AppHost.tap(create, "label");
        host.idleUntil(() -> UiSteps.findText(create, "蛋鸡养殖保险") != null, 5000);
        UiSteps.tapText(create, "蛋鸡养殖保险");
        AppHost.enter(create, "etLossNumber", "5");
        AppHost.enter(create, "etAmount", "600");
        AppHost.enter(create, "etRemark", "第二批");
        // The picture is stored under the create screen's generated number before saving, so the
        // save sends it with the record.
        LedgerSteps.takePicture(create, "ledger_new_1.jpg");
        LedgerSteps.sign(host, create, "ivFirstSign");
        LedgerSteps.sign(host, create, "ivSecondSign");
        // Both signature rows must show a drawable before saving, since each pad saves and returns
        // asynchronously.
        for (String row : new String[]{"ivFirstSign", "ivSecondSign"}) {
            ImageView shown = (ImageView) AppHost.find(create, row);
            assertTrue(row + " shows its signature", host.idleUntil(() -> shown.getDrawable() != null, 5000));
        }
        AppHost.tap(create, "btnSave");
        host.idleUntil(create::isFinishing, 10000);
        // The failure message holds the screen and the last toast, so a refused save shows its
        // reason.
        assertTrue(AppHost.screen(create) + " " + AppHost.lastToast(), create.isFinishing());

        List<JsonObject> records = LedgerSteps.rows(host, "ledgerRecords", r -> LedgerSteps.is(r, "insureName", "李春来"));
        assertEquals(1, records.size());
        JsonObject record = records.get(0);
        assertEquals("5", record.get("lossNumber").getAsString());
        // Amount typed as "600" is stored as "600.0", while the loss count stays "5".
        assertEquals("600.0", record.get("amount").getAsString());
        assertEquals("蛋鸡养殖保险", record.get("lossLabel").getAsString());
        String recordId = record.get("id").getAsString();
        assertEquals(1, LedgerSteps.rows(host, "ledgerImages",
                i -> LedgerSteps.is(i, "recordId", recordId) && LedgerSteps.is(i, "imgName", "ledger_new_1.jpg")).size());
        // Each signature is stored as an image of type "99" whose name starts with the user and
        // the signer's code, one row per signer.
        for (String signer : new String[]{"111", "222"}) {
            assertEquals("the ledger's signature " + signer, 1, LedgerSteps.rows(host, "ledgerImages",
                    i -> LedgerSteps.is(i, "recordId", recordId) && LedgerSteps.is(i, "imgType", "99")
                            && i.get("imgName").getAsString().startsWith("sign_dv0001_" + signer + "_")).size());
        }

        host.returnTo(home);
        // The new ledger can land above the rows on screen, so showLedger waits for it and scrolls
        // to the top.
        LedgerSteps.showLedger(host, home, "李春来");
        UiSteps.tapText(home, "李春来");
        Activity history = host.follow(home, 5000);
        assertEquals(LedgerHistoryActivity.class, history.getClass());
        host.idleUntil(() -> LedgerSteps.text(history, "tvNotice").contains("总损失数量"), 8000);
        // One record of 5 head and 600.0 gives these totals.
        assertEquals("总损失数量(只):5 ,总赔付金额(元):600.0", LedgerSteps.text(history, "tvNotice"));

        LedgerSteps.tapRow(host, history, 0);
        Activity detail = host.follow(history, 5000);
        assertEquals(LedgerHistoryDetailActivity.class, detail.getClass());
        assertEquals("李春来", LedgerSteps.text(detail, "tvName"));
        // The detail adds the units to the stored values.
        assertEquals("5 只", LedgerSteps.text(detail, "tvLossNumber"));
        assertEquals("600.0 元", LedgerSteps.text(detail, "tvAmount"));
        assertEquals("第二批", LedgerSteps.text(detail, "tvRemark"));
        LedgerHistoryDetailActivity d = (LedgerHistoryDetailActivity) detail;
        host.idleUntil(() -> d.getCameraAdapter().getData().stream()
                .anyMatch(o -> "ledger_new_1.jpg".equals(((Image) o).getPicName())), 5000);
        Image sent = (Image) d.getCameraAdapter().getData().stream()
                .filter(o -> "ledger_new_1.jpg".equals(((Image) o).getPicName())).findFirst().orElse(null);
        assertNotNull("the record's picture: " + d.getCameraAdapter().getData(), sent);
        // A picture sent with the save shows with flag 2.
        assertEquals("sent", 2, sent.getUpcliamflag());
    }

    /** The case's stored images (Room refuses the main thread). */
    static List<Image> caseImages(String registNo) {
        List<Image> out = new ArrayList<>();
        // join makes the rows added by the query thread visible here before the list is returned;
        // an interruption becomes AssertionError.
        Thread query = new Thread(() -> out.addAll(AppDatabase.Companion.getDatabase().imageDao().findImagesByOwner(registNo)));
        query.start();
        try {
            query.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return out;
    }

    @Test
    public void aMergedRecordsPictureIsStoredWithTheCaseWhenItsDetailOpensAndListedInThePhotoStep() {
        Activity main = UiSteps.workTab(host);
        LedgerHomeActivity home = LedgerSteps.home(host, main, "1");
        // Merges 赵大勇's seeded records, all ticked by default, into case R32010000000002.
        LedgerSteps.showLedger(host, home, "赵大勇");
        UiSteps.tapText(home, "赵大勇");
        Activity history = host.follow(home, 5000);
        host.idleUntil(() -> LedgerSteps.text(history, "tvNotice").contains("总损失数量"), 8000);
        UiSteps.tapLater(host, history, "btnMerge");
        TaskListActivity taskList = (TaskListActivity) host.follow(history, 5000);
        host.idleUntil(() -> UiSteps.findText(taskList, "R32010000000002") != null, 8000);
        UiSteps.tapText(taskList, "R32010000000002");
        // Robolectric does not deliver the task list's result by itself, so it is passed to
        // history here, which then merges and finishes.
        shadowOf(history).receiveResult(new Intent(history, TaskListActivity.class),
                shadowOf(taskList).getResultCode(), shadowOf(taskList).getResultIntent());
        host.idleUntil(history::isFinishing, 8000);
        // Record "1" is the one whose server picture is ledger_1_a.jpg.
        assertEquals("the record with the picture is merged", 1, LedgerSteps.rows(host, "ledgerRecords",
                r -> LedgerSteps.is(r, "id", "1") && LedgerSteps.is(r, "registNo", "R32010000000002")).size());

        TaskDetailActivity detail = SurveySteps.openDetail(host, main, "R32010000000002");
        // Opening the case detail copies the merged record's picture into the case's local images
        // with flag 2.
        assertTrue("the record's picture is kept with the case's images, as sent",
                host.idleUntil(() -> caseImages("R32010000000002").stream()
                        .anyMatch(i -> "ledger_1_a.jpg".equals(i.getPicName()) && i.getUpcliamflag() == 2), 10000));
        SurveyActivity survey = SurveySteps.startSurvey(host, detail);
        SurveySteps.fillLossStep(survey);
        SurveySteps.next(host, survey);
        // Index 1 of the survey's fragments is the photo step reached after the loss step.
        Survey3Fragment photos = (Survey3Fragment) survey.fragments.get(1);
        assertTrue("listed under its type, the scene photos", host.idleUntil(() -> photos.adapter1.getData().stream()
                .anyMatch(i -> "ledger_1_a.jpg".equals(i.getPicName())), 10000));
    }
}
