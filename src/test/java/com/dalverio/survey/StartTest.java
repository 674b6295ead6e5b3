/*
 * Four Robolectric tests of the start: through launch and login, with the server's answers. Each
 * test gets a fresh AppHost, because JUnit creates a new instance per test, and tearDown closes
 * it. tearDown also clears the clock offset property, so one test's skew cannot reach the next.
 * The login helper launches, follows to LoginActivity, types and taps without waiting; the
 * caller's follow or idle is what lets the server's answer arrive.
 */
package com.dalverio.survey;

import android.app.Activity;

import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: launch, log in, main screen, through the real screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // An @After method runs even when the test's assertions failed, so the property never
        // outlives its test.
        System.clearProperty("stub.clockOffsetMillis");
        host.close();
    }

    /**
     * Returns the login screen right after the tap. The login's outcome shows only during the
     * caller's later follow or idle.
     */
    private Activity login(String user, String password) {
        Activity launch = host.launch(LaunchActivity.class);
        Activity login = host.follow(launch, 15000);
        assertNotNull("launch routes on", login);
        assertEquals(LoginActivity.class, login.getClass());
        AppHost.enter(login, "etUserCode", user);
        AppHost.enter(login, "etPassword", password);
        AppHost.tap(login, "btnLogin");
        return login;
    }

    @Test
    public void launchWithoutSavedLoginLeadsToLoginThenMainScreen() {
        Activity login = login("dv0001", "Survey#2026");
        Activity main = host.follow(login, 15000);
        assertNotNull("a good password opens the main screen", main);
        assertEquals(MainActivity.class, main.getClass());
        // Waits until the main screen shows the text, at most 5 s. On failure the assertion
        // message is the screen's dump.
        host.idleUntil(() -> AppHost.screen(main).contains("水印相机"), 5000);
        String screen = AppHost.screen(main);
        assertTrue(screen, screen.contains("水印相机"));
    }

    @Test
    public void rememberedLoginLogsInAgainAndOpensTheMainScreen() {
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        ((android.widget.CheckBox) AppHost.find(login, "cbRememberPassword")).setChecked(true);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        assertEquals(MainActivity.class, host.follow(login, 15000).getClass());
        // A second launch in the same host. Reaching MainActivity directly shows the remembered
        // login persisted within this test.
        Activity launch = host.launch(LaunchActivity.class);
        Activity next = host.follow(launch, 15000);
        assertNotNull("a remembered login routes on", next);
        assertEquals(MainActivity.class, next.getClass());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        Activity login = login("dv0001", "Wrong#2026");
        // Waits for any toast at all. The assertion then checks its text.
        host.idleUntil(() -> AppHost.lastToast() != null, 10000);
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("账号或密码错误"));
        // A follow that returns null within 2 s means the login screen asked for no other screen.
        assertNull(host.follow(login, 2000));
    }

    @Test
    public void phoneClockFarFromServerTimeBlocksEntry() {
        // A 600000 ms (ten-minute) offset is set before the launch, so it is in place for the
        // first server exchange.
        System.setProperty("stub.clockOffsetMillis", String.valueOf(10 * 60 * 1000));
        Activity launch = host.launch(LaunchActivity.class);
        assertNull("no screen after a clock-skew refusal", host.follow(launch, 5000));
        assertTrue(AppHost.screen(launch), AppHost.screen(launch).contains("手机时间错误"));
    }
}
