/*
 * Drives the seeded itemised-claim task through the survey screen under Robolectric, as a
 * logged-in user would. openSurvey logs in and can first cache a province's bank package from the
 * Me tab. It then opens the task detail and retries the start button until the survey activity is
 * requested. The survey holds four step fragments in a ViewPager, and tapping Next on the last
 * page checks the steps in order, returning to the first one that fails with a toast. Damage rows
 * are added in AddDsActivity: its save runs the case's form script in a WebView, and its result
 * has to be handed back to the survey by hand. The final test switches the task to a remote mode
 * and checks that a deleted photo stays deleted on the server.
 */
package com.dalverio.survey.survey;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.devices.WebEngine;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import com.dalverio.survey.ui.components.task.survey.Survey4Fragment;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.dalverio.base.utils.SurveyFilePaths;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static com.dalverio.survey.survey.SurveySteps.chooseOption;
import static com.dalverio.survey.survey.SurveySteps.choose;
import static com.dalverio.survey.survey.SurveySteps.dialog;
import static com.dalverio.survey.survey.SurveySteps.findAll;
import static com.dalverio.survey.survey.SurveySteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The on-site survey of the seeded claim-list task R32010000000014 (risk 3201, ifClaimList "01"):
 * opened from its task detail, the loss step, the household step (household chosen from the
 * downloaded package, account type, typed bank account and ID), the photo step and the collection
 * items with a damage row (ear tag) added through AddDsActivity, up to the preview; and the checks
 * these steps make.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimListSurveyTest {
    /**
     * The task number appears in the form script's page path and in the damage-row file path
     * checked below.
     */
    private static final String REGIST_NO = "R32010000000014";

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * The variant without a cached bank package.
     */
    private SurveyActivity openSurvey() {
        return openSurvey(null);
    }

    /**
     * Logs in, keeps the province's bank package for offline use when one is given (the Me tab's
     * offline data), opens the task's detail as the task list does and taps the start button.
     */
    private SurveyActivity openSurvey(String bankProvince) {
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        Activity main = host.follow(login, 15000);
        assertEquals(MainActivity.class, main.getClass());
        // The bank package is cached only when a province is named, because only the bank selects
        // of the first test read it.
        if (bankProvince != null) {
            AppHost.tap(main, "tabMe");
            host.idleUntil(() -> AppHost.find(main, "btnOfflineData") != null && AppHost.find(main, "btnOfflineData").isShown(), 5000);
            AppHost.tap(main, "btnOfflineData");
            Activity data = host.follow(main, 5000);
            host.idleUntil(() -> AppHost.screen(data).contains(bankProvince), 10000);
            // The province appears as a list row; tapText clicks that row rather than the bare
            // label.
            assertTrue(tapText(data.getWindow().getDecorView(), bankProvince));
            // Caching is confirmed by a toast that starts with the province name.
            assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains(bankProvince + "的银行分行信息缓存成功"), 10000));
        }
        // The detail is started directly with the registNo extra, the same way the task list opens
        // it.
        Intent open = new Intent(main, TaskDetailActivity.class);
        open.putExtra("registNo", REGIST_NO);
        TaskDetailActivity detail = host.start(open, TaskDetailActivity.class);
        assertTrue(AppHost.screen(detail), host.idleUntil(() -> AppHost.screen(detail).contains("育肥猪养殖保险"), 15000));
        // The start button waits for the household package and the form script of an itemised claim.
        Intent[] next = new Intent[1];
        // Each round waits 600 ms (past the button's click interval), taps start, idles 100 ms and
        // checks for a started activity; the button does nothing until the household package and
        // form script are ready, so rounds repeat for up to 15 seconds.
        host.idleUntil(() -> {
            host.idleUntil(() -> false, 600);
            AppHost.tap(detail, "btnStartSurvey");
            host.idleUntil(() -> false, 100);
            return (next[0] = shadowOf(detail).getNextStartedActivity()) != null;
        }, 15000);
        assertNotNull("the start button opens the survey: " + AppHost.lastToast(), next[0]);
        assertEquals(SurveyActivity.class.getName(), next[0].getComponent().getClassName());
        // ifClaim "01" marks the itemised claim, the case that has four steps.
        assertEquals("01", next[0].getStringExtra("ifClaim"));
        SurveyActivity survey = host.start(next[0], SurveyActivity.class);
        // The survey is ready once the task's address text is shown.
        host.idleUntil(() -> AppHost.screen(survey).contains("示例县示例镇示例村"), 10000);
        return survey;
    }

    private static int page(SurveyActivity survey) {
        // Zero-based step index: 0 loss, 1 household, 2 photo, 3 collection.
        return ((ViewPager) survey.binding.viewPager).getCurrentItem();
    }

    private void next(SurveyActivity survey) {
        AppHost.tap(survey, "surveyNext");
        // 700 ms lets the page change and any step check finish before the caller reads the page
        // or a toast.
        host.idleUntil(() -> false, 700);
    }

    /**
     * Ticks the loss item tagged "0201", types 1600 as the amount and picks the first choice of
     * both radio groups, enough for the loss step to pass.
     */
    private static void fillLossStep(SurveyActivity survey) {
        ((android.widget.CheckBox) survey.getWindow().getDecorView().findViewWithTag("0201")).setChecked(true);
        ((EditText) AppHost.find(survey, "survey1GsjeEt")).setText("1600");
        ((RadioButton) AppHost.find(survey, "survey1IsBxzrRb1")).setChecked(true);
        ((RadioButton) AppHost.find(survey, "survey1spzlmcRb1")).setChecked(true);
    }

    /** Taps the text (in a list: its row). */
    private static boolean tapText(View v, String text) {
        // Hidden views and everything under them are skipped, so off-screen copies of the text are
        // never tapped.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View item = v;
            // Climbs until the parent is a RecyclerView; outside a list the climb ends at the
            // root, whose parent is no RecyclerView, so the TextView itself is clicked.
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            (item.getParent() instanceof RecyclerView ? item : v).performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The cast fails if the tagged view is not a TextView, and the result is null when no view has
     * the tag.
     */
    private static TextView tagged(View root, String tag) {
        return (TextView) root.findViewWithTag(tag);
    }

    /** Searches the household by the key and switches to it, confirming the warning. */
    private void chooseHousehold(SurveyActivity survey, Survey2Fragment household, String key, String name) {
        // Taps closer than the buttons' click interval count as one.
        host.idleUntil(() -> false, 600);
        ((EditText) household.requireView().findViewById(com.dalverio.survey.R.id.survey2SearchEt)).setText(key);
        // The search button opens the dialog tagged "houseSearch", and choose taps the row with
        // the household's name.
        household.requireView().findViewById(com.dalverio.survey.R.id.survey2SearchBtn).performClick();
        choose(host, dialog(host, household.getChildFragmentManager(), "houseSearch"), name);
        // Switching household asks for confirmation with a warning, which must be confirmed before
        // the form changes.
        host.idleUntil(() -> AppHost.find(survey, "tv_confirm") != null, 5000);
        assertTrue(AppHost.screen(survey), AppHost.screen(survey).contains("分户切换后"));
        AppHost.tap(survey, "tv_confirm");
        View form = (View) household.binding.first;
        // The name field showing the chosen household means its file has filled the form.
        host.idleUntil(() -> name.equals(tagged(form, "familyName").getText().toString()), 5000);
    }

    /** The collection-items step once its page (the case's form script) has loaded. */
    private Survey4Fragment openItemsStep(SurveyActivity survey) {
        // Index 3 is the collection step of the four-step survey.
        Survey4Fragment items = (Survey4Fragment) survey.fragments.get(3);
        host.idleUntil(() -> items.adapter != null, 10000);
        assertNotNull("the household's file sets up the row list", items.adapter);
        // The page holding the case's form script has loaded (the web engine reports it to the page's client).
        android.webkit.WebView page = items.binding.jsWebView;
        ShadowWebView web = shadowOf(page);
        // The page path ends with the task number and decoder.html, so the form script of this
        // case is loaded.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().endsWith(REGIST_NO + "/decoder.html"));
        // finishLoad reports the finished load to the page's client, and it must return true for
        // the step to go on.
        assertTrue(WebEngine.finishLoad(page));
        // The step's result LiveData is set only after the script has run, so this wait means the
        // step is usable.
        host.idleUntil(() -> items.getSurveyViewModel().resultLiveData.getValue() != null, 5000);
        return items;
    }

    @Test
    public void householdBankIdAndEarTagRowLeadToThePreview() {
        SurveyActivity survey = openSurvey("江苏省");
        // The four steps are loss, household, photo and collection.
        assertEquals("an itemised claim has the loss, household, photo and collection steps", 4, survey.fragments.size());
        fillLossStep(survey);
        next(survey);
        assertEquals(1, page(survey));

        // The household: chosen from the downloaded package by name, its file fills the form.
        Survey2Fragment household = (Survey2Fragment) survey.fragments.get(1);
        View form = (View) household.binding.first;
        // The household form is inflated asynchronously; the ID field being present means it can
        // be filled.
        host.idleUntil(() -> tagged(form, "identifyNumber") != null, 5000);
        chooseHousehold(survey, household, "周德厚", "周德厚");
        // The phone and ID come from the chosen household's file, not from typing.
        assertEquals("13900000014", tagged(form, "familyphone").getText().toString());
        assertEquals("320101197205050014", tagged(form, "identifyNumber").getText().toString());
        // The account type from its options; the bank account and the ID typed in.
        form.findViewById(com.dalverio.survey.R.id.bankAccountTypeSelect).performClick();
        // Each select opens an options dialog under its own tag: "02-1" for the account type, and
        // "04-1" to "04-3" for province, city and branch.
        choose(host, dialog(host, household.getChildFragmentManager(), "02-1"), "银行卡");
        assertEquals("银行卡", tagged(form, "bankAccountType").getText().toString());
        // The bank: province, city and branch from the bank package kept on the device.
        form.findViewById(com.dalverio.survey.R.id.bankProvince).performClick();
        choose(host, dialog(host, household.getChildFragmentManager(), "04-1"), "江苏省");
        form.findViewById(com.dalverio.survey.R.id.bankCity).performClick();
        choose(host, dialog(host, household.getChildFragmentManager(), "04-2"), "南京市");
        form.findViewById(com.dalverio.survey.R.id.bankFun).performClick();
        choose(host, dialog(host, household.getChildFragmentManager(), "04-3"), "工商银行南京鼓楼支行");
        assertEquals("工商银行南京鼓楼支行", tagged(form, "bank").getText().toString());
        // The typed account and the new ID overwrite the file's values; collectFormJson must keep
        // them at the end.
        tagged(form, "bankAccount").setText("6222000000000000148");
        tagged(form, "identifyNumber").setText("320101197205050022");
        next(survey);
        assertEquals(2, page(survey));

        // scenePhoto completes the photo step before moving to the collection step.
        SurveySteps.scenePhoto(host, (Survey3Fragment) survey.fragments.get(2), REGIST_NO);
        next(survey);
        assertEquals(3, page(survey));

        // The collection items: the public item, then a damage row with its ear tag.
        Survey4Fragment items = openItemsStep(survey);
        assertEquals(View.VISIBLE, items.binding.addDsIv.getVisibility());
        // The public harmless-way item must be filled before a damage row can open, as the third
        // test shows.
        chooseOption(host, items.binding.survey4Ll, items.getChildFragmentManager(), "harmlessWay", "深埋");
        items.binding.addDsIv.performClick();
        Intent[] add = new Intent[1];
        host.idleUntil(() -> (add[0] = shadowOf(survey).getNextStartedActivity()) != null, 5000);
        assertNotNull("the add button opens a damage row", add[0]);
        // The add intent names the chosen household's file, H0001.json.
        assertEquals("H0001.json", add[0].getStringExtra("houseFileName"));
        AddDsActivity row = host.start(add[0], AddDsActivity.class);
        host.idleUntil(() -> AppHost.screen(row).contains("耳标号"), 10000);
        // vg1 holds the row's main fields; vg2 holds more fields that addDsMore reveals.
        View vg1 = row.getBinding().vg1;
        tagged(vg1, "earNo").setText("320101000014");
        tagged(vg1, "lossQuantity").setText("2");
        tagged(vg1, "unitAmount").setText("800");
        chooseOption(host, vg1, row.getSupportFragmentManager(), "deathReason", "疾病");
        // The harmless way may already carry the step's value; when it is empty it is chosen here
        // as well.
        if (tagged(row.getBinding().vg2, "harmlessWay").getText().length() == 0) {
            AppHost.tap(row, "addDsMore");
            chooseOption(host, row.getBinding().vg2, row.getSupportFragmentManager(), "harmlessWay", "深埋");
        }
        // the page with the case's form script, downloaded when the screen first opened
        host.idleUntil(() -> shadowOf((android.webkit.WebView) row.getToolbarBinding().inputB).getLastLoadedUrl() != null, 10000);
        AppHost.tap(row, "addDsSave");
        // Save sends a javascript:Check( call to the page; WebEngine.answer returns it so the
        // check can complete.
        assertTrue(String.valueOf(WebEngine.answer((android.webkit.WebView) row.getToolbarBinding().inputB)).startsWith("javascript:Check("));
        host.idleUntil(row::isFinishing, 5000);
        assertTrue("a checked row is saved and the screen closes", row.isFinishing());
        // The row's result goes back to the step, which lists the saved row.
        shadowOf(survey).receiveResult(add[0], shadowOf(row).getResultCode(), null);
        host.idleUntil(() -> items.adapter.getData().size() == 1, 5000);
        JsonObject saved = (JsonObject) items.adapter.getData().get(0);
        assertEquals("320101000014", saved.get("earNo").getAsString());
        assertEquals("1", saved.get("record").getAsString());
        // The amount matches quantity 2 times unit price 800, with two decimals; record is "1" for
        // the saved row.
        assertEquals("1600.00", saved.get("lossAmount").getAsString());

        next(survey);
        Activity preview = host.follow(survey, 5000);
        assertNotNull("the last step opens the preview: " + AppHost.lastToast(), preview);
        assertEquals(PreviewActivity.class, preview.getClass());
        // The preview receives the task number, the itemised flag "01" and risk code 3201.
        assertEquals(REGIST_NO, preview.getIntent().getStringExtra("registNo"));
        assertEquals("01", preview.getIntent().getStringExtra("ifClaim"));
        assertEquals("3201", preview.getIntent().getStringExtra("riskCode"));
        // The household as typed goes with the survey.
        String kept = household.collectFormJson(true);
        assertTrue(kept, kept.contains("6222000000000000148") && kept.contains("320101197205050022")
                && kept.contains("H0001") && kept.contains("工商银行南京鼓楼支行") && kept.contains("南京市"));
    }
    /** Goes to the last step and taps Next there, which checks every step in order. */
    private void nextOnLastStep(SurveyActivity survey) {
        ((ViewPager) survey.binding.viewPager).setCurrentItem(3);
        org.robolectric.shadows.ShadowToast.reset();
        next(survey);
    }

    @Test
    public void householdStepKeepsTheUserUntilAHouseholdWithValidContactsIsChosen() {
        SurveyActivity survey = openSurvey();
        fillLossStep(survey);
        Survey2Fragment household = (Survey2Fragment) survey.fragments.get(1);
        View form = (View) household.binding.first;
        host.idleUntil(() -> tagged(form, "identifyNumber") != null, 5000);

        // No household chosen yet.
        nextOnLastStep(survey);
        // The checks run in step order, so the pager goes back to the household step when it is
        // the first to fail.
        assertEquals(1, page(survey));
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("请先切换分户至实际出险人"));

        // The search finds a household by its ID number too; this one has no phone.
        household.requireView().findViewById(com.dalverio.survey.R.id.survey2SearchBtn).performClick();
        // Searching with an empty key lists every household in the package, two here.
        DialogFragment all = dialog(host, household.getChildFragmentManager(), "houseSearch");
        RecyclerView allRows = findAll(all.requireView(), RecyclerView.class).get(0);
        host.idleUntil(() -> allRows.getChildCount() == 2, 5000);
        assertEquals("the search without a key lists the package's households", 2, allRows.getChildCount());
        all.dismiss();
        // The 600 ms wait after closing the dialog gets past the click interval before the next
        // search.
        host.idleUntil(() -> false, 600);
        // The search also matches on the ID number; this household has no phone in its file.
        chooseHousehold(survey, household, "320101198808080024", "周小梅");
        assertEquals("", tagged(form, "familyphone").getText().toString());
        nextOnLastStep(survey);
        assertEquals(1, page(survey));
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("联系电话不合法"));

        // A landline passes; a bank account longer than 30 digits does not.
        tagged(form, "familyphone").setText("025-84561234");
        tagged(form, "bankAccount").setText("6222000000000000000000000000001");
        nextOnLastStep(survey);
        assertEquals(1, page(survey));
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("银行卡号不合法"));

        // Complete: the check moves on past the household step.
        tagged(form, "bankAccount").setText("622200000000000002");
        nextOnLastStep(survey);
        // A page past 1 shows the household step passed; a later step may still stop the survey.
        assertTrue(String.valueOf(page(survey)), page(survey) > 1);
    }

    @Test
    public void collectionStepNeedsItsPublicItemsAndACheckedRow() {
        SurveyActivity survey = openSurvey();
        fillLossStep(survey);
        next(survey);
        Survey2Fragment household = (Survey2Fragment) survey.fragments.get(1);
        host.idleUntil(() -> tagged((View) household.binding.first, "identifyNumber") != null, 5000);
        chooseHousehold(survey, household, "周德厚", "周德厚");
        next(survey);
        SurveySteps.scenePhoto(host, (Survey3Fragment) survey.fragments.get(2), REGIST_NO);
        Survey4Fragment items = openItemsStep(survey);

        // Without a recorded row the survey stays on the collection step.
        nextOnLastStep(survey);
        // With no damage row saved, the check stays on the collection step and starts no preview
        // within 300 ms.
        assertEquals(3, page(survey));
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("请至少录入一项定损信息"));
        assertNull(host.follow(survey, 300));

        // A row opens only once the required public items are filled.
        org.robolectric.shadows.ShadowToast.reset();
        items.binding.addDsIv.performClick();
        // The add button refuses with a toast naming the missing public item, and no row screen
        // starts.
        host.idleUntil(() -> AppHost.lastToast() != null && AppHost.lastToast().contains("无害化处理方式是必填项"), 5000);
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("无害化处理方式是必填项"));
        assertNull(shadowOf(survey).getNextStartedActivity());

        // The form script's first error is shown and the row is not saved.
        chooseOption(host, items.binding.survey4Ll, items.getChildFragmentManager(), "harmlessWay", "焚烧");
        // The wait lets the click interval pass so the next tap on add is not ignored.
        host.idleUntil(() -> false, 600);
        items.binding.addDsIv.performClick();
        Intent[] add = new Intent[1];
        host.idleUntil(() -> (add[0] = shadowOf(survey).getNextStartedActivity()) != null, 5000);
        assertNotNull(add[0]);
        AddDsActivity row = host.start(add[0], AddDsActivity.class);
        host.idleUntil(() -> AppHost.screen(row).contains("耳标号"), 10000);
        View vg1 = row.getBinding().vg1;
        // Quantity and price are given but no ear tag, so the script's check must fail.
        tagged(vg1, "lossQuantity").setText("1");
        tagged(vg1, "unitAmount").setText("800");
        org.robolectric.shadows.ShadowToast.reset();
        AppHost.tap(row, "addDsSave");
        assertTrue(String.valueOf(WebEngine.answer((android.webkit.WebView) row.getToolbarBinding().inputB)).startsWith("javascript:Check("));
        // The script's first error, the empty ear tag, is shown as a toast.
        host.idleUntil(() -> AppHost.lastToast() != null && AppHost.lastToast().contains("耳标号不能为空"), 5000);
        assertTrue(AppHost.lastToast(), AppHost.lastToast().contains("耳标号不能为空"));
        host.idleUntil(() -> false, 500);
        // A failed check keeps the row screen open and writes no damage-row file for the task.
        assertFalse(row.isFinishing());
        assertFalse(SurveyFilePaths.getDsFile(REGIST_NO).isFile());
    }

    /** In 互助查勘 the farmer's photo deleted from the photo step goes from the server too: a pull-down does not bring it back. */
    @Test
    public void farmersPhotoDeletedFromThePhotoStepLeavesTheServer() {
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        TaskDetailActivity detail = SurveySteps.openDetail(host, host.follow(login, 15000), "R32010000000001");
        host.idleUntil(() -> false, 600);
        // The mode button opens the survey type dialog tagged "surveyType".
        AppHost.tap(detail, "natureTypeBtn");
        com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment mode = (com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment)
                dialog(host, detail.getSupportFragmentManager(), "surveyType");
        mode.selectedType.k("9"); // 远程查勘: 互助查勘
        // Confirming applies the chosen mode; the detail then shows the mode's name.
        mode.sureButton.performClick();
        assertTrue(host.idleUntil(() -> AppHost.screen(detail).contains("互助查勘"), 10000));
        SurveyActivity survey = SurveySteps.startSurvey(host, detail);
        SurveySteps.fillLossStep(survey);
        next(survey);
        // In this mode the photo step sits at index 1, directly after the loss step.
        Survey3Fragment photos = (Survey3Fragment) survey.fragments.get(1);
        // The farmer's photo is loaded from the server as the only item in the first list.
        assertTrue(host.idleUntil(() -> photos.adapter1.getData().size() == 1, 10000));
        AppHost.find(survey, "cameraRv1/cameraDeleteIv").performClick();
        // Reads the selfPics rows for this task under the store's lock, because the server writes
        // them from other threads.
        java.util.function.BooleanSupplier gone = () -> {
            synchronized (host.server.store()) {
                return host.server.store().select("selfPics", p -> "R32010000000001".equals(p.get("registNo").getAsString())).isEmpty();
            }
        };
        assertTrue("the server's selfPics keep the photo", host.idleUntil(gone, 5000));
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) AppHost.find(survey, "survey3Refresh")).autoRefresh();
        assertFalse("the pull-down brings the photo back", host.idleUntil(() -> photos.adapter1.getData().size() > 0, 5000));
    }
}
