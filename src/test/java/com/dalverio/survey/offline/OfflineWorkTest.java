package com.dalverio.survey.offline;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.logic.model.entity.Offline;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.other.OfflineDataManagerActivity;
import com.dalverio.survey.ui.components.task.offline.OfflineActivity;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;
import com.dalverio.survey.survey.SurveySteps;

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

/**
 * Offline work, through the real screens and the stand-in server: the surveys submitted without a
 * network, kept on the phone and uploaded from the work tab's "待提交" tile, and the bank packages
 * kept for offline use (the Me tab).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineWorkTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private Activity loginMain() {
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
        assertTrue(AppHost.screen(preview), host.idleUntil(() -> AppHost.screen(preview).contains("签字确认"), 10000));
        return preview;
    }

    /** Signs the surveyor's row of the preview on the signature pad. */
    private void signSurveyor(PreviewActivity preview) {
        preview.binding.previewViewPager.setCurrentItem(preview.fragments.size() - 1);
        host.idleUntil(() -> false, 300);
        SurveySteps.sign(host, preview, "survey1SignRl");
    }

    /** Submits the preview with the phone's network down. */
    private void submitWithoutNetwork(PreviewActivity preview) {
        AppHost.network(false);
        try {
            AppHost.tap(preview, "submitButton");
            assertTrue(String.valueOf(AppHost.lastToast()),
                    host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("离线保存"), 10000));
        } finally {
            AppHost.network(true);
        }
    }

    private static List<Offline> offlineRows() throws Exception {
        return db(() -> AppDatabase.Companion.getDatabase().taskDao().findOfflineListByUser("dv0001"));
    }

    /** Taps the list row (or tile) that shows the text. */
    private static boolean tapText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View item = v;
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

    private OfflineActivity openOfflineList(Activity main) {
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
        assertEquals("0", host.server.store().find("tasks", "registNo", registNo).get("status").getAsString());
        assertTrue(host.server.store().select("sysPics", p -> registNo.equals(p.get("registNo").getAsString())).isEmpty());
        assertEquals(1, offlineRows().size());
        assertTrue(SurveyFilePaths.getOfflineFile(registNo).isFile());

        OfflineActivity list = openOfflineList(main);
        assertTrue(AppHost.screen(list), host.idleUntil(() -> AppHost.screen(list).contains("报案号：" + registNo), 10000));
        String screen = AppHost.screen(list);
        assertTrue(screen, screen.contains("被保险人：刘长福") && screen.contains("出险地点：示例县示例镇示例村"));
        AppHost.tap(list, "itemOfflineBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("提交成功"), 10000));
        assertTrue(host.idleUntil(() -> !AppHost.screen(list).contains(registNo), 10000));
        assertTrue(offlineRows().isEmpty());
        assertFalse(SurveyFilePaths.getOfflineFile(registNo).exists());
        assertEquals("1", host.server.store().find("tasks", "registNo", registNo).get("status").getAsString());
        assertEquals("the loss of the survey's first step", "4500", host.server.store().find("taskSubs", "registNo", registNo)
                .getAsJsonObject("request").getAsJsonObject("data").getAsJsonObject("checkMain").get("surveyLoss").getAsString());
        assertEquals("the surveyor's signature went first", 1,
                host.server.store().select("sysPics", p -> registNo.equals(p.get("registNo").getAsString())).size());
    }

    /**
     * A kept survey that the server no longer takes (the case was submitted again once the network
     * was back) stays in the list with the server's reason, and a row can be deleted from the phone.
     */
    @Test
    public void refusedUploadKeepsTheRowAndDeleteRemovesIt() throws Exception {
        Activity main = loginMain();
        String registNo = "R32010000000002";
        submitWithoutNetwork(surveyToPreview(main, registNo));
        PreviewActivity again = surveyToPreview(main, registNo);
        AppHost.tap(again, "submitButton");
        assertTrue(host.idleUntil(() -> "1".equals(host.server.store().find("tasks", "registNo", registNo).get("status").getAsString()), 10000));

        OfflineActivity list = openOfflineList(main);
        assertTrue(host.idleUntil(() -> AppHost.screen(list).contains(registNo), 10000));
        AppHost.tap(list, "itemOfflineBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("任务已提交，不能重复提交"), 10000));
        assertEquals(1, offlineRows().size());
        assertTrue(SurveyFilePaths.getOfflineFile(registNo).exists());

        Thread.sleep(600); // the row's buttons take one tap in half a second
        AppHost.tap(list, "itemOfflineDeleteBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(host.idleUntil(() -> !AppHost.screen(list).contains(registNo), 10000));
        assertTrue(offlineRows().isEmpty());
    }

    @Test
    public void bankPackageOfAProvinceIsKeptForOfflineUse() throws Exception {
        Activity main = loginMain();
        AppHost.tap(main, "tabMe");
        assertTrue(host.idleUntil(() -> AppHost.find(main, "btnOfflineData") != null && AppHost.find(main, "btnOfflineData").isShown(), 5000));
        AppHost.tap(main, "btnOfflineData");
        Activity next = host.follow(main, 5000);
        assertEquals(OfflineDataManagerActivity.class, next.getClass());
        OfflineDataManagerActivity data = (OfflineDataManagerActivity) next;
        assertTrue(AppHost.screen(data), host.idleUntil(() -> AppHost.screen(data).contains("安徽省"), 10000));

        assertTrue(tapText(data.getWindow().getDecorView(), "江苏省"));
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("江苏省的银行分行信息缓存成功"), 10000));
        host.idleUntil(() -> AppHost.screen(data).contains("农业银行南京江宁支行"), 5000);
        String screen = AppHost.screen(data);
        assertTrue(screen, screen.contains("工商银行南京鼓楼支行"));
        assertFalse(screen, screen.contains("农业银行合肥庐阳支行"));
        assertEquals("江苏省", data.getBinding().provinceText.getText().toString());
        assertEquals(2, data.getBankAdapter().getData().size());
    }
}
