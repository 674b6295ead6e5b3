/*
 * Checks the meeting-room screen's join rules against the in-process server that AppHost holds.
 * Each test opens the room screen as dv0001, seeds rooms straight into the server's store, and
 * joins by typing a number and tapping. Every read or write of the store runs under a lock on the
 * store object. The second test uses one room screen for two joins in turn, and leaves the first
 * meeting before starting the second.
 */
package com.dalverio.survey.video;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.room.MeetingMainActivity;
import com.dalverio.survey.ui.components.room.VideoRoomActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules of joining a meeting room by its number: a number is required and must name an open room; a
 * colleague's room is joined and left; the account that made a room cannot enter it a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMeetingRulesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host, which tearDown
     * closes afterwards.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** A room someone made on the server (another phone): its number. */
    private String room(String creator, String status) {
        // The lock keeps taking the id and inserting the row together. The room number is 100000
        // plus the id, so id 3 gives room 100003.
        synchronized (host.server.store()) {
            JsonObject room = new JsonObject();
            long id = host.server.store().nextId("videoRooms");
            room.addProperty("id", id);
            room.addProperty("roomNo", String.valueOf(100000 + id));
            room.addProperty("staffUserId", creator);
            room.addProperty("status", status);
            host.server.store().insert("videoRooms", room);
            return String.valueOf(100000 + id);
        }
    }

    private void join(VideoRoomActivity screen, String number) {
        AppHost.enter(screen, "etRoomNumber", number);
        UiSteps.tapLater(host, screen, "btnJoinRoom");
    }

    @Test
    public void aRoomNumberIsRequiredAndMustNameAnOpenRoom() {
        VideoRoomActivity screen = VideoSteps.meetingRoom(host);
        // Each rejected join is checked by its toast: an empty number, 999999 (which no test here
        // seeds), and a room that has already ended.
        join(screen, "");
        UiSteps.expectToast(host, "房间号不能为空");
        join(screen, "999999");
        UiSteps.expectToast(host, "房间不存在");
        join(screen, room("dv0002", "ended"));
        UiSteps.expectToast(host, "会议已结束");
        // The first argument is only the failure message. The check is that follow gives null,
        // meaning no screen opened after the three rejected joins.
        assertNull(AppHost.screen(screen), host.follow(screen, 500));
    }

    @Test
    public void aColleaguesRoomIsJoinedAndLeftButOnesOwnRoomNotTwice() {
        VideoRoomActivity screen = VideoSteps.meetingRoom(host);
        String colleagues = room("dv0002", "created");
        join(screen, colleagues);
        Activity next = host.follow(screen, 8000);
        assertEquals(MeetingMainActivity.class, next.getClass());
        MeetingMainActivity meeting = (MeetingMainActivity) next;
        assertTrue(host.idleUntil(() -> "dv0002".equals(meeting.getViewModel().staffUserId), 8000));
        synchronized (host.server.store()) {
            // get(0) fails the test when the join wrote no member row for this room.
            JsonObject member = host.server.store().select("videoRoomMembers", m -> m.get("roomNo").getAsString().equals(colleagues)).get(0);
            assertEquals("dv0001", member.get("userCode").getAsString());
            assertEquals("entered", member.get("status").getAsString());
        }
        UiSteps.tapLater(host, meeting, "btnExit");
        // Leaving a colleague's room keeps the room's status at entered. In VideoMeetingTest, by
        // contrast, the creator's exit sets it to ended.
        assertTrue(meeting.isFinishing());
        synchronized (host.server.store()) {
            assertEquals("entered", host.server.store().find("videoRooms", "roomNo", colleagues).get("status").getAsString());
        }

        // Joining a room dv0001 made itself still opens a meeting screen. The refusal comes as a
        // dialog inside that screen, and tapping 知道了 closes it.
        String own = room("dv0001", "created");
        join(screen, own);
        MeetingMainActivity again = (MeetingMainActivity) host.follow(screen, 8000);
        assertTrue(host.idleUntil(() -> UiSteps.findText(again, "同一个账号不能同时进入视频会议") != null, 8000));
        UiSteps.tapText(again, "知道了");
        assertTrue(again.isFinishing());
    }
}
