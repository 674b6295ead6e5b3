/*
 * Runs the whole job for case 001 in mode "1". The test writes the form, opens the preview,
 * confirms the task is not yet in the done list, and signs both rows on the last page. It then
 * submits and expects the success toast and the upload markers. After that it reads the finished
 * task from the server, uploads one more picture through sysPic/upload, and opens
 * TaskedDetailActivity to find both the record and that picture.
 */
package com.dalverio.survey.j3b;

import android.content.Intent;
import android.view.View;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;
import com.dalverio.survey.ui.components.tasked.TaskedDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The job: preview a surveyed case, sign it and submit it; the stand-in server closes the task, and its finished detail shows the record. */
@RunWith(RobolectricTestRunner.class)
public class PreviewSubmitTest extends PreviewFlow {

    @Test
    public void previewSignAndSubmitClosesTheTask() throws Exception {
        String registNo = "R32010000000001";
        writeSurveyForm(registNo, "1");
        PreviewActivity preview = openPreview(registNo, "1");
        assertTrue(AppHost.screen(preview), host.idleUntil(() -> pagesShown(preview), 10000));
        String screen = AppHost.screen(preview);
        assertTrue(screen, screen.contains("现场查勘") && screen.contains("能繁母猪"));
        // Checked first so that finding the task later in the done list can only come from this
        // submit.
        assertNull("an open task is not in the done list yet", doneTask(registNo));

        preview.binding.previewViewPager.setCurrentItem(preview.fragments.size() - 1);
        host.idleUntil(() -> false, 300);
        // Mode "1" is on-site, the one mode in which the surveyor may take the insured's signature
        // as well.
        sign(preview, "survey1SignRl");
        sign(preview, "insuredSignRl");

        AppHost.tap(preview, "submitButton");
        // Any toast containing the success text ends the wait; the message includes the last toast
        // if it never comes.
        assertTrue("submitted: " + AppHost.lastToast(), host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("成功"), 15000));
        View uploaded = AppHost.find(preview, "survey1SignSuccess");
        assertTrue("the signature rows show the upload", host.idleUntil(() -> uploaded.getVisibility() == View.VISIBLE
                && AppHost.find(preview, "insuredSignSuccess").getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, AppHost.find(preview, "insuredSignSuccess").getVisibility());

        JsonObject task = doneTask(registNo);
        assertNotNull("the submitted task is in the done list", task);
        // These values match what writeSurveyForm stored, showing that the form reached the
        // server: checkDate, and gsje 4200 as surveyLoss.
        assertEquals("2026-12-13 09:30:00", task.get("checkDate").getAsString());
        assertEquals(4200.0, task.get("surveyLoss").getAsDouble(), 0.001);

        // A picture sent after the submit (as 资料补传 sends it).
        JsonObject pic = new JsonObject();
        pic.addProperty("registNo", registNo);
        // The name is built from registNo so the finished detail's photo list can be searched for
        // it.
        pic.addProperty("imgName", registNo + "_late.jpg");
        pic.addProperty("imgType", "01");
        pic.addProperty("base64", "AAAA");
        assertEquals("200", post("sysPic/upload", pic).get("code").getAsString());

        // Its finished detail, as the finished list opens it, shows the submitted record and among its photos that picture.
        TaskedDetailActivity detail = host.start(new Intent(preview, TaskedDetailActivity.class).putExtra("registNo", registNo), TaskedDetailActivity.class);
        // The bracketed texts are how the screen text joins the record's views.
        assertTrue(AppHost.screen(detail), host.idleUntil(() -> AppHost.screen(detail).contains("[2026-12-13 09:30:00] [查勘方式] [现场查勘] [出险地点] [示例村养殖场]"), 15000));
        // Polls the fragments for a TaskedDetail3Fragment whose adapter1 is set and lists the late
        // picture's name, since the photos may load after the record.
        assertTrue("the late picture is a photo of the claim", host.idleUntil(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TaskedDetail3Fragment
                && ((TaskedDetail3Fragment) f).adapter1 != null && ((TaskedDetail3Fragment) f).adapter1.getData().stream().anyMatch(i -> (registNo + "_late.jpg").equals(i.getPicName()))), 15000));
    }
}
