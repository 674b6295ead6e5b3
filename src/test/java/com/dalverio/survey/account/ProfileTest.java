/*
 * Exercises the "me" tab's screens after a real login: signature saving across logins, the
 * promotion QR and farmer list, the about screen and cache clearing, feedback submission, the
 * data-board link, log upload and the app-admin list. The helpers me and open reach each screen
 * through AccountSteps, assert the activity class that opened, and hand back the screen. Results
 * are checked both on screen (text views, adapters, toasts) and on the server store's last rows,
 * such as feedbacks and logUploads.
 */
package com.dalverio.survey.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.base.utils.AppLogger;
import com.dalverio.stub.server.Json;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.feedback.FeedBackActivity;
import com.dalverio.survey.ui.components.other.AboutUsActivity;
import com.dalverio.survey.ui.components.other.AppManagerActivity;
import com.dalverio.survey.ui.components.other.ClearCacheManagerActivity;
import com.dalverio.survey.ui.components.other.MinePromotionActivity;
import com.dalverio.survey.ui.components.other.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import static com.dalverio.survey.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The "me" tab: user info and signature, promotion QR, about, cache, feedback, data board, log upload, app admins. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Logs in from a fresh launch without remembering the password and returns the main screen on
     * its "me" tab.
     */
    private Activity me(String user, String password) {
        return meTab(host, logIn(host, loginScreen(host), user, password, false));
    }

    /**
     * Taps a button and asserts that the next started activity, within five seconds, has the
     * expected class. The button's id goes into the failure message.
     */
    private Activity open(Activity main, String button, Class<?> expected) {
        AppHost.tap(main, button);
        Activity next = host.follow(main, 5000);
        assertNotNull(button + " opens a screen", next);
        assertEquals(expected, next.getClass());
        return next;
    }

    @Test
    public void signatureIsSavedAndShowsAgainAfterTheNextLogin() {
        Activity main = me("dv0001", "Survey#2026");
        Activity info = open(main, "btnUserInfo", UserInfoActivity.class);
        assertEquals("王海", ((TextView) AppHost.find(info, "tvUserName")).getText().toString());
        // Tapping the signature row opens an input dialog; the test waits for its field before
        // typing.
        AppHost.tap(info, "llSign");
        host.idleUntil(() -> shown(info, "etInput"), 5000);
        AppHost.enter(info, "etInput", "认真查勘，公正理赔");
        AppHost.tap(info, "tv_confirm");
        assertTrue(host.idleUntil(() -> toastSays("签名提交成功"), 10000));
        // The signature shows on the screen at once after the submit toast.
        assertEquals("认真查勘，公正理赔", ((TextView) AppHost.find(info, "tvSign")).getText().toString());
        // Closes the info screen so the main screen is in front for the logout step.
        info.finish();

        Activity login = logOut(host, main);
        Activity again = meTab(host, logIn(host, login, "dv0001", "Survey#2026", false));
        Activity info2 = open(again, "btnUserInfo", UserInfoActivity.class);
        // After logging out and in again, the signature comes back from the server, not from the
        // closed screen.
        assertEquals("认真查勘，公正理赔", ((TextView) AppHost.find(info2, "tvSign")).getText().toString());
    }

    @Test
    public void promotionShowsTheQrCodeAndTheRegisteredFarmers() {
        Activity promotion = open(me("dv0001", "Survey#2026"), "btnErweima", MinePromotionActivity.class);
        MinePromotionActivity screen = (MinePromotionActivity) promotion;
        // Reads the screen's adapter and headerView fields directly; the seeded data yields two
        // farmers, and the header count must agree.
        assertTrue("the farmers are listed", host.idleUntil(() -> screen.adapter.getData().size() == 2, 10000));
        assertEquals("2", ((TextView) screen.headerView.findViewById(com.dalverio.survey.R.id.tvPromotionCount)).getText().toString());
        // The QR image is drawn after loading, so the test polls for a drawable.
        assertTrue("the QR code is drawn", host.idleUntil(() -> screen.getBinding().ivErweima.getDrawable() != null, 10000));
    }

    @Test
    public void aboutShowsTheVersionAndTheCacheIsCleared() throws Exception {
        Activity main = me("dv0001", "Survey#2026");
        Activity about = open(main, "btnAboutUs", AboutUsActivity.class);
        assertTrue(AppHost.screen(about), AppHost.screen(about).contains("版本号"));

        // Puts a 4096-byte file under the cache directory so the size display has a known amount
        // to show, starting with "4".
        File cached = new File(main.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        Activity cache = open(main, "btnClearData", ClearCacheManagerActivity.class);
        TextView size = (TextView) AppHost.find(cache, "tvCacheSize");
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("4"));
        AppHost.tap(cache, "btnClearCache");
        confirm(host, cache);
        // Confirming the clear deletes the file, and the size text drops to a value starting with
        // "0".
        assertTrue(!cached.exists());
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("0"));
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        Activity feedback = open(me("dv0001", "Survey#2026"), "btnFeedback", FeedBackActivity.class);
        ((EditText) AppHost.find(feedback, "etFeedback")).setText("任务列表希望能按乡镇筛选");
        // The counter shows the typed length over the 500 limit: the sentence typed is 12
        // characters long.
        assertEquals("12/500", ((TextView) AppHost.find(feedback, "tvFeedbackNum")).getText().toString());
        AppHost.tap(feedback, "btnSummit");
        assertTrue("the screen thanks and closes", host.idleUntil(feedback::isFinishing, 10000));
        assertEquals("任务列表希望能按乡镇筛选", Json.str(last(host, "feedbacks"), "content"));
        // The stored feedback row carries the logged-in account's code, not one typed on the
        // screen.
        assertEquals("dv0001", Json.str(last(host, "feedbacks"), "userCode"));
    }

    @Test
    public void dataBoardOpensTheBoardOfTheUsersPermission() {
        Activity main = me("dv0001", "Survey#2026");
        Activity board = open(main, "btnMyPerformance", WebViewActivity.class);
        Intent intent = board.getIntent();
        assertEquals("管理看板", intent.getStringExtra("title"));
        // The board link carries the user code as a query parameter; the link itself is the
        // assertion message.
        assertTrue(intent.getStringExtra("link"), intent.getStringExtra("link").contains("manageBord?userCode=dv0001"));
    }

    @Test
    public void logOfADayIsUploaded() throws Exception {
        Activity main = me("dv0001", "Survey#2026");
        // Writes a log file at the path AppLogger gives for today, so there is something for the
        // upload to send.
        File log = new File(AppLogger.instance.txtLogPath(new Date()));
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "查勘日志".getBytes(StandardCharsets.UTF_8));
        AppHost.tap(main, "btnUploadLog");
        // The dialog's button is found by the platform's own "ok" text, since it has no id the
        // test can use.
        String ok = main.getString(android.R.string.ok);
        host.idleUntil(() -> findText(main, ok) != null, 5000);
        findText(main, ok).performClick();
        assertTrue(host.idleUntil(() -> toastSays("日志上传成功"), 10000));
        // The upload row on the server is tagged with the logged-in account's code.
        assertEquals("dv0001", Json.str(last(host, "logUploads"), "userCode"));
    }

    @Test
    public void appAdminsListTheCompanysApps() {
        // Logs in first, so the screen below starts with a session.
        me("dv0001", "Survey#2026");
        // Nothing in the app opens this screen (only its list dispatchers name it); started as a caller would.
        Activity apps = host.launch(AppManagerActivity.class);
        RecyclerView list = (RecyclerView) AppHost.find(apps, "recyclerView");
        // The seeded data lists two apps; the count is polled because the list loads after start.
        assertTrue(host.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
    }
}
