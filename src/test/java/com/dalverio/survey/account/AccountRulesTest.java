/*
 * Drives the account screens through refusals and gates rather than happy paths: wrong picture and
 * SMS codes during a password reset, the server-address settings screen, a declined or wrongly
 * bound WeChat login, an assistant tapping the data board, and an empty feedback. Each test starts
 * from the login screen through AccountSteps and then checks both the screen (toasts, shown
 * fields, whether the activity finishes) and the server store's tables and user rows. A test
 * passes only when the refusal is visible on screen and nothing changed on the server. One AppHost
 * per test instance holds the app and the server, and tearDown closes it.
 */
package com.dalverio.survey.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.api.ApiManager;
import util.SpUtils;

import com.dalverio.stub.server.Json;
import com.dalverio.stub.wechat.WeChatApp;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.feedback.FeedBackActivity;
import com.dalverio.survey.ui.components.login.ResetPasswordActivity;
import com.dalverio.survey.ui.components.login.WXBindingActivity;
import com.dalverio.survey.ui.components.other.UrlSettingActivity;
import com.dalverio.survey.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.dalverio.survey.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the account screens rest on: codes, the settings gate, WeChat answers, empty input. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk") // see AccountTest
public class AccountRulesTest {

    /**
     * A fresh host per test, since JUnit builds a new instance for every test method; all screens
     * and server rows of a test live in it.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // Closes the host after every test, including failed ones, so no screen or server state
        // leaks into the next test.
        host.close();
    }

    /**
     * Opens the reset screen from the forgot-password link on the login screen. It fails at once
     * if anything other than ResetPasswordActivity opens within five seconds.
     */
    private Activity resetScreen() {
        Activity login = loginScreen(host);
        AppHost.tap(login, "tvForgetPassword");
        Activity reset = host.follow(login, 5000);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        return reset;
    }

    @Test
    public void wrongPictureOrSmsCodeIsRefusedAndThePasswordStays() {
        Activity reset = resetScreen();
        // First round: a mobile number that does not belong to the account. The phone must show
        // the mismatch toast, and no picture-code row is written.
        enterInput(reset, "inputUserCode", "dv0001");
        enterInput(reset, "inputMobile", "13900000000");
        AppHost.tap(reset, "btnSubmit");
        assertTrue(host.idleUntil(() -> toastSays("账号与手机号不匹配"), 10000));
        assertNull("a mobile not the account's gets no picture", last(host, "picCodes"));
        assertFalse(shown(reset, "inputImageCode"));

        // The account's own mobile gets past the first step, and the picture-code field appears.
        enterInput(reset, "inputMobile", "13800000001");
        AppHost.tap(reset, "btnSubmit");
        assertTrue(host.idleUntil(() -> shown(reset, "inputImageCode"), 10000));
        // Remembers the uuid of the first picture so the test can tell later that a new picture
        // was fetched.
        String first = Json.str(last(host, "picCodes"), "uuid");
        // Picks a code that surely differs from the real one: if the server's code is "0000" the
        // test types "1111", otherwise "0000".
        String wrong = lastCode(host, "picCodes").equals("0000") ? "1111" : "0000";
        enterInput(reset, "inputImageCode", wrong);
        AppHost.tap(reset, "btnSubmit");
        ResetPasswordActivity screen = (ResetPasswordActivity) reset;
        // The refusal shows as a new picture: the view model's captchaImage must move off the
        // first uuid and equal the uuid of the newest picCodes row.
        assertTrue("a wrong picture code brings a new picture", host.idleUntil(() ->
                !first.equals(screen.getViewModel().captchaImage)
                        && screen.getViewModel().captchaImage.equals(Json.str(last(host, "picCodes"), "uuid")), 10000));
        assertFalse(shown(reset, "inputMobileCode"));

        // The real picture code, read from the server's table, opens the SMS step.
        enterInput(reset, "inputImageCode", lastCode(host, "picCodes"));
        AppHost.tap(reset, "btnSubmit");
        assertTrue(host.idleUntil(() -> shown(reset, "inputMobileCode"), 10000));
        AppHost.tap(reset, "tvSendCode");
        // Waits for both the stored SMS row and the success toast, so the code read next is the
        // one just sent.
        assertTrue(host.idleUntil(() -> lastCode(host, "smsCodes") != null && toastSays("发送短信验证码成功"), 10000));
        String sms = lastCode(host, "smsCodes");
        // The same trick for the six-digit SMS code: "000000" unless that is the real one, in
        // which case "111111".
        enterInput(reset, "inputMobileCode", sms.equals("000000") ? "111111" : "000000");
        enterInput(reset, "inputPassword", "Reset#2027");
        AppHost.tap(reset, "btnSubmit");
        assertTrue("the refusal is shown", host.idleUntil(() -> toastSays("短信验证码错误"), 10000));
        assertFalse("no reset-done dialog", shown(reset, "tv_confirm"));
        assertFalse(reset.isFinishing());
        // The stored password still equals the seeded one, so the refused code changed nothing on
        // the server.
        assertEquals("Survey#2026", Json.str(host.server.store().user("dv0001"), "passWord"));

        // With the right SMS code but a too-short password, the refusal must come from the phone's
        // own check.
        enterInput(reset, "inputPassword", "short");
        enterInput(reset, "inputMobileCode", sms);
        AppHost.tap(reset, "btnSubmit");
        // Checked at once, without waiting on the host, so the toast must appear in the tap
        // itself, before any request could answer.
        assertTrue("a weak new password is refused on the phone", toastSays("密码不符合安全要求"));
    }

