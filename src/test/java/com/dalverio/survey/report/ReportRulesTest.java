/*
 * Checks the rules a report rests on, against the server store. It covers the policy query's
 * required fields and matching, and the order of the form's checks before a submit. It also covers
 * a place with no surveyor, which asks for confirmation before anything is stored. The helpers
 * mirror ReportCaseTest's but use tapLater for the query button and do not assert the release
 * gate. Results are read from toasts, the policy adapter or the reportRegists table.
 */
package com.dalverio.survey.report;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

/** The rules a report rests on: the person query, the form's checks and the dispatch by place. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {
    /**
     * A new host per test, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** The report screen as the work tab's tile opens it (see ReportCaseTest for the release gate). */
    Activity reportScreen() {
        Activity main = UiSteps.workTab(host);
        if (TaskFunction.ReportCase.isEnabled()) {
            UiSteps.tapText(main, "一键报案");
        } else {
            main.startActivity(new Intent(main, ReportMainActivity.class));
        }
        Activity report = host.follow(main, 5000);
        assertNotNull(report);
        return report;
    }

    Activity detailOf(Activity report, String name, String number, String policyNo) {
        UiSteps.type(report, "nameInput", name);
        UiSteps.type(report, "idNumberInput", number);
        // tapLater waits out the button's debounce before the query tap.
        UiSteps.tapLater(host, report, "btnQueryPolicy");
        host.idleUntil(() -> UiSteps.findText(report, policyNo) != null, 8000);
        UiSteps.tapText(report, policyNo);
        Activity detail = host.follow(report, 5000);
        assertNotNull(detail);
        // Waits until the chosen policy's number shows on the detail form.
        host.idleUntil(() -> text(detail, "policyNo").equals(policyNo), 8000);
        return detail;
    }

    static String text(Activity a, String id) {
        return ((TextView) AppHost.find(a, id)).getText().toString();
    }

    List<JsonObject> reports(String policyNo) {
        synchronized (host.server.store()) {
            return host.server.store().select("reportRegists", r -> policyNo.equals(r.get("policyNo").getAsString()));
        }
    }

    /**
     * Submits, then waits for the toast that the check under test should raise.
     */
    void submitExpecting(Activity detail, String toast) {
        UiSteps.tapLater(host, detail, "btnSubmit");
        UiSteps.expectToast(host, toast);
    }

    @Test
    public void theQueryNeedsNameAndNumberAndFindsOnlyThePersonsPoliciesInForce() {
        Activity report = reportScreen();
        UiSteps.type(report, "nameInput", "张三");
        UiSteps.tapLater(host, report, "btnQueryPolicy");
        // A name with no id number is refused with this toast.
        UiSteps.expectToast(host, "请输入完整农户信息！");

        // A number with no policy in force gives the empty-result toast and leaves the list empty.
        UiSteps.type(report, "idNumberInput", "110101199001019999");
        UiSteps.tapLater(host, report, "btnQueryPolicy");
        UiSteps.expectToast(host, "未查询到该农户有效期内的保单");
        assertEquals(0, ((ReportMainActivity) report).getPolicyAdapter().getData().size());

        // a lower-case check letter is sent upper-cased and finds the person
        UiSteps.type(report, "nameInput", "李四");
        // Ends in a lowercase x; the other test queries with an uppercase X. Exactly one policy is
        // listed for this person.
        UiSteps.type(report, "idNumberInput", "11010119900101567x");
        UiSteps.tapLater(host, report, "btnQueryPolicy");
        host.idleUntil(() -> UiSteps.findText(report, "P32010000000803") != null, 8000);
        assertEquals(1, ((ReportMainActivity) report).getPolicyAdapter().getData().size());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSubmitted() {
        Activity detail = detailOf(reportScreen(), "张三", "110101199001011234", "P32010000000801");
        // Stored reports before any attempt, compared at the end to show that no submit reached
        // the store.
        int before = reports("P32010000000801").size();
        host.idleUntil(() -> text(detail, "operatorCode").equals("dv0001"), 8000);

        // The checks run in a fixed order. Each fill below clears one gap, and the next submit
        // shows the next message: phone, quantity, cause, then a quantity above the insured count.
        UiSteps.type(detail, "contactPhone", "");
        submitExpecting(detail, "联系电话不可为空！");
        UiSteps.type(detail, "contactPhone", "13900000011");
        submitExpecting(detail, "报案数量不能为空或0！");
        // 25 passes the non-zero check but is rejected at the last step as larger than the insured
        // quantity.
        UiSteps.type(detail, "quantityInput", "25");
        submitExpecting(detail, "出险原因不可为空！");
        UiSteps.tapLater(host, detail, "riskReason");
        host.idleUntil(() -> UiSteps.findText(detail, "自然灾害") != null, 5000);
        UiSteps.tapText(detail, "自然灾害");
        submitExpecting(detail, "报案数量不能大于承保数量");

        // A condition that is never true idles the host for a full second, giving any late request
        // time to reach the store.
        host.idleUntil(() -> false, 1000);
        assertEquals("nothing reaches the server", before, reports("P32010000000801").size());
    }

    @Test
    public void aPlaceWithoutASurveyorIsLeftToThePhoneCentreAfterConfirming() {
        // The uppercase X form of the id number used in the query test.
        Activity detail = detailOf(reportScreen(), "李四", "11010119900101567X", "P32010000000803");
        int before = reports("P32010000000803").size();
        // Matching has ended with no surveyor: the name shows "-" and the matching text is gone.
        host.idleUntil(() -> text(detail, "operatorName").equals("-") && !AppHost.screen(detail).contains("正在匹配"), 8000);
        UiSteps.tapLater(host, detail, "riskReason");
        host.idleUntil(() -> UiSteps.findText(detail, "暴雨") != null, 5000);
        UiSteps.tapText(detail, "暴雨");
        UiSteps.type(detail, "quantityInput", "5");
        UiSteps.tapLater(host, detail, "btnSubmit");
        // The submit first shows a prompt that the report will wait for the phone centre.
        host.idleUntil(() -> AppHost.screen(detail).contains("继续报案将等待电话中心调度"), 5000);
        // Nothing is stored until the prompt is confirmed.
        assertEquals("asked first", before, reports("P32010000000803").size());
        UiSteps.tapText(detail, "确认");
        host.idleUntil(() -> reports("P32010000000803").size() == before + 1, 10000);

        List<JsonObject> stored = reports("P32010000000803");
        assertEquals(before + 1, stored.size());
        // The last entry is taken as the new report.
        JsonObject r = stored.get(stored.size() - 1);
        // No surveyor was matched, so checkerCode is "-", the same as the name shown.
        assertEquals("-", r.get("checkerCode").getAsString());
        // The chosen cause is stored as damageCode "11".
        assertEquals("11", r.get("damageCode").getAsString());
        assertEquals("320101002003", r.get("villageCode").getAsString());
        // The dialog shows the number the server assigned.
        host.idleUntil(() -> UiSteps.findText(detail, r.get("registNo").getAsString()) != null, 5000);
        assertNotNull(UiSteps.findText(detail, r.get("registNo").getAsString()));
    }
}
