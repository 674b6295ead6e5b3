package com.dalverio.survey.tasked;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.tasked.TaskedDetailActivity;
import com.dalverio.survey.ui.components.tasked.TaskedListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Finished tasks: reached from the main screen's "已完成" tile, through the real screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskedTest {

    private final AppHost host = new AppHost();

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
        Activity main = host.follow(login, 15000);
        assertEquals(MainActivity.class, main.getClass());
        AppHost.tap(main, "tabWork");
        host.idleUntil(() -> item(main.getWindow().getDecorView(), "已完成") != null, 5000);
        item(main.getWindow().getDecorView(), "已完成").performClick();
        Activity list = host.follow(main, 5000);
        assertNotNull("the tile opens the finished tasks", list);
        return (TaskedListActivity) list;
    }

    /** Waits for the finished tasks to load, taps the row of the task and returns its detail. */
    private TaskedDetailActivity openDetail(TaskedListActivity list, String registNo) {
        host.idleUntil(() -> list.adapter.getData().size() >= 3, 10000);
        String[] shown = list.adapter.getData().stream().map(t -> t.getRegistNo()).toArray(String[]::new);
        assertEquals("the user's finished tasks, newest damage first",
                java.util.Arrays.asList("R32010000000007", "R32010000000006", "R32010000000005"), java.util.Arrays.asList(shown));
        list.binding.recyclerView.scrollToPosition(java.util.Arrays.asList(shown).indexOf(registNo));
        host.idleUntil(() -> item(list.binding.recyclerView, registNo) != null, 2000);
        item(list.binding.recyclerView, registNo).performClick();
        return (TaskedDetailActivity) host.follow(list, 5000);
    }

    /** The list row (a RecyclerView child) that shows the text. */
    static View item(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View row = v;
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

    @Test
    public void finishedTaskListOpensItsDetailWithTheSubmittedRecord() {
        TaskedListActivity list = openList();
        TaskedDetailActivity detail = openDetail(list, "R32010000000005");
        host.idleUntil(() -> AppHost.screen(detail).contains("疾病死亡"), 15000);
        System.out.println(AppHost.screen(detail) + " toast " + AppHost.lastToast());
        ViewPager pager = detail.binding.taskedDetailViewPager;
        assertEquals(4, pager.getAdapter().getCount());
    }
}
