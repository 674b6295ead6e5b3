/*
 * Robolectric tests that log in through the real login screen before each test and then drive the
 * survey of one seeded task, asserting what the screens show, which intents they send and which
 * messages stop the user. Most tests reach the survey through SurveySteps, the way the task detail
 * starts it; openSurvey instead builds the survey's intent by hand after loading the collection
 * rules itself, so a test can pick the case type and the farmer's phone. The expected values, such
 * as the policy number, the reported quantity of 3 and the farmer's uploaded photo, come from the
 * server's seeded data for this task. Each test instance has its own AppHost, closed after the
 * test.
 */
package com.dalverio.survey.survey;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.dalverio.survey.ui.view.dialog.ChooseDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.api.Networks;
import app.repository.async.LocalCollectContinuation;
import kotlinx.coroutines.Dispatchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The on-site survey of the seeded task R32010000000001 (risk 3101, case type 1, not itemised):
 * the loss step and the photo step, through the real screens and the stand-in server, up to the
 * preview; and the checks of the steps that keep the user on a step.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyStepsTest {
    /**
     * Every test works on this one task, and the values asserted below, such as policy
     * P32010000000501 and risk 3101, belong to it.
     */
    private static final String REGIST_NO = "R32010000000001";

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host, closed in
     * tearDown.
     */
    private final AppHost host = new AppHost();

    private Activity main;

    @Before
    public void logIn() {
        // The app starts at its launch screen; follow waits up to 15 seconds for the screen it
        // moves on to, the login.
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        main = host.follow(login, 15000);
        // A failed login stops the test here rather than in a later step that needs the main
        // screen.
        assertEquals(MainActivity.class, main.getClass());
    }

    @After
    public void tearDown() {
        // Closing the host after each test keeps the next test from meeting screens this one left
        // open.
        host.close();
    }

    /**
     * Creates or overwrites the file; an IOException becomes an AssertionError, so callers need no
     * throws clause.
     */
    private static void write(File file, String json) {
        try {
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The case's collection rules as the app loads them (from the server, then kept on the device). */
    @SuppressWarnings("unchecked")
    private CollectResponse loadCollect() {
        // The same continuation the app uses is started on the IO dispatcher; the cast through
        // LiveData<?> turns the untyped result into the Result type read below.
        LiveData<kotlin.Result<Object>> collect = (LiveData<kotlin.Result<Object>>) (LiveData<?>)
                Networks.fire(Dispatchers.getIO(), new LocalCollectContinuation(REGIST_NO, null));
        // A do-nothing observer keeps the LiveData active; a LiveData with no observer need not
        // produce a value.
        collect.observeForever(r -> { });
        host.idleUntil(() -> collect.getValue() != null, 10000);
        Object value = jc.g_2.value(collect.getValue());
        // The value is printed in the message, so a failed load shows what came back in place of
        // the rules.
        assertTrue("collection rules: " + value, value instanceof CollectResponse);
        return (CollectResponse) value;
    }

    /**
     * SurveyActivity with the intent StartSurveyAction builds for the task in the mode: the farmer's
     * phone as the task detail found it ("" when no farmer was found).
     */
    private SurveyActivity openSurvey(String caseType, String farmerPhone) {
        // The detail is opened first, as the app would, so the case and policy it keeps on the
        // phone are there for the survey to read.
        openDetail();
        CollectResponse collect = loadCollect();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SurveyActivity.class);
        intent.putExtra("caseType", caseType);
        intent.putExtra("registNo", REGIST_NO);
        // The claim flags come from the rules just loaded, as they would from the detail.
        intent.putExtra("ifClaim", collect.getIfClaimList());
        intent.putExtra("farmerId", "");
        // An empty phone is the case where the detail found no farmer; the call button then only
        // shows a message.
        intent.putExtra("phoneNumber", farmerPhone);
        SurveyActivity survey = host.start(intent, SurveyActivity.class);
        // Also waits for the policy data, so the step checks run with the policy loaded; a timeout
        // is not asserted here and shows up in later checks.
        host.idleUntil(() -> AppHost.screen(survey).contains("示例县示例镇示例村") && survey.getViewModel().policyInfo.getValue() != null, 10000);
        return survey;
    }

    private int page(SurveyActivity survey) {
        // Index 0 is the loss step, 1 the photo step.
        return ((ViewPager) survey.binding.viewPager).getCurrentItem();
    }

    private TaskDetailActivity openDetail() {
        return SurveySteps.openDetail(host, main, REGIST_NO);
    }

    private void next(SurveyActivity survey) {
        SurveySteps.next(host, survey);
    }

    @Test
    public void lossAndPhotoStepsLeadToThePreview() {
        SurveyActivity survey = SurveySteps.startSurvey(host, openDetail());
        // Two fragments: index 0 the loss step, index 1 the photo step.
        assertEquals("a claim that is not itemised has the loss and photo steps", 2, survey.fragments.size());
        assertEquals("the task's mode by name", "现场查勘", ((android.widget.TextView) AppHost.find(survey, "survey1CkxzTv")).getText().toString());
        // The damage reason: the reported one first, another one chosen from the task's reasons.
        assertTrue(AppHost.screen(survey), AppHost.screen(survey).contains("疾病"));
        AppHost.tap(survey, "survey1DamageReasonLl");
        Survey1Fragment lossStep = (Survey1Fragment) survey.fragments.get(0);
        // The reason dialog lives in the loss step's child fragment manager, not the activity's,
        // so it is looked up there.
        host.idleUntil(() -> lossStep.getChildFragmentManager().findFragmentByTag("chooseDamageReason") != null, 5000);
        ChooseDialogFragment reasons = (ChooseDialogFragment) lossStep.getChildFragmentManager().findFragmentByTag("chooseDamageReason");
        RecyclerView options = (RecyclerView) reasons.requireView().findViewById(R.id.chooseDialogRv);
        // The task offers two reasons; the one at index 1 is the one not reported, so choosing it
        // must change what the row shows.
        host.idleUntil(() -> options.getChildCount() == 2, 5000);
        options.getChildAt(1).performClick();
        // Waits until the dialog is gone or no longer showing, so the screen is read after the
        // choice has been applied.
        host.idleUntil(() -> reasons.getDialog() == null || !reasons.getDialog().isShowing(), 5000);
        assertTrue(AppHost.screen(survey), AppHost.screen(survey).contains("自然灾害"));
        SurveySteps.fillLossStep(survey);
        next(survey);
        // A filled loss step moves the pager from 0 to 1.
        assertEquals(1, page(survey));

        SurveySteps.scenePhoto(host, (Survey3Fragment) survey.fragments.get(1), REGIST_NO);
        next(survey);
        Activity preview = host.follow(survey, 5000);
        assertNotNull("the last step opens the preview", preview);
        assertEquals(PreviewActivity.class, preview.getClass());
        Intent sent = preview.getIntent();
        // The preview receives the task's policy, case number, risk and case type as extras.
        assertEquals("P32010000000501", sent.getStringExtra("policyNo"));
        assertEquals(REGIST_NO, sent.getStringExtra("registNo"));
        assertEquals("3101", sent.getStringExtra("riskCode"));
        assertEquals("1", sent.getStringExtra("caseType"));
    }

    @Test
    public void lossQuantityIsCappedAtTheReportedQuantity() {
        SurveyActivity survey = SurveySteps.startSurvey(host, openDetail());
        AppHost.enter(survey, "survey1LossquantityEt", "9");
        // Entering 9, above the reported 3, puts the field back to 3, shown as 3.0; the next
        // entry, 2, within the cap, stays as typed.
        assertEquals("above the reported 3 the field falls back to it", "3.0", ((android.widget.TextView) AppHost.find(survey, "survey1LossquantityEt")).getText().toString());
        AppHost.enter(survey, "survey1LossquantityEt", "2");
        assertEquals("2", ((android.widget.TextView) AppHost.find(survey, "survey1LossquantityEt")).getText().toString());
    }

    @Test
    public void eachStepKeepsTheUserUntilItIsComplete() {
        // Case type 1 and an empty phone: the mode of the on-site survey, with no farmer found.
        SurveyActivity survey = openSurvey("1", "");
        // No farmer was found for the task: there is nobody to call.
        AppHost.tap(survey, "surveyCall");
        host.idleUntil(() -> AppHost.lastToast() != null, 2000);
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("未查询到该农户"));
        // The photo step is the last one: Next there checks the loss step first.
        ((ViewPager) survey.binding.viewPager).setCurrentItem(1);
        next(survey);
        assertEquals("an empty loss step sends the user back to it", 0, page(survey));
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("请输入估损金额"));

        SurveySteps.fillLossStep(survey);
        // Outside the insurance liability the reason is required.
        ((RadioButton) AppHost.find(survey, "survey1IsBxzrRb2")).setChecked(true);
        ((ViewPager) survey.binding.viewPager).setCurrentItem(1);
        // Outside liability, with no reason given, Next returns to the loss step, index 0.
        next(survey);
        assertEquals(0, page(survey));
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("请输入不属于保险责任原因"));

        ((RadioButton) AppHost.find(survey, "survey1IsBxzrRb1")).setChecked(true);

        ((ViewPager) survey.binding.viewPager).setCurrentItem(1);
        // With the loss step complete, only the missing scene photo stops Next.
        next(survey);
        assertEquals("without a scene photo the photo step stays", 1, page(survey));
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("请至少拍摄一张现场照片"));
        // No activity within 500 ms: the preview was not opened.
        assertNull(host.follow(survey, 500));
    }

    @Test
    public void selfSurveyShowsTheFarmersPhotosAndSendsTheFarmerTheLink() {
        // Case type 9 with a known phone: the farmer's own survey, where the link is sent to that
        // phone.
        SurveyActivity survey = openSurvey("9", "13900000001");
        SurveySteps.fillLossStep(survey);
        next(survey);
        // The photo the farmer uploaded for the case is listed (no photo is required here).
        Survey3Fragment photos = (Survey3Fragment) survey.fragments.get(1);
        // Exactly one entry: the farmer's upload, with no add tile listed in this mode.
        host.idleUntil(() -> photos.adapter1.getData().size() == 1, 10000);
        assertEquals(REGIST_NO + "_self_1.jpg", photos.adapter1.getData().get(0).getPicName());

        next(survey);
        // Next on the photo step asks for confirmation before telling the farmer.
        host.idleUntil(() -> AppHost.find(survey, "tv_confirm") != null, 5000);
        assertTrue(AppHost.screen(survey), AppHost.screen(survey).contains("告知农户"));
        AppHost.tap(survey, "tv_confirm");
        // Told: the server keeps the survey and hands out its link, sent by text message.
        host.idleUntil(() -> AppHost.screen(survey).contains("短信发送"), 10000);
        // The second confirmation sends the text message once the server's answer is on screen.
        AppHost.tap(survey, "tv_confirm");
        // Robolectric records the started intent instead of opening a text app; it is read back
        // here.
        Intent sms = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull("a text message to the farmer", sms);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The intent is addressed to the farmer's phone given in openSurvey.
        assertEquals("smsto:13900000001", sms.getData().toString());
        String text = sms.getStringExtra("sms_body");
        // The body must carry the farmer's name, the case number and the self-survey link with its
        // token.
        assertTrue(text, text.contains("刘长福") && text.contains(REGIST_NO) && text.contains("https://self.example/survey?token="));
    }

    /** The views of a form row (PubItemView) and their descendants. */
    private static java.util.List<android.view.View> descendants(android.view.View v) {
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        all.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                all.addAll(descendants(g.getChildAt(i)));
            }
        }
        return all;
    }

    @Test
    public void damageRowShowsTheRulesItemsAndTakesAChosenOption() {
        // The detail runs first, so the case's data is on the phone before the rules are loaded.
        openDetail();
        CollectResponse collect = loadCollect();
        // The household's file, as the household package unpacks it: the case's folder under the surveyor's.
        File householdDir = new File(new File(SurveyFilePaths.getHouseDir(), "dv0001"), REGIST_NO);
        householdDir.mkdirs();
        // One household, F0001, with no rows in its body yet, so the new row starts from an empty
        // list.
        write(new File(householdDir, "F0001.json"), "{\"returnCode\":\"0000\",\"returnDesc\":\"\",\"data\":{\"itemVerNo\":\"1.0\","
                + "\"jsVerNo\":\"1.0\",\"showItem\":[],\"agriList\":[{\"head\":{\"familyNo\":\"F0001\",\"familyName\":\"刘长福\"},"
                + "\"pubItems\":{},\"body\":[]}]}}");
        // The intent Survey4Fragment builds for a new row of the household.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AddDsActivity.class);
        intent.putExtra("regisNo", REGIST_NO);
        intent.putExtra("policyNo", REGIST_NO);
        intent.putExtra("familyNo", "F0001");
        intent.putExtra("familyName", "刘长福");
        intent.putExtra("collect", collect);
        intent.putExtra("houseFileName", "F0001.json");
        intent.putExtra("public", "{}");
        intent.putExtra("isAdd", true);
        intent.putExtra("caseType", "");
        // The free pig numbers and the most allowed (3), passed as the household screen would; the
        // row must take pid 1.
        intent.putExtra("pids", new String[]{"1", "2", "3"});
        intent.putExtra("position", 0);
        intent.putExtra("most", 3);
        intent.putExtra("riskCode", "3101");
        intent.putExtra("riskName", "能繁母猪养殖保险");
        intent.putExtra("handleUnitCode", "3201");
        intent.putExtra("damageName", "疾病");
        intent.putExtra("damageAddress", "示例县示例镇示例村");
        intent.putExtra("damageStrDate", "");
        intent.putExtra("dsPosition", 0);
        AddDsActivity row = host.start(intent, AddDsActivity.class);
        // The death reason label appears only once the form has been built from the rules.
        host.idleUntil(() -> AppHost.screen(row).contains("死亡原因"), 10000);
        String screen = AppHost.screen(row);
        assertTrue(screen, screen.contains("耳标号") && screen.contains("损失数量（头）") && screen.contains("更多"));
        assertEquals("a new row takes the first free pig number", "1", row.getViewModel().getPid());
        // The case's form script is fetched for the row's check.
        host.idleUntil(() -> SurveyFilePaths.getDecoderFile(REGIST_NO).isFile(), 10000);
        assertTrue(SurveyFilePaths.getDecoderFile(REGIST_NO).isFile());

        // The public items fold out.
        AppHost.tap(row, "addDsMore");
        host.idleUntil(() -> AppHost.screen(row).contains("无害化处理方式"), 3000);
        // Once the public items are open, the toggle reads 隐藏.
        assertTrue(AppHost.screen(row), AppHost.screen(row).contains("隐藏"));

        // An option item: its arrow opens the options of the rules, the chosen one fills the row.
        app.survey.item.PubItemView reason = null;
        // Only vg1 is searched; if several items share the code, the last found wins.
        for (android.view.View v : descendants(row.getBinding().vg1)) {
            if (v instanceof app.survey.item.PubItemView
                    && "deathReason".equals(((app.survey.item.PubItemView) v).item.getItemCode())) {
                reason = (app.survey.item.PubItemView) v;
            }
        }
        assertNotNull(reason);
        // Clicking every image view in the item reaches the arrow wherever it sits.
        for (android.view.View v : descendants(reason)) {
            if (v instanceof androidx.appcompat.widget.AppCompatImageView) {
                v.performClick();
            }
        }
        // This dialog is tagged with the item's code and added to the activity's fragment manager,
        // unlike the reason dialog of the loss step.
        host.idleUntil(() -> row.getSupportFragmentManager().findFragmentByTag("deathReason") != null, 5000);
        ChooseDialogFragment options = (ChooseDialogFragment) row.getSupportFragmentManager().findFragmentByTag("deathReason");
        RecyclerView list = (RecyclerView) options.requireView().findViewById(R.id.chooseDialogRv);
        // Three options load from the rules; the third, at index 2, must fill the row with 意外事故.
        host.idleUntil(() -> list.getChildCount() == 3, 5000);
        list.getChildAt(2).performClick();
        host.idleUntil(() -> AppHost.screen(row).contains("意外事故"), 3000);
        assertTrue(AppHost.screen(row), AppHost.screen(row).contains("意外事故"));
    }
}
