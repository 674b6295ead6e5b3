/*
 * Runs the creator's side of a meeting. The room screen opens as dv0001, and creating a room leads
 * to the meeting screen. The room number read off the room screen is then used to check the store
 * and to signal a remote user entering through TRTCCloud. When the creator exits, the store's room
 * row goes from entered to ended.
 */
package com.dalverio.survey.video;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.room.MeetingMainActivity;
import com.dalverio.survey.ui.components.room.VideoRoomActivity;
import com.google.gson.JsonObject;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The video meeting room from the home tile: the surveyor creates a room, enters it, sees a colleague join by
 * name, and as its creator ends it on leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMeetingTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void surveyorCreatesARoomSeesAColleagueJoinAndEndsIt() {
        VideoRoomActivity roomScreen = VideoSteps.meetingRoom(host);
        assertTrue(AppHost.screen(roomScreen).contains("dv0001"));
        UiSteps.tapText(roomScreen, "创建会议");
        Activity next = host.follow(roomScreen, 8000);
        assertEquals(MeetingMainActivity.class, next.getClass());
        MeetingMainActivity meeting = (MeetingMainActivity) next;
        // Pulls the six digits inside square brackets out of the room screen's text, so
        // "…[100007]…" gives 100007. With no match, replaceAll keeps the whole text, and the next
        // check fails.
        String roomNo = AppHost.screen(roomScreen).replaceAll("(?s).*\\[(\\d{6})\\].*", "$1");
        assertTrue(AppHost.screen(meeting).contains(roomNo + "号房间"));
        assertTrue(host.idleUntil(() -> "dv0001".equals(meeting.getViewModel().staffUserId), 8000));
        synchronized (host.server.store()) {
            JsonObject room = host.server.store().find("videoRooms", "roomNo", roomNo);
            assertEquals("entered", room.get("status").getAsString());
            assertEquals("dv0001", room.get("staffUserId").getAsString());
        }

        // The room number is also passed as the integer room id, with dv0002 as the user entering.
        TRTCCloud.remoteUserEnterRoom(Integer.parseInt(roomNo), "dv0002");
        assertTrue(AppHost.screen(meeting), host.idleUntil(() -> AppHost.screen(meeting).contains("李敏"), 8000));

        UiSteps.tapLater(host, meeting, "btnExit");
        // The rules test checks isFinishing at once; here the test waits up to 8000 for it, and
        // reads the status only after that.
        assertTrue(host.idleUntil(meeting::isFinishing, 8000));
        synchronized (host.server.store()) {
            assertEquals("ended", host.server.store().find("videoRooms", "roomNo", roomNo).get("status").getAsString());
        }
    }
}