    /**
     * Checks the settings gate on this build, then the settings screen's address check and the
     * save.
     */
    @Test
    public void serverSettingsAreGatedToNonReleaseBuildsAndCheckTheAddresses() {
        Activity login = loginScreen(host);
        // Typing the settings code into the user field opens nothing on this build; follow gives
        // up after one second and returns null.
        AppHost.enter(login, "etUserCode", "524524524524");
        assertNull("the test host is a release build: the code opens nothing", host.follow(login, 1000));

        // Started as LoginUrlSettingHandler starts it on other builds.
        Activity settings = host.start(new Intent(login, UrlSettingActivity.class), UrlSettingActivity.class);
        // The field starts with the host server's address, which shows the screen reads the
        // address the app currently uses.
        EditText base = (EditText) AppHost.find(settings, "etBaseUrl");
        assertEquals(host.server.baseUrl(), base.getText().toString());
        // A non-http address is refused with a format toast, and the screen stays open.
        base.setText("ftp://example.invalid/");
        AppHost.tap(settings, "btnSaveUrl");
        assertTrue(toastSays("地址格式不正确"));
        assertFalse(settings.isFinishing());

        // A well-formed http address is saved, the screen closes, and ApiManager reports it under
        // the key "base".
        base.setText("http://10.0.2.2:8089/");
        AppHost.tap(settings, "btnSaveUrl");
        assertTrue(settings.isFinishing());
        assertEquals("http://10.0.2.2:8089/", ApiManager.INSTANCE.getServerUrl("base"));
        // Writes the host server's address back under "base" in the url_setting store, so the app
        // points at the test server again.
        SpUtils.getSp("url_setting").put("base", host.server.baseUrl(), true);
    }

    @Test
    public void weChatDeclinedOrBoundWithAWrongPasswordLogsNobodyIn() throws Exception {
        Activity login = loginScreen(host);
        // A declined authorization still passes through WXEntryActivity, which must finish by
        // itself.
        WeChatApp.deny(login);
        Activity entry = host.follow(login, 5000);
        assertEquals(WXEntryActivity.class, entry.getClass());
        assertTrue(host.idleUntil(entry::isFinishing, 5000));
        // After the entry screen closes, nothing else starts within one and a half seconds.
        assertNull("a declined login opens nothing", host.follow(login, 1500));

        // An authorized but unbound open id: the first follow takes the entry screen, the second
        // waits up to fifteen seconds for the binding screen.
        WeChatApp.authorize(login, "wx-openid-other");
        host.follow(login, 5000);
        Activity binding = host.follow(login, 15000);
        assertEquals(WXBindingActivity.class, binding.getClass());
        AppHost.enter(binding, "etBindUserCode", "dv0003");
        AppHost.enter(binding, "etBindPassword", "Wrong#2027");
        AppHost.tap(binding, "btnBinding");
        // A wrong password is refused with a toast, and the binding screen stays open.
        assertTrue(host.idleUntil(() -> toastSays("账号或密码错误"), 10000));
        assertFalse(binding.isFinishing());
        // The account's stored open id stays empty, so no binding was written.
        assertEquals("", Json.str(host.server.store().user("dv0003"), "surveyorWechatOpenId"));
    }

    @Test
    public void dataBoardIsRefusedToAssistants() {
        // dv0002 is an assistant (assistFlag "1"): the login marks the phone survey_helper.
        Activity main = meTab(host, logIn(host, loginScreen(host), "dv0002", "Assist#2026", false));
        // The assistant's tap is refused with a toast, and no board screen starts within a second.
        AppHost.tap(main, "btnMyPerformance");
        assertTrue(toastSays("您没有查看数据看板的权限"));
        assertNull(host.follow(main, 1000));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        Activity main = meTab(host, logIn(host, loginScreen(host), "dv0001", "Survey#2026", false));
        AppHost.tap(main, "btnFeedback");
        Activity feedback = host.follow(main, 5000);
        assertEquals(FeedBackActivity.class, feedback.getClass());
        // Submitting with nothing typed must be refused on the phone with a prompt toast.
        AppHost.tap(feedback, "btnSummit");
        assertTrue(toastSays("请输入反馈意见"));
        // Waits a full second with a condition that is never true, so a request sent by mistake
        // would have time to reach the server before the check below.
        host.idleUntil(() -> false, 1000);
        // The feedbacks table has no row, so nothing was sent.
        assertNull(last(host, "feedbacks"));
        assertNotNull(feedback);
    }
}
