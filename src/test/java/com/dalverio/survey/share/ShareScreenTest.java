/*
 * Follows one share session from the home tile to its end and checks the app's state at each
 * stage. The share screen starts the service; ShareSteps.runService runs it, after which the
 * stored room row, the screen's room number and RtcManager's params must all agree. The floating
 * whiteboard lives in the service's own window, so it is driven through the service's fields
 * rather than the activity. A user is invited and the invite row is matched to the room's session.
 * Muting and then ending the share must stop the service and reset RtcManager's sharing, cloud and
 * mute state.
 */
package com.dalverio.survey.share;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.view.V2SignatureView;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.R;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.other.V2Activity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import app.video.RtcManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 同屏分享 from the home tile: the share is applied for and its room entered, the share service
 * shares the screen with its floating pen, colours and whiteboard, a user is invited and listed,
 * and the share is ended.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    /**
     * A new host for each test; closing it after the test keeps state from leaking into the next
     * one.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aShareIsAppliedForDrawnOnWithThePenAndAUserInvited() {
        Activity main = ShareSteps.home(host);
        assertTrue(AppHost.screen(main), ShareSteps.showTile(host, main, "同屏分享"));
        UiSteps.tapText(main, "同屏分享");
        Activity v2 = host.follow(main, 5000);
        assertNotNull(v2);
        assertEquals(V2Activity.class, v2.getClass());

        AppHost.tap(v2, "btnV2Share");
        ServiceController<TRTCShareScreenService> service = ShareSteps.runService(host);
        host.idleUntil(() -> AppHost.screen(v2).contains("结束同屏"), 5000);
        // Filtering on the sharer dv0001 and expecting one row shows that starting the share
        // applied for exactly one room.
        List<JsonObject> rooms = ShareSteps.rows(host, "shareRooms").stream()
                .filter(r -> r.get("staffUserId").getAsString().equals("dv0001")).collect(java.util.stream.Collectors.toList());
        assertEquals(1, rooms.size());
        String roomId = rooms.get(0).get("roomId").getAsString();
        // The room number on screen, the stored row and RtcManager.roomParams must carry the same
        // id.
        assertTrue(AppHost.screen(v2), AppHost.screen(v2).contains("房间号：" + roomId));
        assertEquals(roomId, String.valueOf(RtcManager.roomParams.roomId));
        assertTrue("the screen goes out on the sub stream", RtcManager.screenSharing);

        // The floating whiteboard: open the board, pick green and width 16, draw, clear.
        View window = service.get().rootView;
        V2SignatureView board = service.get().signatureView;
        TextView toggle = window.findViewById(R.id.tvWhiteboard);
        assertEquals(View.GONE, board.getVisibility());
        // The toggle shows the board and relabels itself as the exit action.
        toggle.performClick();
        assertEquals("退出画板", toggle.getText().toString());
        assertEquals(View.VISIBLE, board.getVisibility());
        window.findViewById(R.id.flColorGreen).performClick();
        window.findViewById(R.id.flWidth16).performClick();
        // Picking a swatch and a width sets the board's paint fields before any stroke is drawn.
        assertEquals(v2.getColor(R.color.green), board.paintColor);
        assertEquals(16f, board.paintWidth, 0f);
        // The chosen swatch marks itself through its first child's selected state.
        assertTrue(((android.view.ViewGroup) window.findViewById(R.id.flColorGreen)).getChildAt(0).isSelected());
        // Down at (10,10), a move to (40,40) at 10 ms and up at 20 ms make one complete stroke,
        // stored as one path whose paint has the chosen green and width 16.
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 40, 40, 0));
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 40, 40, 0));
        assertEquals("a stroke is kept", 1, board.paths.size());
        assertEquals(v2.getColor(R.color.green), board.paints.get(0).getColor());
        assertEquals(16f, board.paints.get(0).getStrokeWidth(), 0f);
        // Clear removes every stored path.
        window.findViewById(R.id.llClear).performClick();
        assertEquals(0, board.paths.size());

        // Invite dv0002: looked up in the room, invited into the share, listed.
        UiSteps.type(v2, "inputV2User", "dv0002");
        AppHost.tap(v2, "btnV2Invite");
        host.idleUntil(() -> UiSteps.findText(v2, "李敏(dv0002)") != null, 8000);
        assertNotNull(AppHost.screen(v2) + " " + AppHost.lastToast(), UiSteps.findText(v2, "李敏(dv0002)"));
        // The invite is matched through the room's videoSessionId, so only invites of this share
        // are counted.
        String session = rooms.get(0).get("videoSessionId").getAsString();
        List<JsonObject> invites = ShareSteps.rows(host, "videoInvites").stream()
                .filter(r -> r.get("videoSessionId").getAsString().equals(session)).collect(java.util.stream.Collectors.toList());
        assertEquals(1, invites.size());
        assertEquals("dv0002", invites.get(0).get("staffUserId").getAsString());
        // invitationUserId records the inviter, who is the logged-in user.
        assertEquals("dv0001", invites.get(0).get("invitationUserId").getAsString());

        // Mute the room's sound, then end the share: the service stops sharing and the room is left.
        AppHost.tap(v2, "rbV2MicOff");
        // The mute state is a LiveData value that changes after the tap, so the test waits for it
        // before asserting.
        host.idleUntil(() -> Boolean.TRUE.equals(RtcManager.muteState.getValue()), 3000);
        assertEquals(Boolean.TRUE, RtcManager.muteState.getValue());
        UiSteps.tapLater(host, v2, "btnV2Share");
        assertTrue("the share service is stopped", ShareSteps.stopIfAsked(host, service));
        assertTrue(AppHost.screen(v2), AppHost.screen(v2).contains("开始同屏"));
        // Ending the share turns screen sharing off, leaves RtcManager.cloud null, resets mute to
        // false and puts the mic radio back on.
        assertTrue(!RtcManager.screenSharing);
        assertNull(RtcManager.cloud);
        assertEquals(Boolean.FALSE, RtcManager.muteState.getValue());
        assertEquals(R.id.rbV2MicOn, ((android.widget.RadioGroup) AppHost.find(v2, "rgV2Mic")).getCheckedRadioButtonId());
    }
}
