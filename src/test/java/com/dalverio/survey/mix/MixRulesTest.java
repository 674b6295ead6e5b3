/*
 * Tests the lookups and the clause list under 综合查询. Each lookup gets one wrong input at a time and
 * must show the app's toast for it; then it gets a right input and the test checks the rows it
 * lists. Within a test the home screen is opened once, and every lookup starts from it through
 * lookup. submit taps a button and waits for a toast, and listed counts the rows.
 */
package com.dalverio.survey.mix;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The combined query's input checks (each failure shows the app's own message and sends nothing),
 * what each lookup finds in the server's records, and the clause name filter.
 */
@RunWith(RobolectricTestRunner.class)
public class MixRulesTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Set by the first lookup in a test. JUnit makes a new instance for each test, so each test
     * opens 综合查询 once.
     */
    private Activity home;

    /** Opens 综合查询 from the home tile (once) and then the entry's lookup screen. */
    private Activity lookup(String entry) {
        if (home == null) {
            home = MixSteps.open(host, "综合查询");
        }
        AppHost.tap(home, entry);
        Activity screen = host.follow(home, 3000);
        assertTrue(entry + " opens its screen", screen != null);
        return screen;
    }

    private void submit(Activity a, String button, String expected) {
        // The check passes only if the expected toast appears after the tap.
        UiSteps.tapLater(host, a, button);
        UiSteps.expectToast(host, expected);
    }

    private void listed(Activity a, int count) {
        // The screen's text is the failure message, so a wrong count shows what was actually
        // listed.
        assertEquals(AppHost.screen(a), count, MixSteps.rows(host, a));
    }

    @Test
    public void aPolicyIsShownOnlyForItsNumberTheInsuredsValidIdNumberAndName() {
        Activity policy = lookup("mixPolicy");
        // This number has 21 characters, one short of a full policy number, so the number check
        // fails first.
        AppHost.enter(policy, "etPolicyNo", "PDBV20263201000000001");
        submit(policy, "btnSubmit", "请输入正确的保单号！");
        // With a 22-character number accepted, the next field checked is the ID number.
        AppHost.enter(policy, "etPolicyNo", "PDBV202632010000000001");
        // the last digit is not the check digit of the first 17
        AppHost.enter(policy, "etIdNumber", "320101197503120039");
        submit(policy, "btnSubmit", "请输入正确的证件号！");
        AppHost.enter(policy, "etIdNumber", "320101197503120038");
        // An empty insured name gets its own message before anything is sent.
        submit(policy, "btnSubmit", "请输入的被保险人姓名！");
        AppHost.enter(policy, "etInsuredName", "钱秀英");
        // A valid name that is not this policy's insured passes every check but finds nothing.
        submit(policy, "btnSubmit", "未查询到相关信息");
        AppHost.enter(policy, "etInsuredName", "赵永年");
        UiSteps.tapLater(host, policy, "btnSubmit");
        listed(policy, 1);
        String screen = AppHost.screen(policy);
        assertTrue(screen, screen.contains("能繁母猪养殖保险") && screen.contains("2026-01-01 至 2026-12-31") && screen.contains("30 头"));
    }

    @Test
    public void earTagsAndClaimsAreFoundByTheirOwnNumberOrByAFullPolicyNumber() {
        Activity ear = lookup("mixEar");
        submit(ear, "tvSubmit", "请输入电子耳标号！");
        // Switches the query type from ear tag to policy number through the type list.
        AppHost.tap(ear, "tvQueryType");
        host.idleUntil(() -> UiSteps.findText(ear, "保单号") != null, 3000);
        UiSteps.tapText(ear, "保单号");
        // Waits until the type label reads 保单号, so the policy-length rule applies to the next
        // submit.
        host.idleUntil(() -> "保单号".contentEquals(((android.widget.TextView) AppHost.find(ear, "tvQueryType")).getText()), 3000);
        AppHost.enter(ear, "etQueryValue", "PDBV20263201000000001");
        // 21 characters, against the 22 that are required.
        submit(ear, "tvSubmit", "请输入完整的22位保单号！");
        AppHost.enter(ear, "etQueryValue", "PDBV202632010000000001");
        UiSteps.tapLater(host, ear, "tvSubmit");
        // Both tags of this policy are listed.
        listed(ear, 2);
        String screen = AppHost.screen(ear);
        assertTrue(screen, screen.contains("[320101000031]") && screen.contains("已出险理赔") && screen.contains("关联保单"));
        assertFalse("a tag of no policy is not listed: " + screen, screen.contains("320101000033"));
        // Closes the ear tag screen before the claim lookup is started from the same home screen.
        ear.finish();

        Activity regist = lookup("mixRegist");
        // This number has 20 characters, but a claim number needs 21.
        AppHost.enter(regist, "etQueryValue", "RDBV2026320100000001");
        submit(regist, "tvSubmit", "请输入完整的21位报案号！");
        AppHost.enter(regist, "etQueryValue", "RDBV20263201000000002");
        UiSteps.tapLater(host, regist, "tvSubmit");
        listed(regist, 1);
        screen = AppHost.screen(regist);
        assertTrue(screen, screen.contains("钱秀英") && screen.contains("已支付") && screen.contains("12 亩"));
        // Only claim 0002 is listed, not its neighbour 0001.
        assertFalse(screen, screen.contains("RDBV20263201000000001"));
    }

    @Test
    public void clausesAreNarrowedToTheNamesHoldingEveryTypedCharacter() {
        Activity clauses = lookup("mixClause");
        // All four clauses are listed before any search is made.
        listed(clauses, 4);
        assertTrue(AppHost.screen(clauses).contains("水稻种植保险条款（2026版）"));
        // 猪险 is not a contiguous pair in either pig clause's name, yet both names are kept,
        // because each typed character only has to occur somewhere in the name.
        AppHost.enter(clauses, "etSearch", "猪险");
        AppHost.tap(clauses, "tvSearch");
        // The forest clause vanishing shows that the filtered list has replaced the full one.
        host.idleUntil(() -> UiSteps.findText(clauses, "公益林保险条款（2025版）") == null, 5000);
        String screen = AppHost.screen(clauses);
        assertTrue(screen, screen.contains("能繁母猪养殖保险条款（2026版）") && screen.contains("育肥猪养殖保险条款（2025版）"));
        assertFalse(screen, screen.contains("水稻") || screen.contains("公益林"));
    }
}
