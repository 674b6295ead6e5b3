package app.survey.guide;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.socket.SocketManager;

import com.dalverio.base.websocket.WebSocketRequest;
import com.dalverio.survey.logic.model.response.SelectGuideMapResp;
import com.dalverio.survey.ui.components.video.SurveyTRTCVideoActivity;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import jc.m_2;

import sc.a_2;

import app.util.collections.j_2;

/**
 * Action that sends the selected guide map over the socket, then closes the drawer.
 */
public final class SendGuideAndCloseDrawer extends j_2 implements a_2 {
    public final SurveyTRTCVideoActivity activity;
    public final SelectGuideMapResp guideMap;
    public final DrawerLayout drawer;

    public SendGuideAndCloseDrawer(SurveyTRTCVideoActivity activity, SelectGuideMapResp guideMap, DrawerLayout drawer) {
        super(0);
        this.activity = activity;
        this.guideMap = guideMap;
        this.drawer = drawer;
    }

    // Sends the chosen guide map to the other party, then closes the start (8388611) drawer.
    @Override
    public Object b() {
        // The guideId field carries the map's image URL. User, staff and session ids are read from
        // the video view model's session data.
        SocketManager.sendMessage(new WebSocketRequest("20008", activity.getViewModel().getData().getUserId(), activity.getViewModel().getData().getStaffUserId(), activity.getViewModel().getData().getVideoSessionId(), System.currentTimeMillis(), "1", MapsKt.mapOf(new Pair<>("guideId", guideMap.getImgUrl()))));
        // The drawer lookup runs after the send, so when no start drawer exists the message has
        // already gone out before the throw.
        drawer.closeDrawer(8388611, true);
        return m_2.a;
    }
}
