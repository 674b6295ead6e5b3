/*
 * Checks the rules behind the assist and address book features, each in its own test through a
 * fresh AppHost. The add form reports its checks one at a time, in order, and the server refuses a
 * phone that is already registered. The phone search finds only the user's own assists, and a task
 * is handed only to an audited assist picked from the list. Assist accounts get neither tile, and
 * the address book calls its static onContactSelected once. Shared helpers find text in the top
 * dialog and bring a task row into view.
 */
package com.dalverio.survey.assist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.HomeAdapter;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.bean.HomePageBean;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.other.AddressBookActivity;
import com.dalverio.survey.ui.components.other.AssistActivity;
import com.dalverio.survey.ui.components.other.AssistDetailActivity;
import com.dalverio.survey.ui.components.other.AssistListActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.ServiceItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the assist and address book jobs rest on: the add form's checks and the server's refusal of a
 * taken phone; a task handed to an assist from the task list goes to an audited assist picked in the
 * list; assist accounts see neither tile; a contact picked in the book goes back to its opener.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistRulesTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // The two static callbacks outlive the activities that set them, so they are cleared to
        // keep one test's handler from reaching the next.
        host.close();
        app.survey.assist.SurveyInfoCallbackHolder.callback = null;
        AddressBookActivity.onContactSelected = null;
    }

    @Test
    public void theAddFormChecksEachFieldInTurnAndTheServerRefusesATakenPhone() {
        Activity list = AssistSteps.openTile(host, "协查员", AssistListActivity.class);
        AppHost.tap(list, "btnRight");
        Activity add = host.follow(list, 5000);
        assertEquals(AssistActivity.class, add.getClass());
        // An empty form fails first on the name, and each later submit fails on the next field
        // still wrong.
        submitExpecting(add, "名称必填");
        AppHost.enter(add, "etAssistName", "吴刚");
        // Seven digits fail the phone format check before the ID number is looked at.
        AppHost.enter(add, "etAssistPhone", "1390000");
        submitExpecting(add, "手机格式有误");
        AppHost.enter(add, "etAssistPhone", "13800000002");
        submitExpecting(add, "证件号码必填");
        AppHost.enter(add, "etAssistCardNum", "B7654321");
        AppHost.enter(add, "etAssistPassword", "abcdef");
        // abcdef fails the password rule, and the message is read from the app's resources rather
        // than written out.
        submitExpecting(add, add.getString(R.string.password_identify));
        AppHost.enter(add, "etAssistPassword", "Assist#2028");
        // Every local check passes now, so this refusal comes from the server because the phone is
        // already taken.
        submitExpecting(add, "该手机号已注册");
        assertFalse(add.isFinishing());
        synchronized (host.server.store()) {
            // The refusal left no assist stored under the name entered.
            assertTrue(host.server.store().select("assists", a -> "吴刚".equals(a.get("surveyorName").getAsString())).isEmpty());
        }
    }

    @Test
    public void theListFindsOnlyTheUsersOwnAssistByAValidPhone() {
        Activity list = AssistSteps.openTile(host, "协查员", AssistListActivity.class);
        AppHost.tap(list, "tvSearchPhone");
        host.idleUntil(() -> AppHost.find(list, "etInput") != null, 3000);
        // Seven digits are rejected locally, before any lookup.
        AppHost.enter(list, "etInput", "1380000");
        AppHost.tap(list, "tv_confirm");
        UiSteps.expectToast(host, "手机号码不正确");
        // dv0003's phone: a user, but none of this surveyor's assists.
        AppHost.enter(list, "etInput", "13800000003");
        UiSteps.tapLater(host, list, "tv_confirm");
        UiSteps.expectToast(host, "未查询到手机号13800000003的协查员");
        // When the search finds nothing, no detail screen opens within 500 ms.
        assertNull(host.follow(list, 500));
        AppHost.enter(list, "etInput", "13800000002");
        UiSteps.tapLater(host, list, "tv_confirm");
        Activity detail = host.follow(list, 8000);
        assertNotNull(AppHost.lastToast(), detail);
        assertEquals(AssistDetailActivity.class, detail.getClass());
        // The search on the user's own assist opens the detail for that assist's surveyor number.
        assertEquals("dv0002", detail.getIntent().getStringExtra("surveyorSn"));
        host.idleUntil(() -> AppHost.screen(detail).contains("姓名：李敏"), 8000);
        assertTrue(AppHost.screen(detail), AppHost.screen(detail).contains("已审核"));
    }

    @Test
    public void aTaskIsHandedToAnAuditedAssistPickedInTheListAndCountsInItsDetail() {
        // Seeds an assist created by dv0001 with auditStatus 0, so the picker later has one
        // unaudited assist to leave out.
        synchronized (host.server.store()) {
            JsonObject pending = new JsonObject();
            pending.addProperty("surveyorSn", "as0009");
            pending.addProperty("surveyorName", "郑云");
            pending.addProperty("surveyorPhone", "13900000099");
            pending.addProperty("auditStatus", 0);
            pending.addProperty("createBy", "dv0001");
            host.server.store().insert("assists", pending);
        }
        Activity main = AssistSteps.home(host, "dv0001", "Survey#2026");
        AppHost.tap(main, "tabWork");
        host.idleUntil(() -> UiSteps.findText(main, "待处理") != null, 5000);
        UiSteps.tapText(main, "待处理");
        TaskListActivity tasks = (TaskListActivity) host.follow(main, 5000);
        // Task rows load asynchronously, and row returns null until the case is bound.
        host.idleUntil(() -> row(tasks, "R32010000000001") != null, 10000);
        // The id of itemMoreLL is taken from the first such view in the activity, and that id is
        // looked up inside this row so that this row's own button is clicked.
        row(tasks, "R32010000000001").findViewById(AppHost.find(tasks, "itemMoreLL").getId()).performClick();
        tapInDialog(tasks, "移交协查");
        Activity picker = host.follow(tasks, 5000);
        assertEquals(AssistListActivity.class, picker.getClass());
        host.idleUntil(() -> UiSteps.findText(picker, "李敏") != null, 8000);
        assertNull("an assist waiting for audit cannot take tasks", UiSteps.findText(picker, "郑云"));
        UiSteps.tapText(picker, "李敏");
        // Picking an assist finishes the picker at once, and the hand-over result is then shown as
        // a toast.
        assertTrue(picker.isFinishing());
        host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("任务已经移交至李敏"), 10000);
        JsonObject task;
        synchronized (host.server.store()) {
            task = host.server.store().find("tasks", "registNo", "R32010000000001");
        }
        // The task now names the picked assist's surveyor number.
        assertEquals("dv0002", task.get("assistId").getAsString());

        Intent intent = new Intent(tasks, AssistDetailActivity.class);
        intent.putExtra("surveyorSn", "dv0002");
        // The detail is started directly with the surveyor number, without going back through the
        // list.
        Activity detail = host.start(intent, AssistDetailActivity.class);
        host.idleUntil(() -> AppHost.screen(detail).contains("处理中任务"), 8000);
        // R32010000000013 and the seed's other open assisted task, and the one handed over now.
        assertTrue(AppHost.screen(detail), AppHost.screen(detail).contains("处理中任务：3"));
    }

    @Test
    public void assistAccountsSeeNeitherTheAssistNorTheAddressBookTile() {
        Activity main = AssistSteps.home(host, "dv0002", "Assist#2026");
        List<String> titles = new ArrayList<>();
        // The home adapter holds HomePageBean entries, and only those wrapping a ServiceItem are
        // tiles with titles.
        for (Object bean : ((HomeAdapter) ((RecyclerView) AppHost.find(main, "homeRv")).getAdapter()).getData()) {
            Object item = ((HomePageBean) bean).getAny();
            if (item instanceof ServiceItem) {
                titles.add(((ServiceItem) item).getTitle());
            }
        }
        // Checking that other tiles are present first proves the grid loaded, so the missing tiles
        // are not just an empty list.
        assertTrue(String.valueOf(titles), titles.contains("单位换算") && titles.contains("共享空间"));
        assertFalse(String.valueOf(titles), titles.contains("协查员") || titles.contains("通讯录"));
    }

    @Test
    public void aContactPickedInTheBookGoesBackToItsOpenerOnce() {
        AssistSteps.home(host, "dv0001", "Survey#2026");
        List<AddressBook> picked = new ArrayList<>();
        // The handler records every contact it gets and returns Unit as the Kotlin function type
        // requires, so the count below shows how often it fired.
        AddressBookActivity.onContactSelected = contact -> {
            picked.add((AddressBook) contact);
            return kotlin.Unit.INSTANCE;
        };
        Activity book = host.launch(AddressBookActivity.class);
        host.idleUntil(() -> AppHost.screen(book).contains("李敏"), 8000);
        AppHost.tap(book, "rbAddressAll");
        host.idleUntil(() -> AppHost.screen(book).contains("赵强"), 8000);
        AppHost.enter(book, "etAddressSearch", "赵");
        // The search must show the match and drop the other contact before the tap.
        host.idleUntil(() -> AppHost.screen(book).contains("赵强") && !AppHost.screen(book).contains("李敏"), 8000);
        assertFalse(AppHost.screen(book), AppHost.screen(book).contains("李敏"));
        UiSteps.tapText(book, AssistSteps.contactText(book, "赵强"));
        assertTrue(book.isFinishing());
        assertEquals(1, picked.size());
        assertEquals("dv0003", picked.get(0).getUserCode());
        // The book clears its static callback after calling it, so a second pick would reach no
        // one.
        assertNull(AddressBookActivity.onContactSelected);
    }

    /**
     * Taps submit and waits for the toast the form or the server answers with.
     */
    private void submitExpecting(Activity add, String toast) {
        AppHost.tap(add, "btnAssistSubmit");
        UiSteps.expectToast(host, toast);
    }

    /** Taps the text in the dialog on top (the task's more-actions menu): the view around it that listens. */
    private void tapInDialog(Activity a, String text) {
        host.idleUntil(() -> shown(a, text) != null, 5000);
        View v = shown(a, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Searches the latest dialog when one is showing and falls back to the activity's own window,
     * so the same call finds text in either.
     */
    private static View shown(Activity a, String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
        return v != null ? v : find(a.getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search for an exact text match that skips any view that is not VISIBLE, along
     * with everything under it.
     */
    private static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The task list row of the case, once loaded. */
    private View row(TaskListActivity tasks, String registNo) {
        List<com.dalverio.survey.logic.model.entity.TaskResponse> data = tasks.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (registNo.equals(data.get(i).getRegistNo())) {
                RecyclerView rv = tasks.getBinding().taskListRv;
                int position = i;
                rv.scrollToPosition(position);
                host.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 2000);
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }
}
