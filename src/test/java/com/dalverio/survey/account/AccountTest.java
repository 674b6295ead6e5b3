/*
 * Runs the account flows around the login end to end: a password reset through picture and SMS
 * codes, switching to a remembered account after logout, and a WeChat login that binds an unbound
 * account or rebinds one bound to another open id. Each test drives the screens through
 * AccountSteps and WeChatApp, reads codes and user rows from the server store through the host,
 * and ends by proving the outcome, either by logging in or by reading the stored open id. WeChat
 * callbacks arrive through WXEntryActivity, so each WeChat step follows two starts: the entry
 * screen, then the screen it routes to.
 */
package com.dalverio.survey.account;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.stub.server.Json;
import com.dalverio.stub.wechat.WeChatApp;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.login.ResetPasswordActivity;
import com.dalverio.survey.ui.components.login.SwitchAccountActivity;
import com.dalverio.survey.ui.components.login.WXBindingActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dalverio.survey.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The account around the login: reset a password, switch accounts, log in with WeChat and bind it.
 * The WeChat SDK's classes carry no stack maps that a desktop JVM accepts (Android does not check
 * them): instrumenting them lets Robolectric write the frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class AccountTest {

    /**
     * One host per test instance; tearDown closes it so each test starts from a new app and
     * server.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void resetPasswordWithPictureAndSmsCodesThenLogsInWithTheNewOne() {
        Activity login = loginScreen(host);
        AppHost.tap(login, "tvForgetPassword");
        Activity reset = host.follow(login, 5000);
        assertEquals(ResetPasswordActivity.class, reset.getClass());

        enterInput(reset, "inputUserCode", "dv0003");
        enterInput(reset, "inputMobile", "13800000003");
        AppHost.tap(reset, "btnSubmit");
        assertTrue("the picture code shows", host.idleUntil(() -> shown(reset, "inputImageCode"), 10000));

        // The right picture code is read from the last row of the server's picCodes table, which
        // is the one just issued.
        enterInput(reset, "inputImageCode", lastCode(host, "picCodes"));
        AppHost.tap(reset, "btnSubmit");
        assertTrue("the SMS code and password show", host.idleUntil(() -> shown(reset, "inputMobileCode"), 10000));

        AppHost.tap(reset, "tvSendCode");
        // Polls until the server has recorded an SMS code, and types that code back.
        assertTrue("an SMS code is sent", host.idleUntil(() -> lastCode(host, "smsCodes") != null, 10000));
        enterInput(reset, "inputMobileCode", lastCode(host, "smsCodes"));
        enterInput(reset, "inputPassword", "Reset#2027");
        AppHost.tap(reset, "btnSubmit");
        // A successful reset shows a confirm dialog; only after it is confirmed does the reset
        // screen finish.
        confirm(host, reset);
        assertTrue("the reset closes back to the login", host.idleUntil(reset::isFinishing, 5000));

        // Logging in with the new password through the shared step proves the server stored it.
        logIn(host, login, "dv0003", "Reset#2027", false);
    }

    @Test
    public void switchAccountFromTheMeTabLogsInASavedAccount() {
        // Logs in with remember ticked, so the account is saved for the switch list after logout.
        Activity main = meTab(host, logIn(host, loginScreen(host), "dv0001", "Survey#2026", true));
        Activity login = logOut(host, main);

        AppHost.tap(login, "tvSwitchAccount");
        Activity switcher = host.follow(login, 5000);
        assertEquals(SwitchAccountActivity.class, switcher.getClass());
        RecyclerView list = (RecyclerView) AppHost.find(switcher, "recyclerView");
        // Exactly one saved account is expected: the one just logged out.
        assertTrue("the saved account is listed", host.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        // The list is measured and laid out by hand so that it creates its row views; without
        // this, getChildAt(0) would find no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("dv0001", row.getText().toString());
        row.performClick();
        // Clicking the saved account must log in without a password being typed, reaching the main
        // screen within fifteen seconds.
        Activity next = host.follow(login, 15000);
        assertNotNull("the saved account logs in", next);
        assertEquals(MainActivity.class, next.getClass());
    }

    @Test
    public void weChatLoginOfAnUnboundAccountBindsItThenLogsIn() throws Exception {
        Activity login = loginScreen(host);
        // A new open id that no account is bound to, so the app asks for a binding.
        WeChatApp.authorize(login, "wx-openid-new");
        Activity entry = host.follow(login, 5000);
        assertEquals(WXEntryActivity.class, entry.getClass());
        // The binding screen is awaited on the login activity; fifteen seconds cover the server
        // round trip behind the entry screen.
        Activity binding = host.follow(login, 15000);
        assertNotNull("an unbound WeChat opens the binding", binding);
        assertEquals(WXBindingActivity.class, binding.getClass());

        AppHost.enter(binding, "etBindUserCode", "dv0002");
        AppHost.enter(binding, "etBindPassword", "Assist#2026");
        AppHost.tap(binding, "btnBinding");
        assertTrue("the binding closes", host.idleUntil(binding::isFinishing, 10000));
        // The last toast doubles as the failure message, so a failing run shows what the app said.
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("绑定成功"));

        // The same open id authorized again now finds the bound account and goes straight to the
        // main screen.
        WeChatApp.authorize(login, "wx-openid-new");
        host.follow(login, 5000);
        Activity main = host.follow(login, 15000);
        assertNotNull("the bound WeChat logs in", main);
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void weChatBindingOfAnAccountBoundElsewhereAsksThenRebinds() throws Exception {
        Activity login = loginScreen(host);
        // Binding to an account that already holds another open id must ask before replacing it.
        WeChatApp.authorize(login, "wx-openid-rebind");
        host.follow(login, 5000);
        Activity binding = host.follow(login, 15000);
        assertEquals(WXBindingActivity.class, binding.getClass());

        AppHost.enter(binding, "etBindUserCode", "dv0001");
        AppHost.enter(binding, "etBindPassword", "Survey#2026");
        AppHost.tap(binding, "btnBinding");
        // The rebind question is found by its text, which findText also looks for in the dialog
        // over the binding screen.
        assertTrue("the rebind is asked", host.idleUntil(() -> findText(binding, "该账号已绑定其他微信，是否重新绑定？") != null, 10000));
        confirm(host, binding);
        assertTrue("the binding closes", host.idleUntil(binding::isFinishing, 10000));
        // After confirming, the account's stored open id is the new one.
        assertEquals("wx-openid-rebind", Json.str(host.server.store().user("dv0001"), "surveyorWechatOpenId"));
    }
}
