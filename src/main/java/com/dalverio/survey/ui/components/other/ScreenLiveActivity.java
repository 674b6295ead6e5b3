/*
 * Lets a user watch another user's shared screen. The join button, throttled to one click per 500
 * ms, runs RoomJoinClickListener, and onTongPingVideoApplied takes the sharer lookup's result. The
 * room is entered only after a websocket message with code "20005" whose room id matches the typed
 * room number. At that point RtcManager is set up with this screen as its callback. onEnterRoom
 * starts the sharer's sub-stream view, the sharer leaving closes the screen, and onDestroy
 * unregisters from the bus and tears the cloud down only if it was set up.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BusUtils;
import com.dalverio.base.model.RemoteUserTong;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.base.websocket.WebSocketResponse;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import com.dalverio.survey.R;

import app.survey.assist.RoomJoinClickListener;
import app.video.RoomCallback;
import app.video.RtcManager;
import util.SpUtils;

/**
 * 同屏观看: the room number and the sharer's user code are sent as an apply to watch
 * (RoomJoinClickListener), then the sharer is looked up in the room; the room's entry comes with the
 * socket's "20005" message, and the sharer's screen (the sub stream) shows in videoView.
 */
public class ScreenLiveActivity extends AppCompatActivity implements RoomCallback {
    /** The room number input and the input of the sharer whose screen is watched. */
    public static final class Binding {
        public final UnitInputLayout roomNumberInput;
        public final UnitInputLayout inputLayout;
        public final Button btnJoin;
        public final TextView tvWatch;
        public final TXCloudVideoView videoView;

        Binding(ScreenLiveActivity activity) {
            this.roomNumberInput = activity.findViewById(R.id.roomNumberInput);
            this.inputLayout = activity.findViewById(R.id.inputLayout);
            this.btnJoin = activity.findViewById(R.id.btnJoin);
            this.tvWatch = activity.findViewById(R.id.tvWatch);
            this.videoView = activity.findViewById(R.id.videoView);
        }
    }

    private Binding binding;

    /** The sharer found in the room; null until the apply to watch succeeds. */
    public RemoteUserTong sharer;

    /** Whether this screen has entered the room it watches. */
    public boolean watching;

    /** Whether the video cloud was set up and this screen listens to it. */
    private boolean cloudJoined;

    public Binding getBinding() {
        return binding;
    }

    /**
     * The answer to the room's look-up of the sharer (a kotlin.Result): a failure shows its
     * message; the sharer found is shown while the room's entry is awaited.
     */
    public void onTongPingVideoApplied(Object result) {
        // An error returns early and leaves sharer unchanged, so receiveMessage keeps ignoring
        // socket messages while sharer is still null.
        Object value = jc.g_2.value(result);
        Throwable error = jc.g_2.a(value);
        if (error != null) {
            ToastHelper.showError(error.getMessage());
            return;
        }
        // Setting sharer is what allows receiveMessage to act on a matching "20005".
        sharer = (RemoteUserTong) value;
        binding.tvWatch.setVisibility(View.VISIBLE);
        binding.tvWatch.setText(getString(R.string.share_watch_waiting, label(sharer)));
    }

    /** The socket's "20005" for the room asked to watch carries the room's entry: the room is entered. */
    @BusUtils.Bus(tag = "websocket_onmessage", threadMode = BusUtils.ThreadMode.MAIN)
    public void receiveMessage(WebSocketResponse socketMessage) {
        WebSocketResponse.WebSocketMessage data = socketMessage.getData();
        // Acts only once a sharer is known, the room has not been entered, the message has data,
        // and the code is "20005"; the watching check stops a repeated message after entry.
        if (sharer == null || watching || data == null || !"20005".equals(socketMessage.getCode())) {
            return;
        }
        // The room id is compared as text with the trimmed input; for example, id 1024 matches an
        // input of " 1024 ".
        String room = String.valueOf(data.getRoomId());
        if (!room.equals(binding.roomNumberInput.getEditView().getText().toString().trim())) {
            return;
        }
        // If no user code is stored, the room is entered with an empty string.
        String userCode = SpUtils.getInstance("userSP").getString("user_code");
        RtcManager.instance.initCloud();
        RtcManager.instance.addListener(this);
        // Set before enterRoom, so onDestroy tears the cloud down even if the entry never
        // completes.
        cloudJoined = true;
        // A watcher sends no sound of their own.
        RtcManager.instance.enterRoom(data.getSdkappid(), userCode == null ? "" : userCode, data.getRoomId(),
                data.getUserSig(), data.getPrivateMapKey(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_live);
        binding = new Binding(this);
        ViewUtilsKt.setThrottledClick(binding.btnJoin, 500L, new RoomJoinClickListener(this));
        // From here on, receiveMessage gets websocket messages on the main thread.
        BusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no socket message can start a new entry during teardown; the
        // listener is removed before the cloud is destroyed.
        BusUtils.unregister(this);
        if (cloudJoined) {
            cloudJoined = false;
            RtcManager.instance.removeListener(this);
            RtcManager.instance.destroy();
            watching = false;
        }
        super.onDestroy();
    }

    @Override
    public void onEnterRoom() {
        watching = true;
        // sharer is non-null here, because entry only starts after it is set. The sub stream
        // carries the screen share rather than the camera.
        RtcManager.cloud.startRemoteView(sharer.getUserId(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, binding.videoView);
        binding.tvWatch.setText(getString(R.string.share_watch_watching, label(sharer)));
    }

    @Override
    public void onExitRoom() {
        watching = false;
    }

    @Override
    public void onError(String errMsg) {
        ToastHelper.showError(errMsg);
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
    }

    /** The sharer leaving ends the watch. */
    @Override
    public void onRemoteUserLeaveRoom(String userId) {
        // Other users leaving are ignored.
        if (sharer != null && sharer.getUserId().equals(userId)) {
            ToastHelper.showError("分享人已结束同屏");
            finish();
        }
    }

    @Override
    public void onUserVideoAvailable(String userId) {
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
    }

    private static String label(RemoteUserTong user) {
        // For example, name "A" and id "42" give "A(42)".
        return user.getUserName() + "(" + user.getUserId() + ")";
    }
}
