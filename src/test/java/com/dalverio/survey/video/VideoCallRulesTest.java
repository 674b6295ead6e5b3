/*
 * Plays the farmer's side of video calls through a FarmerPhone, which sends numbered messages to
 * the app and waits for numbered replies. The tests check both the app's screens and the video
 * session rows on the server. ring sends an incoming-call message and starts the activity the app
 * asked for, and status reads a session's status under the store's lock. Each farmer.next blocks
 * on one code, so the order of sends and waits follows the call flow.
 */
package com.dalverio.survey.video;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.devices.FarmerPhone;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.dalverio.survey.ui.components.video.SurveyIncomeVideoActivity;
import com.dalverio.survey.ui.components.video.SurveyTRTCVideoActivity;
import com.google.gson.JsonObject;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.dalverio.survey.video.VideoSteps.FARMER;
import static com.dalverio.survey.video.VideoSteps.TASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of a video survey call: a farmer's call rings on the surveyor's phone and is refused or answered
 * (the answered call opens in the room the server gave), a call the farmer cancels closes the ringing screen,
 * and a call the farmer answers but never enters is closed after 30 s.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallRulesTest {
    private final AppHost host = new AppHost();
    /**
     * Made in setUp, because it needs the host field.
     */
    private FarmerPhone farmer;

    @Before
    public void setUp() {
        // the phone plays the ring tone (the media decoder is the host's)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        farmer = new FarmerPhone(host, FARMER);
    }

    @After
    public void tearDown() {
        // The farmer's phone is closed before the host it talks to.
        farmer.close();
        host.close();
    }

    /** The farmer calls dv0001 about the task; the ringing screen the app opens for it. */
    private SurveyIncomeVideoActivity ring() {
        JsonObject data = new JsonObject();
        data.addProperty("surveyTaskNo", TASK);
        // The incoming call carries the task number in its data. The session id is left empty
        // because the server assigns it.
        farmer.send("20003", FARMER, "dv0001", "", data);
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // The started intent is captured through an array because the lambda cannot assign a
        // local. The loop waits until the app asks for an activity.
        host.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 8000);
        assertNotNull("the call rings", next[0]);
        assertEquals(SurveyIncomeVideoActivity.class.getName(), next[0].getComponent().getClassName());
        // The captured intent is not started on its own, so the host starts it here.
        return host.start(next[0], SurveyIncomeVideoActivity.class);
    }

    private String status(String session) {
        synchronized (host.server.store()) {
            // Reads the status of the session with this id, holding the lock against server
            // threads.
            return host.server.store().find("videoSessions", "videoSessionId", session).get("status").getAsString();
        }
    }

    @Test
    public void aFarmersCallIsRefusedThenAnsweredInTheRoomTheServerGives() {
        UiSteps.workTab(host);
        SurveyIncomeVideoActivity ringing = ring();
        // The ringing screen shows the caller's name and the task number.
        assertTrue(AppHost.screen(ringing), host.idleUntil(() -> AppHost.screen(ringing).contains("刘长福")
                && AppHost.screen(ringing).contains(TASK), 8000));
        UiSteps.tapLater(host, ringing, "btnClose");
        // Refusing sends code 20017 to the farmer and marks the session refused.
        JsonObject refused = farmer.next(host, "20017");
        assertTrue(ringing.isFinishing());
        assertEquals("refused", status(refused.get("videoSessionId").getAsString()));

        SurveyIncomeVideoActivity again = ring();
        UiSteps.tapLater(host, again, "btnAccept");
        // Accepting makes the server send the room as 20005; the app then opens the call screen
        // and enters that room.
        JsonObject room = farmer.next(host, "20005");
        Activity call = host.follow(again, 8000);
        assertEquals(SurveyTRTCVideoActivity.class, call.getClass());
        int roomId = room.getAsJsonObject("data").get("roomId").getAsInt();
        assertTrue(host.idleUntil(() -> TRTCCloud.currentRoomId() == roomId, 8000));
        assertEquals("connected", status(room.get("videoSessionId").getAsString()));
        // The call view model's userId is the task number.
        assertEquals(TASK, ((SurveyTRTCVideoActivity) call).getViewModel().userId);
    }

    @Test
    public void aCallTheFarmerCancelsStopsRinging() {
        UiSteps.workTab(host);
        SurveyIncomeVideoActivity ringing = ring();
        JsonObject call = null;
        synchronized (host.server.store()) {
            // Keeps the last session row, which is the call just rung in this test.
            for (JsonObject s : host.server.store().table("videoSessions")) call = s;
        }
        // Message 20010 cancels the call by its session id and carries no data.
        farmer.send("20010", FARMER, "dv0001", call.get("videoSessionId").getAsString(), null);
        // The cancel shows a toast, closes the ringing screen and marks the session cancelled.
        UiSteps.expectToast(host, "视频被取消");
        assertTrue(ringing.isFinishing());
        assertEquals("cancelled", status(call.get("videoSessionId").getAsString()));
    }

    @Test
    public void aFarmerWhoAnswersButNeverEntersIsHungUpOnAfter30Seconds() {
        // Here the surveyor dials. The farmer answers with 20004 and receives the room as 20005,
        // but never enters it.
        TaskDetailActivity detail = VideoSteps.openTask(host, TASK);
        AppHost.tap(detail, "btnDial");
        host.idleUntil(() -> UiSteps.findText(detail, "拨打视频") != null, 3000);
        UiSteps.tapText(detail, "拨打视频");
        Activity call = host.follow(detail, 10000);
        String session = farmer.next(host, "20003").get("videoSessionId").getAsString();
        farmer.send("20004", FARMER, "dv0001", session, null);
        farmer.next(host, "20005");
        // String.valueOf turns a null toast into "null", so the check stays false instead of
        // throwing. The 40 s wait covers the 30 s limit.
        assertTrue(host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("农户未进入房间，视频通话已关闭"), 40000));
        assertTrue(host.idleUntil(call::isFinishing, 40000));
        // The hang-up reaches the farmer as 20012, and the session ends.
        farmer.next(host, "20012");
        assertEquals("ended", status(session));
    }
}
