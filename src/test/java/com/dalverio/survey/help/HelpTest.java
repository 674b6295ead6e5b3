/*
 * Runs the help board and ticket screens end to end against the in-process server and checks both
 * the screen text and the server's store. Each test logs in through HelpSteps, taps and types into
 * real activities, and waits with idleUntil for their asynchronous loads. The like test reads the
 * stored likeNum first, so its expectations hold whatever count the seed holds. The ticket test
 * counts the stored tickets before creating one, so the new row is expected at exactly that index.
 */
package com.dalverio.survey.help;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.logic.model.response.DetailLogs;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.issue.Issue2CreateActivity;
import com.dalverio.survey.ui.components.issue.Issue2DetailActivity;
import com.dalverio.survey.ui.components.issue.IssueAnswerActivity;
import com.dalverio.survey.ui.components.issue.IssueHomeActivity;
import com.dalverio.survey.ui.components.issue.IssueSearchActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 帮助中心 and 工单: a help entry found by search is liked and the like is counted; each question of
 * the board opens its answer; a ticket created is listed, and the reply sent on it shows in its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * A fresh host serves each test; tearDown closes it so nothing started here outlives the test.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aHelpEntryFoundBySearchIsLikedAndTheLikeCounts() {
        IssueHomeActivity home = (IssueHomeActivity) HelpSteps.helpBoard(host);
        // the board shows a few entries of each type, drawn at random
        assertTrue(AppHost.screen(home), host.idleUntil(() -> !home.adapter.getData().isEmpty(), 8000));
        // The count comes from the store rather than a constant, so the answer page's "有帮助(n)" and
        // the later increment are both checked against it.
        int likes = HelpSteps.help(host, "忘记密码怎么办？").get("likeNum").getAsInt();
        UiSteps.tapLater(host, home, "issueHomeSearch");
        Activity search = host.follow(home, 5000);
        assertEquals(IssueSearchActivity.class, search.getClass());
        AppHost.enter(search, "issueSearchInput", "密码");
        assertTrue(AppHost.screen(search), host.idleUntil(() -> UiSteps.findText(search, "忘记密码怎么办？") != null, 5000));
        // The search for 密码 must filter the list: the photo-upload question lacks that word and
        // must not be shown.
        assertTrue(AppHost.screen(search), !AppHost.screen(search).contains("照片上传失败如何处理？"));
        UiSteps.tapText(search, "忘记密码怎么办？");
        Activity answer = host.follow(search, 5000);
        assertEquals(IssueAnswerActivity.class, answer.getClass());
        // The answer page fills in its count asynchronously, so the like is only tapped once the
        // current count is on screen.
        assertTrue(AppHost.screen(answer), host.idleUntil(() -> AppHost.screen(answer).contains("有帮助(" + likes + ")"), 5000));
        UiSteps.tapLater(host, answer, "btnHelp");
        // The server must count the like first, for example 5 stored likes become 6; only after
        // that is the screen expected to show the new number.
        assertTrue(host.idleUntil(() -> HelpSteps.help(host, "忘记密码怎么办？").get("likeNum").getAsInt() == likes + 1, 5000));
        assertTrue(AppHost.screen(answer), AppHost.screen(answer).contains("有帮助(" + (likes + 1) + ")"));
    }

    @Test
    public void eachQuestionOfABoardGroupOpensItsAnswer() {
        IssueHomeActivity home = (IssueHomeActivity) HelpSteps.helpBoard(host);
        // the group 登录 holds two questions; the second opens its own answer
        assertTrue(AppHost.screen(home), host.idleUntil(() -> UiSteps.findText(home, "如何切换登录账号？") != null, 8000));
        assertTrue(AppHost.screen(home), AppHost.screen(home).contains("忘记密码怎么办？"));
        // performClick returns true only when a click listener is attached, so this also fails if
        // the question row is not clickable.
        assertTrue(UiSteps.findText(home, "如何切换登录账号？").performClick());
        Activity answer = host.follow(home, 5000);
        assertEquals(IssueAnswerActivity.class, answer.getClass());
        assertTrue(AppHost.screen(answer), AppHost.screen(answer).contains("在“我的”页点击切换账号，选择已保存的账号登录。"));
    }

    @Test
    public void aCreatedTicketIsListedAndItsReplyShows() {
        Activity list = HelpSteps.ticketList(host);
        // Counted before the create, so the new ticket must end up at index before, one past the
        // old rows.
        int before = host.server.store().table("tickets").size();
        assertTrue(AppHost.screen(list), host.idleUntil(() -> AppHost.screen(list).contains("工单编号：GD202612010001"), 8000));
        UiSteps.tapLater(host, list, "issue2ListCreate");
        // The list starts the create screen for a result; the test takes that Intent from the
        // shadow, starts it itself and later hands the result back by hand.
        Intent createIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity create = host.start(createIntent, Issue2CreateActivity.class);
        ((EditText) AppHost.find(create, "issue2CreateQQ")).setText("12345678");
        ((RichEditor) AppHost.find(create, "richEditor")).setHtml("<p>离线地图无法加载</p>");
        UiSteps.tapLater(host, create, "issue2CreateBtn");
        assertTrue(host.idleUntil(create::isFinishing, 8000));
        // The same result code is fed back to the list below, so it must match what the create
        // screen set when it finished.
        assertEquals(123, shadowOf(create).getResultCode());
        List<JsonObject> tickets = host.server.store().table("tickets");
        assertEquals(before + 1, tickets.size());
        JsonObject made = tickets.get(before);
        assertEquals("<p>离线地图无法加载</p>", made.get("contentDetail").getAsString());
        assertEquals("12345678", made.get("qq").getAsString());
        String code = made.get("ticketCode").getAsString();

        // Delivering the create screen's result to the list is what makes it reload and show the
        // new ticket code.
        shadowOf(list).receiveResult(createIntent, 123, null);
        host.returnTo(list);
        assertTrue(AppHost.screen(list), host.idleUntil(() -> AppHost.screen(list).contains("工单编号：" + code), 8000));
        UiSteps.tapText(list, "工单编号：" + code);
        Issue2DetailActivity detail = (Issue2DetailActivity) host.follow(list, 5000);
        assertNotNull(detail);
        assertTrue(AppHost.screen(detail), host.idleUntil(() -> AppHost.screen(detail).contains("待处理"), 8000));
        assertEquals(code, detail.getViewModel().getDetail().getTicket().getTicketCode());
        // A new ticket has no log rows, so after the reply exactly one row must appear.
        assertTrue(detail.adapter.getData().isEmpty());
        detail.getBinding().richEditorApply.setHtml("<p>重启后仍然不行</p>");
        UiSteps.tapLater(host, detail, "issueReplyBtn");
        assertTrue(host.idleUntil(() -> detail.adapter.getData().size() == 1, 8000));
        assertEquals("<p>重启后仍然不行</p>", ((DetailLogs) detail.adapter.getData().get(0)).getContentDetail());
        // The reply row is checked both by its HTML and by the item type the detail adapter binds
        // it with.
        assertEquals(2, ((DetailLogs) detail.adapter.getData().get(0)).getItemType());
    }
}
