/*
 * Checks the help board's rules against the host's server store. HelpSteps opens the board or the
 * ticket list, and HelpSteps.help reads an entry's vote counts from the store. The ticket form's
 * checks are tried with one bad input at a time. A refused ticket is checked three ways: by its
 * toast, by the screen staying open, and by the tickets table keeping its size.
 */
package com.dalverio.survey.help;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.issue.Issue2CreateActivity;
import com.dalverio.survey.ui.components.issue.IssueAnswerActivity;
import com.dalverio.survey.ui.components.issue.IssueSearchActivity;
import com.dalverio.survey.ui.components.other.UseGuidActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jp.wasabeef.richeditor.RichEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the help board rests on: a search with no text shows nothing; an entry takes one vote
 * only; the guide pages open from the board; a ticket needs a QQ of 6 to 10 characters and a text,
 * and a refused one is not stored.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpRulesTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anEmptySearchShowsNothingAndAnEntryTakesOneVote() {
        Activity home = HelpSteps.helpBoard(host);
        // Both the guide and the search screen are started from the board itself.
        UiSteps.tapLater(host, home, "textGuide");
        Activity guide = host.follow(home, 5000);
        assertEquals(UseGuidActivity.class, guide.getClass());
        UiSteps.tapLater(host, home, "issueHomeSearch");
        Activity search = host.follow(home, 5000);
        assertEquals(IssueSearchActivity.class, search.getClass());
        AppHost.enter(search, "issueSearchInput", "任务");
        assertTrue(AppHost.screen(search), host.idleUntil(() -> UiSteps.findText(search, "为什么看不到待处理任务？") != null, 5000));
        // Clearing the search text must remove the earlier results, not leave them shown.
        AppHost.enter(search, "issueSearchInput", "");
        assertTrue(AppHost.screen(search), host.idleUntil(() -> UiSteps.findText(search, "为什么看不到待处理任务？") == null, 5000));
        // A new search after the empty one finds the entry again.
        AppHost.enter(search, "issueSearchInput", "任务");
        assertTrue(AppHost.screen(search), host.idleUntil(() -> UiSteps.findText(search, "为什么看不到待处理任务？") != null, 5000));
        UiSteps.tapText(search, "为什么看不到待处理任务？");
        Activity answer = host.follow(search, 5000);
        assertEquals(IssueAnswerActivity.class, answer.getClass());
        // The counts are read before voting, so the test does not depend on the starting values.
        int likes = HelpSteps.help(host, "为什么看不到待处理任务？").get("likeNum").getAsInt();
        int dislikes = HelpSteps.help(host, "为什么看不到待处理任务？").get("disLikeNum").getAsInt();
        UiSteps.tapLater(host, answer, "btnNoHelp");
        // The first vote is counted: dislikes rise by exactly one.
        assertTrue(host.idleUntil(() -> HelpSteps.help(host, "为什么看不到待处理任务？").get("disLikeNum").getAsInt() == dislikes + 1, 5000));
        UiSteps.tapLater(host, answer, "btnHelp");
        UiSteps.tapLater(host, answer, "btnNoHelp");
        // The condition never holds, so a full second passes for any later vote to reach the store
        // before the counts are compared.
        host.idleUntil(() -> false, 1000);
        assertEquals(dislikes + 1, HelpSteps.help(host, "为什么看不到待处理任务？").get("disLikeNum").getAsInt());
        // The later 有帮助 vote was not counted either, so likes are unchanged.
        assertEquals(likes, HelpSteps.help(host, "为什么看不到待处理任务？").get("likeNum").getAsInt());
    }

    @Test
    public void aTicketNeedsAQqAndAText() {
        Activity list = HelpSteps.ticketList(host);
        int before = host.server.store().table("tickets").size();
        UiSteps.tapLater(host, list, "issue2ListCreate");
        // The form is started for a result, so its intent is taken from the list's shadow and the
        // host starts it.
        Intent createIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity create = host.start(createIntent, Issue2CreateActivity.class);
        ((RichEditor) AppHost.find(create, "richEditor")).setHtml("<p>无法登录</p>");
        ((EditText) AppHost.find(create, "issue2CreateQQ")).setText("12345");
        UiSteps.tapLater(host, create, "issue2CreateBtn");
        UiSteps.expectToast(host, "请输入正确的QQ联系方式！");
        // Clears the toasts seen so far, so the next expectToast can only match a new one.
        ShadowToast.reset();
        ((EditText) AppHost.find(create, "issue2CreateQQ")).setText("12345678901");
        UiSteps.tapLater(host, create, "issue2CreateBtn");
        UiSteps.expectToast(host, "请输入正确的QQ联系方式！");
        ((EditText) AppHost.find(create, "issue2CreateQQ")).setText("123456");
        ((RichEditor) AppHost.find(create, "richEditor")).setHtml("  ");
        UiSteps.tapLater(host, create, "issue2CreateBtn");
        UiSteps.expectToast(host, "请描述您遇到的问题！");
        // The condition never holds, so 500 ms pass before the checks that the form stayed open
        // and stored nothing.
        host.idleUntil(() -> false, 500);
        assertFalse(create.isFinishing());
        assertEquals(before, host.server.store().table("tickets").size());
    }
}
