/*
 * Robolectric tests of finished tasks: each test logs in, opens the list from the main screen's
 * work tab and then works on its own seeded task, because the server keeps its state for the whole
 * run. Helpers find a list row by the text it shows, scroll to a task's row and fetch a detail
 * page's fragment once its view exists. Assertions read adapters' data, view bindings and toasts.
 * The tests cover the record with its paged loss list, the PDF download and the photos, the return
 * that reopens a task, and the urgent request's length check and its once-only rule.
 */
package com.dalverio.survey.tasked;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment;
import com.dalverio.survey.ui.components.tasked.TaskedDetail2Fragment;
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;
import com.dalverio.survey.ui.components.tasked.TaskedDetail4Fragment;
import com.dalverio.survey.ui.components.tasked.TaskedDetailActivity;
import com.dalverio.survey.ui.components.tasked.TaskedListActivity;
import com.dalverio.survey.ui.view.dialog.JiajiDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Finished tasks, reached from the work tab's "已完成" tile, through the real screens and the
 * stand-in server. The server keeps its state for the whole run, so each test acts on its own task:
 * R32010000000005 (record, PDFs, mini-program photos), R32010000000006 (in claim settlement),
 * R32010000000007 (survey done, may still be taken back).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskedTest {

    /**
     * A new host for each test, closed in tearDown.
     */
    private final AppHost host = new AppHost();
    /**
     * Set at login and set again after a return leaves the detail, so openListFromMain always taps
     * the current main screen.
     */
    private Activity main;

    @After
    public void tearDown() {
        host.close();
    }

    /** Logs in as dv0001 and taps the "已完成" tile of the main screen's work tab. */
    private TaskedListActivity openList() {
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        main = host.follow(login, 15000);
        assertEquals(MainActivity.class, main.getClass());
        return openListFromMain();
    }

    /** Taps the "已完成" tile of the main screen's work tab. */
    private TaskedListActivity openListFromMain() {
        AppHost.tap(main, "tabWork");
        // The tile is found as a list row showing 已完成; it is null until the work tab's tiles are
        // laid out.
        host.idleUntil(() -> item(main.getWindow().getDecorView(), "已完成") != null, 5000);
        item(main.getWindow().getDecorView(), "已完成").performClick();
        Activity list = host.follow(main, 5000);
        assertNotNull("the tile opens the finished tasks", list);
        TaskedListActivity tasked = (TaskedListActivity) list;
        // The wait's result is ignored; a list that stays empty fails the lookups that follow.
        host.idleUntil(() -> !tasked.adapter.getData().isEmpty(), 10000);
        return tasked;
    }

    private static List<String> shown(TaskedListActivity list) {
        // Case numbers in adapter order, so indexOf gives a task's adapter position.
        return list.adapter.getData().stream().map(TaskResponse::getRegistNo).collect(Collectors.toList());
    }

    /** Scrolls to the task's row and returns it. */
    private View row(TaskedListActivity list, String registNo) {
        // Only rows laid out in the list can be found by item, so the list scrolls to the task's
        // position first.
        list.binding.recyclerView.scrollToPosition(shown(list).indexOf(registNo));
        host.idleUntil(() -> item(list.binding.recyclerView, registNo) != null, 2000);
        return item(list.binding.recyclerView, registNo);
    }

    /** Taps the task's row and waits until its detail has loaded its pages. */
    private TaskedDetailActivity openDetail(TaskedListActivity list, String registNo) {
        row(list, registNo).performClick();
        TaskedDetailActivity detail = (TaskedDetailActivity) host.follow(list, 5000);
        // Waits for the first page's view and for the damage reason text, the sign that the task's
        // data has reached the pages.
        host.idleUntil(() -> page(detail, TaskedDetail1Fragment.class) != null
                && AppHost.screen(detail).contains("疾病死亡"), 15000);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(TaskedDetailActivity detail, Class<T> cls) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // A fragment without a view does not count, so a page not yet created gives null; the
            // first match wins.
            if (cls.isInstance(f) && f.getView() != null) return (T) f;
        }
        return null;
    }

    /** The list row (a RecyclerView child) that shows the text. */
    static View item(View v, String text) {
        // contentEquals compares the shown CharSequence directly, so text kept as a non-String
        // sequence still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View row = v;
            // Climbs to the ancestor whose parent is the RecyclerView; a matching text outside any
            // list gives null, and the search goes on with the later siblings.
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = item(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static boolean hasPhoto(List<Image> images, String picName) {
        // A photo counts only with a matching name, fromType 8 and getLocalDBSave true; one that
        // is listed but not stored that way does not.
        return images.stream().anyMatch(i -> picName.equals(i.getPicName()) && i.getFromType() == 8 && i.getLocalDBSave());
    }

    /** Whether each of the photo tab's three lists begins with the add tile (an Image of type -1). */
    private static boolean addTiles(TaskedDetail3Fragment photos) {
        // The three photo lists; an empty list fails the check, as does one whose first entry is
        // not the add tile.
        return java.util.stream.Stream.of(photos.adapter1, photos.adapter2, photos.adapter9)
                .allMatch(a -> !a.getData().isEmpty() && ((Image) a.getData().get(0)).getItemType() == -1);
    }

    @Test
    public void finishedTaskShowsItsRecordDownloadsItsPdfAndPutsMiniProgramPhotosToTheClaim() {
        TaskedListActivity list = openList();
        assertTrue(shown(list).toString(), shown(list).contains("R32010000000005"));
        // R32010000000001 belongs to the survey tests and is still open, so it must not appear
        // here.
        assertFalse("open tasks stay off the list", shown(list).contains("R32010000000001"));
        TaskedDetailActivity detail = openDetail(list, "R32010000000005");
        String screen = AppHost.screen(detail);
        assertTrue(screen, screen.contains("[R32010000000005]") && screen.contains("[吴春生]") && screen.contains("[查勘完成]")
                && screen.contains("查勘完成,提交核赔"));
        // The record's tabs plus the claim list make four; the settling task below has three.
        assertEquals("the claim list adds the fourth tab", 4, detail.binding.taskedDetailViewPager.getAdapter().getCount());
        TaskedDetail4Fragment losses = page(detail, TaskedDetail4Fragment.class);
        // The loss list loads its first page of ten rows; the holder must show the same ten.
        assertTrue("the loss list's first page of ten", host.idleUntil(() -> losses.getDataList().size() == 10, 10000));
        // The two parts join to 320100000001, the expected ear number of the first row.
        assertEquals("3201" + "00000001", losses.getDataList().get(0).get("earNo").getAsString());
        assertEquals(10, losses.getHolder().getItemCount());

        // The claim application PDF: downloaded on the first tap, then offered to open.
        TaskedDetail2Fragment record = page(detail, TaskedDetail2Fragment.class);
        assertEquals("下载", record.binding.downloadButton1.getText().toString());
        record.binding.downloadButton1.performClick();
        // The button's label changes from 下载 to 打开 once the file is there; the last toast is the
        // failure message.
        assertTrue(AppHost.lastToast(), host.idleUntil(() -> "打开".contentEquals(record.binding.downloadButton1.getText()), 15000));

        // The photos: the survey's photo is stored and listed; the two the insured sent through the
        // mini-program wait, selected, until they are put to the claim.
        TaskedDetail3Fragment photos = page(detail, TaskedDetail3Fragment.class);
        // The app fetches them (appended to the lists) alongside the lists' reload from the database
        // (which replaces them): a fetch that lands first is wiped, so the page asks again. The claim
        // can still be worked on, so each list begins with the add tile.
        java.util.function.BooleanSupplier listed = () -> hasPhoto(photos.adapter1.getData(), "R32010000000005_site1.jpg")
                && photos.adapter1.getData().stream().anyMatch(p -> "R32010000000005_mini1.jpg".equals(p.getPicName()))
                && photos.adapter9.getData().stream().anyMatch(p -> "R32010000000005_mini2.jpg".equals(p.getPicName()));
        // At most three refreshes, each after a wait of up to 10 seconds that failed; e.g. if the
        // first wait fails, refreshImages runs once and the loop waits again.
        for (int i = 0; i < 3 && !host.idleUntil(listed, 10000); i++) {
            photos.getViewModel().refreshImages();
        }
        assertTrue(host.idleUntil(listed, 10000));
        // The second mini-program photo is listed but not yet stored as a photo of the claim.
        assertFalse(hasPhoto(photos.adapter9.getData(), "R32010000000005_mini2.jpg"));
        assertTrue("each list begins with the add tile", host.idleUntil(() -> addTiles(photos), 5000));
        // Uploading puts the selected mini-program photos to the claim.
        photos.getView().findViewById(com.dalverio.survey.R.id.taskedDetail3Upload).performClick();
        assertTrue("the mini-program photos become photos of the claim", host.idleUntil(() ->
                hasPhoto(photos.adapter1.getData(), "R32010000000005_mini1.jpg")
                        && hasPhoto(photos.adapter9.getData(), "R32010000000005_mini2.jpg") && addTiles(photos), 15000));
        // After the upload the photo must be listed once, not once as waiting and again as stored.
        assertEquals(1, photos.adapter1.getData().stream().filter(i -> "R32010000000005_mini1.jpg".equals(i.getPicName())).count());
        // The record is loaded again after the upload; its loss item must not be added a second
        // time.
        assertEquals("the record, loaded again, lists its loss item once", 1,
                ((android.widget.LinearLayout) record.binding.preview.lossItemLayout).getChildCount());
    }

    @Test
    public void returnIsOfferedOnlyWhileTheSurveyMayBeTakenBackAndReopensTheTask() {
        TaskedListActivity list = openList();
        TaskedDetailActivity settling = openDetail(list, "R32010000000006");
        View settlingReturn = page(settling, TaskedDetail1Fragment.class).binding.binding.taskReturn;
        assertTrue(AppHost.screen(settling), AppHost.screen(settling).contains("[核赔中]"));
        assertEquals("no return once the claim is being settled", View.GONE, settlingReturn.getVisibility());
        // A task in settlement has no claim list, so only three tabs.
        assertEquals("no claim list, three tabs", 3, settling.binding.taskedDetailViewPager.getAdapter().getCount());
        TaskedDetail3Fragment settled = page(settling, TaskedDetail3Fragment.class);
        // The list's first entry is read only after the site photo has appeared; a claim in
        // settlement offers no add tile.
        assertTrue("no add tile", host.idleUntil(() -> hasPhoto(settled.adapter1.getData(), "R32010000000006_site1.jpg"), 10000)
                && settled.adapter1.getData().get(0).getItemType() != -1);

        TaskedDetailActivity detail = openDetail(list, "R32010000000007");
        View taskReturn = page(detail, TaskedDetail1Fragment.class).binding.binding.taskReturn;
        assertEquals(View.VISIBLE, taskReturn.getVisibility());
        taskReturn.performClick();
        // The return asks for confirmation first; tv_confirm is its confirm button.
        host.idleUntil(() -> AppHost.find(detail, "tv_confirm") != null, 2000);
        AppHost.tap(detail, "tv_confirm");
        assertTrue(AppHost.lastToast(), host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("成功撤回"), 10000));

        // A successful return closes the detail and goes on to the main screen, which becomes the
        // new main.
        main = host.follow(detail, 5000);
        assertNotNull("back to the main screen", main);
        assertEquals(MainActivity.class, main.getClass());
        TaskedListActivity again = openListFromMain();
        // Waits for the reload: the returned task must be gone while the other finished task
        // stays.
        assertTrue("the returned task leaves the finished list", host.idleUntil(() ->
                !shown(again).contains("R32010000000007") && shown(again).contains("R32010000000006"), 10000));
    }

    @Test
    public void urgentHandlingNeedsAReasonOfTenCharactersAndIsAskedOnce() {
        TaskedListActivity list = openList();
        // One toast for each of the three attempts on the same task.
        String[] toasts = new String[3];
        for (int i = 0; i < 3; i++) {
            row(list, "R32010000000006").findViewById(com.dalverio.survey.R.id.jiajiLL).performClick();
            host.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("jiaji") != null, 2000);
            JiajiDialogFragment dialog = (JiajiDialogFragment) list.getSupportFragmentManager().findFragmentByTag("jiaji");
            host.idleUntil(() -> dialog.descEdit != null, 2000);
            // The first reason is 5 characters, below the 10 required; the later one is 13
            // characters.
            dialog.descEdit.setText(i == 0 ? "死亡数量多" : "死亡数量多,农户急需理赔款");
            // Clearing toasts makes lastToast return only this attempt's message.
            org.robolectric.shadows.ShadowToast.reset();
            dialog.sureButton.performClick();
            int n = i;
            host.idleUntil(() -> AppHost.lastToast() != null, 10000);
            toasts[n] = AppHost.lastToast();
            if (i == 0) {
                // The first, rejected attempt leaves the dialog open, so it is cancelled by hand;
                // the later attempts wait below for it to close by itself.
                dialog.cancelButton.performClick();
            }
            host.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("jiaji") == null, 2000);
        }
        assertTrue(toasts[0], toasts[0].contains("请至少输入10个字加急原因"));
        assertTrue(toasts[1], toasts[1].contains("案件加急申请成功"));
        // The third attempt follows a successful one, so the server refuses it as a repeat.
        assertTrue(toasts[2], toasts[2].contains("请勿重复申请"));
    }
}
