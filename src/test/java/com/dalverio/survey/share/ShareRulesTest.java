/*
 * Exercises the share screen's guards through the running app under Robolectric, judging each step
 * by toasts, screen text and rows in the host server's store. Each test logs in through
 * ShareSteps.home, finds a tile with showTile and follows the activity the tap starts. The first
 * test has to start the service with ShareSteps.runService before any invite can pass, and it ends
 * with stopIfAsked, which clears the service's running state. The second test inserts an open room
 * straight into the store with openRoom. It then drives the watch screen's join button and posts a
 * socket message on the event bus to start watching.
 */
package com.dalverio.survey.share;

import android.app.Activity;

import com.blankj.utilcode.util.BusUtils;
import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.websocket.WebSocketResponse;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.main.HomeFunction;
import com.dalverio.survey.ui.components.other.ScreenLiveActivity;
import com.dalverio.survey.ui.components.other.V2Activity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import app.video.RtcManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The share's rules: an invite needs a running share, a user code, a known user other than oneself,
 * and invites a user once; the home tile brings a running share's screen back instead of opening
 * another. Watching is a debug-only tile; the apply to watch needs an open room shared by the user
 * named, and the watch starts with the room's entry from the socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRulesTest {
    /**
     * A new host for each test instance; tearDown closes it so no app state or stored rows carry
     * into the next test.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * tapLater hands the tap to the host, so the toast or list change it causes can be awaited
     * afterwards rather than racing the tap.
     */
    private void invite(Activity v2, String userCode) {
        UiSteps.type(v2, "inputV2User", userCode);
        UiSteps.tapLater(host, v2, "btnV2Invite");
    }

    @Test
    public void anInviteNeedsARunningShareAndAnotherKnownUserOnce() {
        Activity main = ShareSteps.home(host);
        assertTrue(ShareSteps.showTile(host, main, "同屏分享"));
        UiSteps.tapText(main, "同屏分享");
        Activity v2 = host.follow(main, 5000);
        assertEquals(V2Activity.class, v2.getClass());

        // A valid code is refused while no share runs, so the running-share check comes before any
        // check on the code itself.
        invite(v2, "dv0002");
        UiSteps.expectToast(host, "请先开始同屏");

        AppHost.tap(v2, "btnV2Share");
        // The app only asks for the service; runService creates it, starts it and lists it as
        // running, and only then does the screen switch its button to the end-share label awaited
        // next.
        ServiceController<TRTCShareScreenService> service = ShareSteps.runService(host);
        host.idleUntil(() -> AppHost.screen(v2).contains("结束同屏"), 5000);

        // The refusals come in this order: empty code, unknown code, then the logged-in user's own
        // code dv0001.
        invite(v2, "");
        UiSteps.expectToast(host, "请输入用户编号");
        invite(v2, "dv9999");
        UiSteps.expectToast(host, "用户不存在");
        invite(v2, "dv0001");
        UiSteps.expectToast(host, "不能邀请自己");
        // Refusing oneself must leave no invite row for dv0001 in the store.
        assertTrue(ShareSteps.rows(host, "videoInvites").stream().noneMatch(r -> r.get("staffUserId").getAsString().equals("dv0001")));
        invite(v2, "dv0002");
        host.idleUntil(() -> UiSteps.findText(v2, "李敏(dv0002)") != null, 8000);
        assertNotNull(UiSteps.findText(v2, "李敏(dv0002)"));
        invite(v2, "dv0002");
        UiSteps.expectToast(host, "该用户已被邀请");
        // The repeated invite is refused, so the store keeps exactly one row for dv0002.
        assertEquals(1, ShareSteps.rows(host, "videoInvites").stream().filter(r -> r.get("staffUserId").getAsString().equals("dv0002")).count());

        // While the share runs, the home tile brings this screen back instead of opening another.
        UiSteps.tapText(main, "同屏分享");
        // A null from follow means no new activity started within one second, and the store still
        // holds one room for dv0001, so no second share was applied for.
        assertNull(host.follow(main, 1000));
        assertEquals(1, ShareSteps.rows(host, "shareRooms").stream().filter(r -> r.get("staffUserId").getAsString().equals("dv0001")).count());

        UiSteps.tapLater(host, v2, "btnV2Share");
        // Ending the share must make the app ask to stop the service; stopIfAsked destroys it and
        // empties the running list.
        assertTrue(ShareSteps.stopIfAsked(host, service));
    }

    @Test
    public void watchingIsDebugOnlyAndNeedsTheOpenRoomOfTheSharerNamed() {
        Activity main = ShareSteps.home(host);
        assertTrue(ShareSteps.showTile(host, main, "同屏分享"));
        // showTile scrolls through the whole list before returning false, so this proves the watch
        // tile is absent everywhere, not merely off screen.
        assertFalse("the watch tile shows in debug builds only", ShareSteps.showTile(host, main, "同屏观看"));

        // With no tile to tap, the watch screen is opened through its HomeFunction entry.
        HomeFunction.VideoPhone3.open(main);
        Activity watch = host.follow(main, 5000);
        assertEquals(ScreenLiveActivity.class, watch.getClass());
        ScreenLiveActivity live = (ScreenLiveActivity) watch;

        // The empty room number is refused with a toast before anything else happens.
        UiSteps.tapLater(host, watch, "btnJoin");
        UiSteps.expectToast(host, "房间号不能为空");

        // A room that is not open, and an open room that the user named does not share, are refused.
        UiSteps.type(watch, "roomNumberInput", "880777");
        UiSteps.type(watch, "inputLayout", "dv0002");
        UiSteps.tapLater(host, watch, "btnJoin");
        // The condition is never true, so this only runs the looper for the full 1.5 seconds and
        // lets the refused join finish; room 880777 does not exist in the store yet.
        host.idleUntil(() -> false, 1500);
        // The room is inserted only now, so the first attempt met no open room and the next
        // attempt, naming dv0003, meets a room shared by someone else.
        JsonObject room = ShareSteps.openRoom(host, "dv0002", 880777);
        UiSteps.type(watch, "inputLayout", "dv0003");
        UiSteps.tapLater(host, watch, "btnJoin");
        host.idleUntil(() -> false, 1500);
        // Neither refused join sets the screen's sharer or adds a watcher row.
        assertNull(live.sharer);
        assertTrue(ShareSteps.rows(host, "shareWatchers").isEmpty());

        UiSteps.type(watch, "inputLayout", "dv0002");
        UiSteps.tapLater(host, watch, "btnJoin");
        host.idleUntil(() -> AppHost.screen(watch).contains("等待李敏(dv0002)的同屏画面"), 8000);
        assertTrue(AppHost.screen(watch), AppHost.screen(watch).contains("等待李敏(dv0002)的同屏画面"));
        // The accepted join adds one watcher row, and it records the logged-in viewer dv0001, not
        // the sharer.
        assertEquals(1, ShareSteps.rows(host, "shareWatchers").size());
        assertEquals("dv0001", ShareSteps.rows(host, "shareWatchers").get(0).get("userId").getAsString());

        // The socket's room entry (code 20005) for this room starts the watch.
        WebSocketResponse message = new WebSocketResponse();
        // The message is built from the inserted room row (id, app id, private map key), so it
        // names the room just joined.
        message.setCode("20005");
        WebSocketResponse.WebSocketMessage data = new WebSocketResponse.WebSocketMessage();
        data.setRoomId(room.get("roomId").getAsInt());
        data.setSdkappid(room.get("sdkappid").getAsInt());
        data.setUserSig("sig-dv0001-880777");
        data.setPrivateMapKey(room.get("privateMapKey").getAsString());
        message.setData(data);
        BusUtils.post("websocket_onmessage", message);
        host.idleUntil(() -> live.watching, 5000);
        assertTrue(AppHost.screen(watch), AppHost.screen(watch).contains("正在观看李敏(dv0002)的同屏"));
        // Once watching starts, the RTC room params hold the watched room and the viewer's own
        // code.
        assertEquals(880777, RtcManager.roomParams.roomId);
        assertEquals("dv0001", RtcManager.roomParams.userId);
    }
}
