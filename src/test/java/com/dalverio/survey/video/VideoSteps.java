/*
 * Holds the navigation the video tests share. openTask and meetingRoom both start from
 * UiSteps.workTab and follow screen to screen through the host. They wait with idleUntil wherever
 * a list or value must appear before the next tap. touch and confirm act on views that are already
 * shown.
 */
package com.dalverio.survey.video;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.room.VideoRoomActivity;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the video tests share: the way in, taps (the other side of a call is devices/FarmerPhone). */
final class VideoSteps {
    /**
     * openTask waits for the detail's registNoText to equal FARMER, whatever task number it was
     * given.
     */
    static final String FARMER = "F320100001";
    static final String TASK = "R32010000000001";

    private VideoSteps() {
    }

    /** Logs in as dv0001 and opens the task's row in the pending list: its detail; waits for its farmer. */
    static TaskDetailActivity openTask(AppHost host, String registNo) {
        Activity main = UiSteps.workTab(host);
        UiSteps.tapText(main, "待处理");
        TaskListActivity list = (TaskListActivity) host.follow(main, 5000);
        assertNotNull(list);
        // A one-element array lets the lambda store the row's index, with -1 meaning not found. If
        // the number appears twice, the last matching row wins.
        int[] position = {-1};
        assertTrue(host.idleUntil(() -> {
            List<TaskResponse> rows = list.adapter.getData();
            for (int i = 0; i < rows.size(); i++) {
                if (registNo.equals(rows.get(i).getRegistNo())) position[0] = i;
            }
            return position[0] >= 0;
        }, 10000));
        // Scrolls first because RecyclerView has holders only for rows it has laid out. The holder
        // is then looked up again after the wait.
        RecyclerView rv = list.getBinding().taskListRv;
        rv.scrollToPosition(position[0]);
        host.idleUntil(() -> rv.findViewHolderForAdapterPosition(position[0]) != null, 3000);
        rv.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        TaskDetailActivity detail = (TaskDetailActivity) host.follow(list, 5000);
        assertTrue(host.idleUntil(() -> FARMER.equals(detail.getViewModel().registNoText), 15000));
        return detail;
    }

    /** Logs in as dv0001 and taps the home tab's "视频会议" tile: the meeting room screen. */
    static VideoRoomActivity meetingRoom(AppHost host) {
        Activity main = UiSteps.workTab(host);
        AppHost.tap(main, "tabHome");
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        // Neither wait is asserted; only the tap that follows relies on them.
        host.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 5000);
        host.idleUntil(() -> UiSteps.findText(main, "视频会议") != null, 3000);
        UiSteps.tapText(main, "视频会议");
        Activity room = host.follow(main, 5000);
        assertNotNull(room);
        return (VideoRoomActivity) room;
    }

    /** A tap on a view that reads its touches (the call screen's shutter button). */
    static void touch(View v) {
        // Sends a down and then an up 50 ms later at (5,5), in the view's own coordinates,
        // straight to the view. Its touch listener sees a full press, which performClick would not
        // deliver.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The sure button of the confirm dialog on top of the screen. */
    static void confirm(AppHost host, Activity a) {
        // The wait for the button text is not asserted.
        host.idleUntil(() -> UiSteps.findText(a, "确认") != null, 3000);
        UiSteps.tapText(a, "确认");
    }
}
