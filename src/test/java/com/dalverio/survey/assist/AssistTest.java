/*
 * Runs one end-to-end test per feature reached from the home tiles, each as dv0001 through a fresh
 * AppHost. It adds an assist and finds it in the list and its detail, lists colleagues in the
 * address book under their initials, converts a unit value, and opens a function from the
 * all-functions grid. Results are read from the server's store and from the screen text.
 */
package com.dalverio.survey.assist;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.other.AddressBookActivity;
import com.dalverio.survey.ui.components.other.AssistActivity;
import com.dalverio.survey.ui.components.other.AssistDetailActivity;
import com.dalverio.survey.ui.components.other.AssistListActivity;
import com.dalverio.survey.ui.components.other.UnitConversionActivity;
import com.dalverio.survey.ui.view.dialog.AllHomeFunctionActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test a job: assist surveyors, the address book, unit conversion and the all-functions grid. */
@RunWith(RobolectricTestRunner.class)
public class AssistTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anAddedAssistSurveyorIsListedAndOpensItsDetail() {
        Activity list = AssistSteps.openTile(host, "协查员", AssistListActivity.class);
        // The seeded assist must be listed before a new one is added, which shows the list has
        // loaded.
        host.idleUntil(() -> UiSteps.findText(list, "李敏") != null, 8000);
        assertNotNull(AppHost.screen(list), UiSteps.findText(list, "李敏"));

        AppHost.tap(list, "btnRight");
        Activity add = host.follow(list, 5000);
        assertEquals(AssistActivity.class, add.getClass());
        AppHost.enter(add, "etAssistName", "周平");
        AppHost.enter(add, "etAssistPhone", "13900000011");
        AppHost.enter(add, "etAssistPassword", "Assist#2027");
        AppHost.enter(add, "etAssistCardNum", "A1234567");
        AppHost.tap(add, "btnAssistSubmit");
        // The form finishes only after the server accepts the new assist, and the last toast
        // explains a failure.
        host.idleUntil(add::isFinishing, 8000);
        assertTrue(AppHost.lastToast(), add.isFinishing());
        // The form reports success with result code 200, which the list is then given below.
        assertEquals(200, shadowOf(add).getResultCode());
        JsonObject saved;
        synchronized (host.server.store()) {
            saved = host.server.store().find("assists", "surveyorPhone", "13900000011");
        }
        assertNotNull(saved);
        // The new assist is stored as created by the user who is logged in.
        assertEquals("dv0001", saved.get("createBy").getAsString());

        // Robolectric does not pass the result back on its own, so it is handed to the list, which
        // then shows the new assist.
        shadowOf(list).receiveResult(add.getIntent(), 200, null);
        host.idleUntil(() -> UiSteps.findText(list, "周平") != null, 8000);
        AssistSteps.tapRow(list, "周平");
        Activity detail = host.follow(list, 5000);
        assertEquals(AssistDetailActivity.class, detail.getClass());
        host.idleUntil(() -> AppHost.screen(detail).contains("手机号：13900000011"), 8000);
        String shown = AppHost.screen(detail);
        assertTrue(shown, shown.contains("待审核") && shown.contains("证件号码：A1234567"));
    }

    @Test
    public void theAddressBookListsTheColleaguesUnderTheirInitial() {
        Activity book = AssistSteps.openTile(host, "通讯录", AddressBookActivity.class);
        host.idleUntil(() -> AppHost.screen(book).contains("李敏"), 8000);
        String shown = AppHost.screen(book);
        // The default view shows only part of the book, with the contacts filed under [L]. The two
        // contacts asserted absent appear only after the all filter is picked.
        assertTrue(shown, shown.contains("[L]") && !shown.contains("赵强") && !shown.contains("王海"));

        AppHost.tap(book, "rbAddressAll");
        host.idleUntil(() -> AppHost.screen(book).contains("赵强"), 8000);
        shown = AppHost.screen(book);
        assertTrue(shown, shown.contains("[Z]") && shown.contains("李敏"));
    }

    @Test
    public void unitConversionShowsAValueInEveryUnitOfItsCategory() {
        Activity units = AssistSteps.openTile(host, "单位换算", UnitConversionActivity.class);
        ((Spinner) AppHost.find(units, "spUnit")).setSelection(1);
        AppHost.enter(units, "etValue", "3");
        host.idleUntil(() -> ((TextView) AppHost.find(units, "tvResult")).getText().toString().contains("2000 平方米"), 3000);
        String result = ((TextView) AppHost.find(units, "tvResult")).getText().toString();
        assertTrue(result, result.contains("2000 平方米") && result.contains("0.2 公顷") && result.contains("3 亩"));
    }

    @Test
    public void theAllTileListsTheFunctionsByCategoryAndOpensThem() {
        Activity all = AssistSteps.openTile(host, "全部", AllHomeFunctionActivity.class);
        androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) AppHost.find(all, "recyclerView");
        // The category header may sit below the first screen of the grid, so the grid is scrolled
        // 4 positions at a time until it shows.
        for (int i = 0; i < grid.getAdapter().getItemCount() && UiSteps.findText(all, "协同合作") == null; i += 4) {
            grid.scrollToPosition(i);
            host.idleUntil(() -> UiSteps.findText(all, "协同合作") != null, 300);
        }
        // The tiles under the header can appear after the header itself, so this waits for one of
        // them before the checks.
        host.idleUntil(() -> UiSteps.findText(all, "协查员") != null, 3000);
        assertNotNull(AppHost.screen(all), UiSteps.findText(all, "协同合作"));
        assertNotNull(AppHost.screen(all), UiSteps.findText(all, "协查员"));
        UiSteps.tapText(all, "协查员");
        Activity list = host.follow(all, 5000);
        assertNotNull(list);
        assertEquals(AssistListActivity.class, list.getClass());
    }
}
