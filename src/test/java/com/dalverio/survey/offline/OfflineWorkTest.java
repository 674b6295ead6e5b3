/*
 * Runs offline work through the real screens against the host's server. A survey is taken up to
 * its signed preview and submitted with the network switched off. The test then checks that the
 * server received nothing while the phone's database row and offline file exist, and uploads or
 * deletes that row from the "待提交" list. Database reads run on a separate thread that is joined at
 * once, and the network flag is always restored in a finally block, so a failed assertion cannot
 * leave later steps offline.
 */
package com.dalverio.survey.offline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.devices.WebEngine;
import com.dalverio.survey.logic.model.entity.Offline;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.other.OfflineDataManagerActivity;
import com.dalverio.survey.ui.components.task.offline.OfflineActivity;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import com.dalverio.survey.ui.components.task.survey.Survey4Fragment;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.dalverio.survey.survey.SurveySteps;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Offline work, through the real screens and the stand-in server: the surveys submitted without a
 * network, kept on the phone and uploaded from the work tab's "待提交" tile, and the bank packages
 * kept for offline use (the Me tab).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineWorkTest {

    /**
     * A fresh host for each test, so server tables and the app database start over every time.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private Activity loginMain() {
        // The launch screen leads to the login screen. Both follows allow 15 s, and the login must
        // land on MainActivity.
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        Activity main = host.follow(login, 15000);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Runs a database call off the main thread, as the app does. */
    private static <T> T db(java.util.concurrent.Callable<T> call) throws Exception {
        // The thread is joined before either reference is read, so the result is complete. An
        // exception from the call is carried back and rethrown on the test thread, so a failing
        // query fails the test instead of dying in the worker. A query that returns null gives
        // null.
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                out.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        t.start();
        t.join();
        if (error.get() != null) throw error.get();
        return out.get();
    }

    /** The on-site survey of the case from its task detail, through its steps, up to its preview. */
    private PreviewActivity surveyToPreview(Activity main, String registNo) {
        PreviewActivity preview = SurveySteps.toPreview(host, main, registNo);
        // The preview counts as ready only once its "签字确认" text shows, which can take up to 10 s.
        assertTrue(AppHost.screen(preview), host.idleUntil(() -> AppHost.screen(preview).contains("签字确认"), 10000));
        return preview;
    }

    /** Signs the surveyor's row of the preview on the signature pad. */
    private void signSurveyor(PreviewActivity preview) {
        // The surveyor's signature row is on the preview pager's last page, so that page is shown
        // first. The never-true condition just runs the looper for 300 ms so the page settles
        // before the pad is used.
        preview.binding.previewViewPager.setCurrentItem(preview.fragments.size() - 1);
        host.idleUntil(() -> false, 300);
        SurveySteps.sign(host, preview, "survey1SignRl");
    }

    /** Submits the preview with the phone's network down. */
    private void submitWithoutNetwork(PreviewActivity preview) {
        AppHost.network(false);
        try {
            AppHost.tap(preview, "submitButton");
            // A toast containing "离线保存" is the app's answer to a submit without a network; the
            // network is switched back on whatever the outcome.
            assertTrue(String.valueOf(AppHost.lastToast()),
                    host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("离线保存"), 10000));
        } finally {
            AppHost.network(true);
        }
    }

    private static List<Offline> offlineRows() throws Exception {
        // Reads the app database's offline rows for this user code, through the worker-thread
        // helper.
        return db(() -> AppDatabase.Companion.getDatabase().taskDao().findOfflineListByUser("dv0001"));
    }

    /** Taps the list row (or tile) that shows the text. */
    private static boolean tapText(View v, String text) {
        // Invisible views and everything under them are skipped, so hidden copies of the text are
        // never tapped.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View item = v;
            // Climbs from the matching text until the next parent is a RecyclerView. Inside a list
            // the whole row item is clicked. With no list above it, the climb ends at the top of
            // the tree and the text view itself is clicked.
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            (item.getParent() instanceof RecyclerView ? item : v).performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Searches depth-first and stops at the first match, so only one view is ever
                // clicked.
                if (tapText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private OfflineActivity openOfflineList(Activity main) {
        // The "待提交" tile sits on the work tab, so that tab is selected and its text awaited before
        // the search.
        AppHost.tap(main, "tabWork");
        assertTrue(host.idleUntil(() -> AppHost.screen(main).contains("待提交"), 5000));
        assertTrue(tapText(main.getWindow().getDecorView(), "待提交"));
        Activity next = host.follow(main, 5000);
        assertNotNull(next);
        assertEquals(OfflineActivity.class, next.getClass());
        return (OfflineActivity) next;
    }

    @Test
    public void surveySubmittedWithoutANetworkIsKeptAndUploadedFromTheWaitingList() throws Exception {
        Activity main = loginMain();
        String registNo = "R32010000000001";
        PreviewActivity preview = surveyToPreview(main, registNo);
        signSurveyor(preview);
        submitWithoutNetwork(preview);
        // After the offline submit the server still has the task at status "0" and no pictures for
        // the case, while the phone keeps exactly one row and the case's offline file.
        assertEquals("0", host.server.store().find("tasks", "registNo", registNo).get("status").getAsString());
        assertTrue(host.server.store().select("sysPics", p -> registNo.equals(p.get("registNo").getAsString())).isEmpty());
        assertEquals(1, offlineRows().size());
        assertTrue(SurveyFilePaths.getOfflineFile(registNo).isFile());

        OfflineActivity list = openOfflineList(main);
        assertTrue(AppHost.screen(list), host.idleUntil(() -> AppHost.screen(list).contains("报案号：" + registNo), 10000));
        String screen = AppHost.screen(list);
        assertTrue(screen, screen.contains("被保险人：刘长福") && screen.contains("出险地点：示例县示例镇示例村"));
        // The upload goes through a confirm dialog, and the test waits until its "tv_confirm"
        // button exists before tapping it.
        AppHost.tap(list, "itemOfflineBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("提交成功"), 10000));
        assertTrue(host.idleUntil(() -> !AppHost.screen(list).contains(registNo), 10000));
        // A successful upload removes both the database row and the file, and the server moves the
        // task to status "1".
        assertTrue(offlineRows().isEmpty());
        assertFalse(SurveyFilePaths.getOfflineFile(registNo).exists());
        assertEquals("1", host.server.store().find("tasks", "registNo", registNo).get("status").getAsString());
        // The value is read from the stored submit request, under data.checkMain.surveyLoss.
        assertEquals("the loss of the survey's first step", "4500", host.server.store().find("taskSubs", "registNo", registNo)
                .getAsJsonObject("request").getAsJsonObject("data").getAsJsonObject("checkMain").get("surveyLoss").getAsString());
        assertEquals("the surveyor's signature went first", 1,
                host.server.store().select("sysPics", p -> registNo.equals(p.get("registNo").getAsString())).size());
        assertTrue("a 3101 case sends no pig data", host.server.store().select("pigsData", p -> registNo.equals(p.get("caseNo").getAsString())).isEmpty());
    }

    /**
     * A kept survey that the server no longer takes (the case was submitted again once the network
     * was back) stays in the list with the server's reason, and a row can be deleted from the phone.
     */
    @Test
    public void refusedUploadKeepsTheRowAndDeleteRemovesIt() throws Exception {
        Activity main = loginMain();
        String registNo = "R32010000000002";
        // The first pass is kept offline. The second pass of the same case is submitted online,
        // and the test waits until the server shows it at status "1", so the later upload of the
        // kept row must be refused.
        submitWithoutNetwork(surveyToPreview(main, registNo));
        PreviewActivity again = surveyToPreview(main, registNo);
        AppHost.tap(again, "submitButton");
        assertTrue(host.idleUntil(() -> "1".equals(host.server.store().find("tasks", "registNo", registNo).get("status").getAsString()), 10000));

        OfflineActivity list = openOfflineList(main);
        assertTrue(host.idleUntil(() -> AppHost.screen(list).contains(registNo), 10000));
        AppHost.tap(list, "itemOfflineBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        // The server's reason comes back as a toast. The refused row and its file both stay on the
        // phone.
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("任务已提交，不能重复提交"), 10000));
        assertEquals(1, offlineRows().size());
        assertTrue(SurveyFilePaths.getOfflineFile(registNo).exists());

        Thread.sleep(600); // the row's buttons take one tap in half a second
        // Deleting uses the same confirm dialog and afterwards leaves no offline rows in the
        // database.
        AppHost.tap(list, "itemOfflineDeleteBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(host.idleUntil(() -> !AppHost.screen(list).contains(registNo), 10000));
        assertTrue(offlineRows().isEmpty());
    }

    /**
     * A loss row of an on-site survey of a pig case (3201) saved without a network sends no pig data
     * itself; the survey's upload from 待提交 sends it (bi/changePigsData).
     */
    @Test
    public void pigCaseUploadSendsItsLossRowsPigData() throws Exception {
        Activity main = loginMain();
        String registNo = "R32010000000014";
        TaskDetailActivity detail = SurveySteps.openDetail(host, main, registNo);
        // an itemised claim's start waits for the household package and the form script too
        Intent[] open = new Intent[1];
        // Each round first runs the looper for 600 ms, then taps start and checks whether an
        // activity was started. The tap repeats until one is or 15 s pass, since an early tap
        // starts nothing. The array carries the intent out of the lambda.
        assertTrue(host.idleUntil(() -> {
            host.idleUntil(() -> false, 600);
            AppHost.tap(detail, "btnStartSurvey");
            return (open[0] = shadowOf(detail).getNextStartedActivity()) != null;
        }, 15000));
        // Robolectric records the started intent instead of launching it, so the host starts the
        // survey from that intent.
        SurveyActivity survey = host.start(open[0], SurveyActivity.class);
        assertTrue(host.idleUntil(() -> AppHost.screen(survey).contains("示例县示例镇示例村"), 10000));
        ((CheckBox) survey.getWindow().getDecorView().findViewWithTag("0201")).setChecked(true);
        SurveySteps.fillLossStep(survey);
        SurveySteps.next(host, survey);
        Survey2Fragment household = (Survey2Fragment) survey.fragments.get(1);
        // The household step counts as built once its "identifyNumber" field exists. Only then is
        // the search filled and run, a result chosen in the "houseSearch" dialog, and the choice
        // confirmed.
        assertTrue(host.idleUntil(() -> ((View) household.binding.first).findViewWithTag("identifyNumber") != null, 5000));
        ((EditText) household.requireView().findViewById(com.dalverio.survey.R.id.survey2SearchEt)).setText("周德厚");
        household.requireView().findViewById(com.dalverio.survey.R.id.survey2SearchBtn).performClick();
        SurveySteps.choose(host, SurveySteps.dialog(host, household.getChildFragmentManager(), "houseSearch"), "周德厚");
        assertTrue(host.idleUntil(() -> AppHost.find(survey, "tv_confirm") != null, 5000));
        AppHost.tap(survey, "tv_confirm");
        SurveySteps.next(host, survey);
        SurveySteps.scenePhoto(host, (Survey3Fragment) survey.fragments.get(2), registNo);
        SurveySteps.next(host, survey);

        // the collection step: its page loaded, the public item, then one loss row, saved without a network
        Survey4Fragment items = (Survey4Fragment) survey.fragments.get(3);
        // The step is usable only after its adapter exists, its web view has finished loading, and
        // its view model holds a result, in that order.
        assertTrue(host.idleUntil(() -> items.adapter != null, 10000));
        assertTrue(WebEngine.finishLoad(items.binding.jsWebView));
        assertTrue(host.idleUntil(() -> items.getSurveyViewModel().resultLiveData.getValue() != null, 5000));
        SurveySteps.chooseOption(host, items.binding.survey4Ll, items.getChildFragmentManager(), "harmlessWay", "深埋");
        // The finally block switches the network back on however the row's steps end.
        try {
            items.binding.addDsIv.performClick();
            Intent[] add = new Intent[1];
            // The add button starts AddDsActivity from the survey; its intent is kept so the
            // result can be handed back later.
            assertTrue(host.idleUntil(() -> (add[0] = shadowOf(survey).getNextStartedActivity()) != null, 5000));
            AddDsActivity row = host.start(add[0], AddDsActivity.class);
            assertTrue(host.idleUntil(() -> AppHost.screen(row).contains("耳标号"), 10000));
            // its first opening fetches the case's form script page
            assertTrue(host.idleUntil(() -> shadowOf((android.webkit.WebView) row.getToolbarBinding().inputB).getLastLoadedUrl() != null, 10000));
            View vg1 = row.getBinding().vg1;
            ((TextView) vg1.findViewWithTag("earNo")).setText("320101000014");
            ((TextView) vg1.findViewWithTag("lossQuantity")).setText("2");
            ((TextView) vg1.findViewWithTag("unitAmount")).setText("800");
            SurveySteps.chooseOption(host, vg1, row.getSupportFragmentManager(), "deathReason", "疾病");
            // The harmless-way field of the second group may already be filled. Only when it is
            // empty is the more section opened and the option picked.
            if (((TextView) row.getBinding().vg2.findViewWithTag("harmlessWay")).getText().length() == 0) {
                AppHost.tap(row, "addDsMore");
                SurveySteps.chooseOption(host, row.getBinding().vg2, row.getSupportFragmentManager(), "harmlessWay", "深埋");
            }
            AppHost.network(false);
            AppHost.tap(row, "addDsSave");
            // The save ran the form script's check, because the web view's last answer begins with
            // "javascript:Check(". The row finishes while the pigsData table stays empty.
            assertTrue(String.valueOf(WebEngine.answer((android.webkit.WebView) row.getToolbarBinding().inputB)).startsWith("javascript:Check("));
            assertTrue(String.valueOf(AppHost.lastToast()), host.idleUntil(row::isFinishing, 5000));
            assertTrue("the row's own send fails without a network", host.server.store().table("pigsData").isEmpty());
            // Robolectric does not deliver the result to the survey on its own, so it is handed
            // over with the original intent and the row's result code. The adapter then holds one
            // row.
            shadowOf(survey).receiveResult(add[0], shadowOf(row).getResultCode(), null);
            assertTrue(host.idleUntil(() -> items.adapter.getData().size() == 1, 5000));
        } finally {
            AppHost.network(true);
        }
        SurveySteps.next(host, survey);
        // The last step's next leads to the preview, which is then signed and submitted without a
        // network like the other cases.
        Activity preview = host.follow(survey, 5000);
        assertEquals(PreviewActivity.class, preview == null ? null : preview.getClass());
        assertTrue(host.idleUntil(() -> AppHost.screen(preview).contains("签字确认"), 10000));
        signSurveyor((PreviewActivity) preview);
        submitWithoutNetwork((PreviewActivity) preview);

        OfflineActivity list = openOfflineList(main);
        assertTrue(host.idleUntil(() -> AppHost.screen(list).contains(registNo), 10000));
        AppHost.tap(list, "itemOfflineBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(String.valueOf(AppHost.lastToast()), host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("提交成功"), 15000));
        // Each poll reads the case's pig rows under the store's lock.
        java.util.function.Supplier<List<JsonObject>> sent = () -> {
            synchronized (host.server.store()) {
                return host.server.store().select("pigsData", r -> registNo.equals(r.get("caseNo").getAsString()));
            }
        };
        // The upload from 待提交 sends exactly one pig row for the case, whose fields are then
        // checked one by one.
        assertTrue("the row's pig data after the upload", host.idleUntil(() -> sent.get().size() == 1, 5000));
        JsonObject pig = sent.get().get(0);
        assertEquals("0", pig.get("pids").getAsString());
        assertEquals(2.0, pig.get("estimateWeight").getAsDouble(), 0);
        assertEquals(0.0, pig.get("length").getAsDouble(), 0);
        assertEquals(2, pig.get("acceptAi").getAsInt());
    }

    @Test
    public void bankPackageOfAProvinceIsKeptForOfflineUse() throws Exception {
        Activity main = loginMain();
        AppHost.tap(main, "tabMe");
        // The button must both exist and be shown on the Me tab before it is tapped.
        assertTrue(host.idleUntil(() -> AppHost.find(main, "btnOfflineData") != null && AppHost.find(main, "btnOfflineData").isShown(), 5000));
        AppHost.tap(main, "btnOfflineData");
        Activity next = host.follow(main, 5000);
        assertEquals(OfflineDataManagerActivity.class, next.getClass());
        OfflineDataManagerActivity data = (OfflineDataManagerActivity) next;
        assertTrue(AppHost.screen(data), host.idleUntil(() -> AppHost.screen(data).contains("安徽省"), 10000));

        // Tapping a province caches its bank branches, which the toast confirms.
        assertTrue(tapText(data.getWindow().getDecorView(), "江苏省"));
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("江苏省的银行分行信息缓存成功"), 10000));
        host.idleUntil(() -> AppHost.screen(data).contains("农业银行南京江宁支行"), 5000);
        String screen = AppHost.screen(data);
        assertTrue(screen, screen.contains("工商银行南京鼓楼支行"));
        assertFalse(screen, screen.contains("农业银行合肥庐阳支行"));
        assertEquals("江苏省", data.getBinding().provinceText.getText().toString());
        // The list holds exactly the two branches of the chosen province. A branch of another
        // province stays off the screen, and the province text shows the chosen one.
        assertEquals(2, data.getBankAdapter().getData().size());
    }
}
