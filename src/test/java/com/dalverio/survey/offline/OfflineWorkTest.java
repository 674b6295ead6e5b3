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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Offline work, through the real screens and the stand-in server: the surveys finished without a
 * network (the work tab's "待提交" tile) and the bank packages kept for offline use (the Me tab).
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

    /** What the survey leaves when it is finished offline: the case's row and its saved submission. */
    private static void surveyFinishedOffline(String registNo, String insuredName, boolean withData) throws Exception {
        Offline offline = new Offline();
        offline.setRegistNo(registNo);
        offline.setCreatedBy("dv0001");
        offline.setInsuredName(insuredName);
        offline.setRiskName("能繁母猪养殖保险");
        offline.setDamageAddress("示例县示例镇示例村");
        offline.setPhoneNumber("13900000011");
        db(() -> AppDatabase.Companion.getDatabase().taskDao().insertOffline(offline));
        File file = SurveyFilePaths.getOfflineFile(registNo);
        file.getParentFile().mkdirs();
        if (withData) {
            String json = "{\"businessNo\":\"" + registNo + "\",\"startTime\":\"2026-12-14 08:00:00\",\"data\":{\"caseType\":\"1\","
                    + "\"checkMain\":{\"registNo\":\"" + registNo + "\",\"lossQuantity\":\"1\",\"lossItem\":\"0101\"},"
                    + "\"appCheckRecordDto\":{\"lossOpinion\":\"01\",\"disposalWay\":\"01\"}}}";
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } else {
            file.delete();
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
    public void offlineSurveyIsUploadedFromTheWaitingList() throws Exception {
        Activity main = loginMain();
        surveyFinishedOffline("R32010000000011", "许淑珍", true);
        OfflineActivity list = openOfflineList(main);
        assertTrue(AppHost.screen(list), host.idleUntil(() -> AppHost.screen(list).contains("报案号：R32010000000011"), 10000));

        AppHost.tap(list, "itemOfflineBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("提交成功"), 10000));
        assertTrue(host.idleUntil(() -> !AppHost.screen(list).contains("R32010000000011"), 10000));
        assertTrue(offlineRows().isEmpty());
        assertFalse(SurveyFilePaths.getOfflineFile("R32010000000011").exists());
        assertEquals("1", host.server.store().find("tasks", "registNo", "R32010000000011").get("status").getAsString());
        assertEquals("01", host.server.store().find("taskSubs", "registNo", "R32010000000011")
                .getAsJsonObject("request").getAsJsonObject("data").getAsJsonObject("appCheckRecordDto").get("lossOpinion").getAsString());
    }

    /**
     * A row without its saved submission is not sent, a case the server will not take (one the
     * surveyor does not handle) stays in the list with the server's reason, and a row can be
     * deleted from the phone.
     */
    @Test
    public void uploadRefusalsKeepTheRowAndDeleteRemovesIt() throws Exception {
        Activity main = loginMain();
        surveyFinishedOffline("R32010000000012", "蒋文斌", false);
        OfflineActivity list = openOfflineList(main);
        assertTrue(host.idleUntil(() -> AppHost.screen(list).contains("R32010000000012"), 10000));
        AppHost.tap(list, "itemOfflineBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("未找到该离线案件的查勘数据"), 10000));
        assertEquals(1, offlineRows().size());

        db(() -> {
            AppDatabase.Companion.getDatabase().taskDao().delete(offlineRows().get(0));
            return null;
        });
        surveyFinishedOffline("R32010000000008", "褚国庆", true);
        list.getBinding().listLayout.refreshLayout.autoRefresh();
        assertTrue(host.idleUntil(() -> AppHost.screen(list).contains("R32010000000008"), 10000));
        Thread.sleep(600); // the row's button takes one tap in half a second
        AppHost.tap(list, "itemOfflineBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("任务不存在"), 10000));
        assertEquals(1, offlineRows().size());
        assertTrue(SurveyFilePaths.getOfflineFile("R32010000000008").exists());

        AppHost.tap(list, "itemOfflineDeleteBtn");
        assertTrue(host.idleUntil(() -> AppHost.find(list, "tv_confirm") != null, 5000));
        AppHost.tap(list, "tv_confirm");
        assertTrue(host.idleUntil(() -> !AppHost.screen(list).contains("R32010000000008"), 10000));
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
