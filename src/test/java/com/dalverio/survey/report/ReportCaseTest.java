/*
 * Runs one report case end to end. reportScreen reaches the report screen from the work tab, and
 * detailOf queries a person's policies and opens one. The test then enters the damage and submits.
 * It checks that exactly one report was stored, field by field, and that the success dialog shows
 * its registration number. Reports are read from the store's reportRegists table under the store's
 * lock, filtered by policy number.
 */
package com.dalverio.survey.report;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.main.TaskFunction;
import com.dalverio.survey.ui.components.report.ReportDetailActivity;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 一键报案: the person's policies are queried, one is chosen, the damage is entered and the report is
 * submitted to the stand-in server, which keeps it under a new registration number.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCaseTest {
    /**
     * A new host per test, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * The report screen from the work tab's tile. The work tab lists the tile only while
     * TaskFunction.ReportCase.isLocked() (that is !CommonUtils.isRelease()) holds; the test host runs
     * as a release build (not debuggable), so the gate is shown to keep the tile off and the screen
     * is started with the Intent the tile builds (ActivityLauncher: the context and the screen's
     * class, no extras).
     */
    Activity reportScreen() {
        Activity main = UiSteps.workTab(host);
        // When the tile is enabled, the test taps it. Otherwise it checks that the gate hides the
        // tile and starts the screen the way the tile would.
        if (TaskFunction.ReportCase.isEnabled()) {
            UiSteps.tapText(main, "一键报案");
        } else {
            assertTrue("the test host runs as a release build", CommonUtils.isRelease());
            assertNull("the gate keeps the tile off the work tab", UiSteps.findText(main, "一键报案"));
            main.startActivity(new Intent(main, ReportMainActivity.class));
        }
        Activity report = host.follow(main, 5000);
        assertNotNull(report);
        assertEquals(ReportMainActivity.class, report.getClass());
        return report;
    }

    /** Queries the person's policies and opens the report of the one with this number. */
    Activity detailOf(Activity report, String name, String number, String policyNo) {
        // Fills the query form's name and id number fields.
        UiSteps.type(report, "nameInput", name);
        UiSteps.type(report, "idNumberInput", number);
        AppHost.tap(report, "btnQueryPolicy");
        // The policy list loads from the server; the failure message carries the screen text and
        // the last toast.
        host.idleUntil(() -> UiSteps.findText(report, policyNo) != null, 8000);
        assertNotNull("the query lists the policy: " + AppHost.screen(report) + " " + AppHost.lastToast(), UiSteps.findText(report, policyNo));
        UiSteps.tapText(report, policyNo);
        Activity detail = host.follow(report, 5000);
        assertNotNull(detail);
        assertEquals(ReportDetailActivity.class, detail.getClass());
        // The detail fills its policyNo field asynchronously. Waiting for it means the chosen
        // policy has reached the form before other fields are read.
        host.idleUntil(() -> ((TextView) AppHost.find(detail, "policyNo")).getText().toString().equals(policyNo), 8000);
        return detail;
    }

    /**
     * Text of the view with this id name, which must be a TextView for the cast.
     */
    static String text(Activity a, String id) {
        return ((TextView) AppHost.find(a, id)).getText().toString();
    }

    /**
     * Reads under the store's monitor, as checks does for patrols, and keeps only reports of this
     * policy.
     */
    List<JsonObject> reports(String policyNo) {
        synchronized (host.server.store()) {
            return host.server.store().select("reportRegists", r -> policyNo.equals(r.get("policyNo").getAsString()));
        }
    }

    @Test
    public void aReportOfAPolicyInForceIsSubmittedAndGetsARegistrationNumber() {
        Activity report = reportScreen();
        Activity detail = detailOf(report, "张三", "110101199001011234", "P32010000000801");
        // the policy in force only: the expired one of the same person is not offered
        assertNull(UiSteps.findText(report, "P32010000000802"));
        // The risk name comes from the chosen policy.
        assertEquals("能繁母猪养殖保险", text(detail, "riskName"));
        // the policy's place matched the town's surveyor
        host.idleUntil(() -> text(detail, "operatorCode").equals("dv0001"), 8000);
        // The operator name arrives together with the matched surveyor's code.
        assertEquals("王海", text(detail, "operatorName"));

        // Opens the cause picker through the debounced tap.
        UiSteps.tapLater(host, detail, "riskReason");
        host.idleUntil(() -> UiSteps.findText(detail, "疾病") != null, 5000);
        UiSteps.tapText(detail, "疾病");
        // The quantity 3 is stored as lossQuantity "3"; the loss amount is entered but not read
        // back.
        UiSteps.type(detail, "quantityInput", "3");
        UiSteps.type(detail, "lossAmount", "1500");
        UiSteps.tapLater(host, detail, "btnSubmit");
        // Waits for both the stored record and the success dialog's copy button.
        host.idleUntil(() -> !reports("P32010000000801").isEmpty() && UiSteps.findText(detail, "复制报案号") != null, 10000);

        List<JsonObject> stored = reports("P32010000000801");
        // Exactly one report for the policy, so the store held none before this test.
        assertEquals(1, stored.size());
        JsonObject r = stored.get(0);
        // The chosen cause is stored as damageCode "01".
        assertEquals("01", r.get("damageCode").getAsString());
        assertEquals("3", r.get("lossQuantity").getAsString());
        assertEquals("dv0001", r.get("checkerCode").getAsString());
        // The village code of the policy's place, the place the surveyor was matched by.
        assertEquals("320101001001", r.get("villageCode").getAsString());
        assertEquals("张三", r.get("contactName").getAsString());
        // The server assigns the registration number, and the dialog must show the same text.
        String registNo = r.get("registNo").getAsString();
        assertNotNull("the success dialog shows the number", UiSteps.findText(detail, registNo));
    }
}
