/*
 * Checks what the preview requires before a case is sent and what the server refuses. The cases
 * are a missing form, a video survey awaiting the farmer, a signature file emptied before upload,
 * and an already-submitted task. Two more cover who may sign in each survey mode, with an empty
 * pad, and how visit answers are stored. Each test except the first writes a form, opens the
 * preview and waits for pagesShown before acting. Refusals are read from the last toast, and
 * doneTask confirms that the task was not closed on the server.
 */
package com.dalverio.survey.j3b;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.other.SignatureViewActivity;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the preview requires before a case is sent, and what the stand-in server refuses. */
@RunWith(RobolectricTestRunner.class)
public class PreviewRulesTest extends PreviewFlow {

    private boolean toastSays(String part) {
        // String.valueOf turns a missing toast into "null" so contains never throws; the result is
        // true as soon as the toast contains part, within 15 s.
        return host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains(part), 15000);
    }

    @Test
    public void withoutTheStoredSurveyFormThePreviewShowsNoPages() {
        // No form is written for this case, so the preview cannot build its pages.
        PreviewActivity preview = openPreview("R32010000000002", "1");
        assertTrue(AppHost.lastToast(), toastSays("获取预览信息数据异常"));
        assertFalse(AppHost.screen(preview), pagesShown(preview));
    }

    @Test
    public void aVideoSurveyGoesToTheFarmerAndCannotBeSentUntilConfirmed() throws Exception {
        String registNo = "R32010000000002";
        writeSurveyForm(registNo, "2");
        // The first submit succeeds; the second preview then has to see taskStatus "8" before its
        // tap, so the refusal is judged against the new status.
        PreviewActivity first = openPreview(registNo, "2");
        assertTrue(host.idleUntil(() -> pagesShown(first), 10000));
        AppHost.tap(first, "submitButton");
        assertTrue(AppHost.lastToast(), toastSays("提交成功"));

        PreviewActivity again = openPreview(registNo, "2");
        assertTrue(host.idleUntil(() -> pagesShown(again) && "8".equals(again.getViewModel().taskStatus), 10000));
        AppHost.tap(again, "submitButton");
        assertTrue(AppHost.lastToast(), toastSays("待农户确认,不能操作"));
        // doneTask returning null shows that the refused submit left the task open on the server.
        assertNull("the task stays open", doneTask(registNo));
    }

    @Test
    public void aSignatureThatFailsToUploadStopsTheSubmit() throws Exception {
        String registNo = "R32010000000001";
        writeSurveyForm(registNo, "1");
        PreviewActivity preview = openPreview(registNo, "1");
        assertTrue(host.idleUntil(() -> pagesShown(preview), 10000));
        // The signature rows are on the last page, so the pager is moved there before signing.
        preview.binding.previewViewPager.setCurrentItem(preview.fragments.size() - 1);
        Intent saved = sign(preview, "survey1SignRl");
        // the drawing is lost before it is sent
        File file = SurveyFilePaths.getImageFile(registNo, saved.getStringExtra("picName"));
        // Overwriting the saved image with zero bytes leaves the file in place but empty, and the
        // upload on submit then fails.
        Files.write(file.toPath(), new byte[0]);

        AppHost.tap(preview, "submitButton");
        assertTrue(AppHost.lastToast(), toastSays("签名上传失败"));
        View failed = AppHost.find(preview, "survey1SignFail");
        assertTrue(host.idleUntil(() -> failed.getVisibility() == View.VISIBLE, 5000));
        assertNull("nothing was submitted", doneTask(registNo));
    }

    @Test
    public void aTaskAlreadySubmittedIsRefusedByTheServer() throws Exception {
        // The server already holds case 005 as submitted, so the refusal comes back on submit.
        String registNo = "R32010000000005";
        writeSurveyForm(registNo, "1");
        PreviewActivity preview = openPreview(registNo, "1");
        assertTrue(host.idleUntil(() -> pagesShown(preview), 10000));
        AppHost.tap(preview, "submitButton");
        assertTrue(AppHost.lastToast(), toastSays("任务已提交，不能重复提交"));
    }

    @Test
    public void onlyAnOnSiteSurveyorTakesTheInsuredSignatureAndAnEmptyPadIsNotSaved() throws Exception {
        String registNo = "R32010000000002";
        writeSurveyForm(registNo, "2");
        PreviewActivity preview = openPreview(registNo, "2");
        assertTrue(host.idleUntil(() -> pagesShown(preview), 10000));
        preview.binding.previewViewPager.setCurrentItem(preview.fragments.size() - 1);
        // In mode "2" the insured row refuses the surveyor's signature; follow returning null
        // within 1 s shows that no pad opened.
        AppHost.tap(preview, "insuredSignRl");
        assertTrue(AppHost.lastToast(), toastSays("非现场查勘方式不能由查勘员签字"));
        assertNull("no pad opens", host.follow(preview, 1000));

        AppHost.tap(preview, "survey1SignRl");
        Activity pad = host.follow(preview, 5000);
        assertNotNull(pad);
        assertEquals(SignatureViewActivity.class, pad.getClass());
        // Saving an untouched pad raises the sign-first toast and leaves the pad open.
        AppHost.tap(pad, "signSaveBtn");
        assertTrue(AppHost.lastToast(), toastSays("请先签名"));
        assertFalse("the pad stays open", pad.isFinishing());
    }

    /** The visit page keeps each answer as its option's number: 基本满意 "2", 否 "2". */
    @Test
    public void theVisitAnswersAreKeptAsTheirOptionNumbers() throws Exception {
        writeSurveyForm("R32010000000001", "1");
        PreviewActivity preview = openPreview("R32010000000001", "1");
        assertTrue(host.idleUntil(() -> pagesShown(preview), 10000));
        // Page 1 holds the visit answers; the unconditional 300 ms wait lets the pager settle
        // before the taps on rB2 and rB5.
        preview.binding.previewViewPager.setCurrentItem(1);
        host.idleUntil(() -> false, 300);
        AppHost.tap(preview, "rB2");
        AppHost.tap(preview, "rB5");
        assertEquals("2", preview.getViewModel().visitFeedback.getServiceFlag());
        assertEquals("2", preview.getViewModel().visitFeedback.getKnowingFlag());
    }
}
