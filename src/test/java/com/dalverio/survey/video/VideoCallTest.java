/*
 * Runs one whole outgoing video call from a task's detail screen, with a FarmerPhone playing the
 * farmer's side through numbered messages. The message exchange fixes the order: ring 20003,
 * answer 20004, room 20005, entry 20007, guide 20008, take 20009, photo 20019, hang-up 20012. Each
 * farmer.next waits for its code, so a missing message stops the test at that point. image reads
 * the phone's image table off the test thread to check that the photo was kept under the task.
 */
package com.dalverio.survey.video;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.devices.FarmerPhone;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.dalverio.survey.ui.components.video.SurveyTRTCVideoActivity;
import com.google.gson.JsonObject;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;

import static com.dalverio.survey.video.VideoSteps.FARMER;
import static com.dalverio.survey.video.VideoSteps.TASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The video survey call from a task's detail: the farmer of the task is called, answers on the mini program's
 * side and enters the room; the surveyor sends a guide picture and takes a photo through the farmer's phone,
 * which is kept with the task's images; then hangs up.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private final AppHost host = new AppHost();
    private FarmerPhone farmer;

    @After
    public void tearDown() {
        // farmer stays null if the test fails before creating it.
        if (farmer != null) farmer.close();
        host.close();
    }

    @Test
    public void surveyorCallsTheTasksFarmerSendsAGuideKeepsAPhotoAndHangsUp() {
        farmer = new FarmerPhone(host, FARMER);
        TaskDetailActivity detail = VideoSteps.openTask(host, TASK);
        AppHost.tap(detail, "btnDial");
        host.idleUntil(() -> UiSteps.findText(detail, "拨打视频") != null, 3000);
        UiSteps.tapText(detail, "拨打视频");
        Activity screen = host.follow(detail, 10000);
        assertEquals(SurveyTRTCVideoActivity.class, screen.getClass());
        SurveyTRTCVideoActivity call = (SurveyTRTCVideoActivity) screen;

        // the farmer's phone rings, answers, and both sides get the room
        JsonObject ring = farmer.next(host, "20003");
        String session = ring.get("videoSessionId").getAsString();
        // The ring carries the farmer's user name from the task.
        assertEquals("王海", ring.get("userName").getAsString());
        farmer.send("20004", FARMER, "dv0001", session, null);
        JsonObject room = farmer.next(host, "20005");
        int roomId = room.getAsJsonObject("data").get("roomId").getAsInt();
        // Waits until the app has entered the room the server gave.
        assertTrue(host.idleUntil(() -> TRTCCloud.currentRoomId() == roomId, 10000));
        assertEquals(session, farmer.next(host, "20007").get("videoSessionId").getAsString());
        // Simulates the farmer joining the room. The view model then sets hidden, which the next
        // wait checks.
        TRTCCloud.remoteUserEnterRoom(roomId, FARMER);
        assertTrue(host.idleUntil(() -> call.getViewModel().hidden, 5000));

        // a guide picture goes to the farmer
        UiSteps.tapLater(host, call, "btnShowGuid");
        // The guide list loads with three entries.
        assertTrue(host.idleUntil(() -> call.getGuideViewModel().guideMaps.size() == 3, 8000));
        RecyclerView guides = (RecyclerView) AppHost.find(call, "guidRecyclerView");
        // Position 1 is the second entry, the ear-tag guide, and its holder may only be bound
        // after a layout.
        host.idleUntil(() -> guides.findViewHolderForAdapterPosition(1) != null, 3000);
        View eartag = guides.findViewHolderForAdapterPosition(1).itemView;
        // The text view's id is looked up by name at run time from the app's resources.
        assertEquals("耳标特写", ((TextView) eartag.findViewById(call.getResources().getIdentifier("tvImageGuideContent", "id", call.getPackageName()))).getText().toString());
        eartag.performClick();
        // Picking a guide asks for confirmation, and only after it is the guide sent to the farmer
        // as 20008 with its guideId.
        VideoSteps.confirm(host, call);
        assertEquals("https://img.example.invalid/guide/eartag.jpg",
                farmer.next(host, "20008").getAsJsonObject("data").get("guideId").getAsString());

        // a photo: the farmer's phone takes it, uploads it and answers with where it is
        VideoSteps.touch(AppHost.find(call, "cameraTake"));
        JsonObject take = farmer.next(host, "20009");
        // The take request asks for type "01", which the kept image later carries as its picture
        // type.
        assertEquals("01", take.getAsJsonObject("data").get("type").getAsString());
        // The farmer's phone uploads the photo and answers with a 20019 message saying where it
        // is; the app then fetches it.
        farmer.send("20019", FARMER, "dv0001", session, farmer.upload(session, "video_scene_1.jpg"));
        // The file appears on disk first and the image row after it, so each is waited for in
        // turn.
        assertTrue(host.idleUntil(() -> SurveyFilePaths.getImageFile(TASK, "video_scene_1.jpg").exists(), 10000));
        assertTrue(host.idleUntil(() -> image(TASK, "video_scene_1.jpg") != null, 5000));
        Image kept = image(TASK, "video_scene_1.jpg");
        assertEquals(TASK, kept.getRegistNo());
        assertEquals("01", kept.getPicType());
        // The preview count shows one kept image.
        assertEquals("1", ((TextView) AppHost.find(call, "imagePreviewSize")).getText().toString());

        // hang up: the farmer is told, the call is over on the server and the room is left
        UiSteps.tapLater(host, call, "btnClose");
        // Hanging up sends 20012, closes the screen, leaves the room so the room id is 0, and ends
        // the session on the server.
        farmer.next(host, "20012");
        assertTrue(call.isFinishing());
        assertEquals(0, TRTCCloud.currentRoomId());
        synchronized (host.server.store()) {
            assertEquals("ended", host.server.store().find("videoSessions", "videoSessionId", session).get("status").getAsString());
        }
    }

    /** The task's image of that name kept on the phone, or null. */
    static Image image(String registNo, String picName) {
        try {
            // The query runs on a single-thread executor while the test blocks on get(). Any
            // failure, including one from the query, is rethrown as IllegalStateException.
            List<Image> images = Executors.newSingleThreadExecutor().submit(
                    () -> AppDatabase.Companion.getDatabase().imageDao().findImagesByName(registNo)).get();
            return images.stream().filter(i -> picName.equals(i.getPicName())).findFirst().orElse(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
