/*
 * Drives the ear-tag screens through shared steps that each assert where they landed, so tests can
 * chain them. farmers opens the farmer list from the work tab. addForm and tasks open screens from
 * that list, task opens one task's screen, and readTags drives the reader on the unbound-tags
 * screen. Each step waits through host.idleUntil with a time limit instead of sleeping. Most steps
 * end in host.follow, which returns the next activity started from the given one. waitText is the
 * usual guard before a tap, since a tap on text not yet drawn finds nothing.
 */
package com.dalverio.survey.eartag;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.devices.EarReader;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the ear-tag tests share: the start to the farmer list, the add-farmer form, a task's screen. */
final class EarSteps {
    /**
     * Holds only static steps, so there are no instances.
     */
    private EarSteps() {
    }

    /** Logs in as dv0001, taps the work tab's 耳标管理 tile and waits for the farmers. */
    static CalnoVexPersonActivity farmers(AppHost host) {
        Activity main = UiSteps.workTab(host);
        UiSteps.tapText(main, "耳标管理");
        // follow waits up to 5000 ms for the activity the tap started; the null check turns a
        // timeout into a plain failure before the class check runs.
        Activity list = host.follow(main, 5000);
        assertNotNull(list);
        assertEquals(CalnoVexPersonActivity.class, list.getClass());
        // The list fills after it opens, so this waits for a known farmer row before handing the
        // screen back.
        waitText(host, list, "姓    名：陈长林");
        return (CalnoVexPersonActivity) list;
    }

    /** Taps 新增养殖户 on the farmer list. */
    static CalnoVexAddPersonActivity addForm(AppHost host, CalnoVexPersonActivity farmers) {
        UiSteps.tapLater(host, farmers, "btnAddPerson");
        Activity add = host.follow(farmers, 5000);
        assertNotNull(add);
        assertEquals(CalnoVexAddPersonActivity.class, add.getClass());
        return (CalnoVexAddPersonActivity) add;
    }

    /** In an open choice list: narrows it by its search box, taps the entry. */
    static void choose(AppHost host, Activity a, String search, String entry) {
        // The search box is looked up twice; the null check comes first, so a list not yet
        // inflated keeps the wait going instead of throwing.
        host.idleUntil(() -> AppHost.find(a, "etInput") != null && AppHost.find(a, "etInput").isShown(), 5000);
        ((android.widget.EditText) AppHost.find(a, "etInput")).setText(search);
        // Waits for the entry to appear in the narrowed list before tapping it.
        waitText(host, a, entry);
        UiSteps.tapText(a, entry);
    }

    /** Chooses the insured type in its list. */
    static void insuredType(AppHost host, Activity add, String label) {
        UiSteps.tapLater(host, add, "tvInsuredType");
        waitText(host, add, label);
        UiSteps.tapText(add, label);
        // The second wait checks that the chosen label is still shown after the choice is made.
        waitText(host, add, label);
    }

    /** Picks the region down to the town, as the region picker reports it. */
    static void region(Activity add, String county, String countyName, String town, String townName) {
        ((AddressLayout) AppHost.find(add, "addressLayout")).setAddress(new KeyValue("320000", "江苏省"),
                new KeyValue("320100", "南京市"), new KeyValue(county, countyName), new KeyValue(town, townName), KeyValue.Companion.getEmptyKV());
    }

    /** Taps the farmer's row and waits for his ear-tag tasks. */
    static CalnoVexPolicyActivity tasks(AppHost host, CalnoVexPersonActivity farmers, String name) {
        // Rows read "姓    名：" with the spaces exactly as shown, then the name; both the wait and
        // the tap need that exact text.
        waitText(host, farmers, "姓    名：" + name);
        UiSteps.tapText(farmers, "姓    名：" + name);
        Activity tasks = host.follow(farmers, 5000);
        assertNotNull(tasks);
        assertEquals(CalnoVexPolicyActivity.class, tasks.getClass());
        return (CalnoVexPolicyActivity) tasks;
    }

    /** Taps a task's row (its task number) and returns the screen it opens. */
    static Activity task(AppHost host, CalnoVexPolicyActivity tasks, String bussNo) {
        waitText(host, tasks, bussNo);
        // row taps closer than 500 ms to the last are ignored
        host.idleUntil(() -> false, 600);
        UiSteps.tapText(tasks, bussNo);
        Activity next = host.follow(tasks, 5000);
        assertNotNull(next);
        return next;
    }

    /** On the unbound-tags screen: finds and links the reader, then reads these frames. */
    static void readTags(AppHost host, CalnoVexNoBindListActivity unbound, byte[]... frames) {
        TextView state = unbound.getBinding().btnBleState;
        // advertise is retried until it reports true, for up to 5000 ms; once linked, the screen's
        // label turns to 点击读取耳标号.
        host.idleUntil(() -> EarReader.advertise("BT05"), 5000);
        host.idleUntil(() -> state.getText().toString().contains("点击读取耳标号"), 8000);
        // The contains check only proves that the label holds the text; equals proves that it is
        // that text alone.
        assertEquals("点击读取耳标号", state.getText().toString());
        // The same never-true wait lets 600 ms pass before the tap on the label starts a read.
        host.idleUntil(() -> false, 600);
        assertTrue(state.performClick());
        host.idleUntil(() -> state.getText().toString().contains("正在读取耳标号"), 3000);
        // Frames go out only after the label shows a read is running, so they land inside the read
        // window; the last wait returns once the read has ended.
        for (byte[] f : frames) EarReader.notify(f);
        host.idleUntil(() -> state.getText().toString().contains("点击读取耳标号"), 5000);
    }

    /**
     * Waits up to 8000 ms for a view showing the text, then asserts, so a timeout fails with the
     * text and the screen's contents in the message.
     */
    static void waitText(AppHost host, Activity a, String text) {
        host.idleUntil(() -> UiSteps.findText(a, text) != null, 8000);
        assertNotNull(text + " on " + AppHost.screen(a), UiSteps.findText(a, text));
    }

    /**
     * Checks once, with no waiting, so callers first wait on another text from the same load.
     */
    static boolean shows(Activity a, String text) {
        View v = UiSteps.findText(a, text);
        return v != null;
    }
}
