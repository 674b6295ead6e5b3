/*
 * Runs a screen share from this screen but keeps the session in static fields, so it outlives the
 * activity. Starting applies for a room, stores the answer in share and enters the room through
 * RtcManager; once onEnterRoom is called, the sharing service starts. Stopping undoes this and
 * clears share. isSharing (share plus an RTC cloud) decides the button text, whether invites are
 * allowed and whether a new instance reattaches as room listener. Mute state flows both ways
 * between the radio group and RtcManager.muteState.
 */
package com.dalverio.survey.ui.components.other;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ServiceUtils;
import com.dalverio.base.model.RemoteUserTong;
import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseActivity;
import app.api.Networks;
import app.calnovex.CalnoVexCheckedChangeHandler;
import app.survey.adapter2.UserTongAdapter;
import app.survey.assist.V2ActivityObserver;
import app.ui.callback.ReportFieldUtils;
import app.video.RoomCallback;
import app.video.RtcManager;
import app.viewmodel3.ApplyTongPingVideoCoroutine;
import app.viewmodel3.SurveyTaskViewModel;
import app.viewmodel3.TongUserCoroutine;
import jc.ResultValues;
import kotlin.Result;
import kotlinx.coroutines.Dispatchers;
import util.SpUtils;

/**
 * 同屏分享: applies for a share room, enters it and starts TRTCShareScreenService, which shares the
 * screen on the sub stream and shows the floating pen, colours and whiteboard. The microphone radio
 * group mutes the room's sound; a user code typed in is looked up in the room and invited, and the
 * invited users are listed. The share goes on when the screen is left; the home tile and the
 * service's settings button bring the screen back ("Move_Task_To_Front_V2").
 */
public class V2Activity extends BaseActivity implements RoomCallback {
    /** The id of the checked option, -1 when none. */
    public int checkedId = -1;

    /** The last flag its observer reported: whether the room's sound is muted. */
    public boolean flag;

    /**
     * The running share's apply answer (videoSessionId, roomId, sdkappid, userSig, privateMapKey);
     * null when no share runs. Kept past the screen, as the share is.
     */
    private static JsonObject share;

    /** The users invited into the running share. */
    private static final List<RemoteUserTong> users = new ArrayList<>();

    /**
     * Wraps the static users list, so a recreated screen still shows the users invited into a
     * running share.
     */
    private UserTongAdapter adapter;
    private TextView tvRoom;
    private TextView btnShare;
    private RadioGroup rgMic;
    private UnitInputLayout inputUser;

    /**
     * Brings this activity's task to the front when the "Move_Task_To_Front_V2" broadcast arrives.
     * It is registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver frontReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    };

    public V2Activity() {
        super(R.layout.activity_v2);
    }

    /** The microphone options: the mute option mutes the room's sound. */
    public static void onCheckedChanged(V2Activity activity, RadioGroup group, int checkedId) {
        // RadioGroup.check reports the option it unchecks too: only the checked one counts.
        if (!((RadioButton) group.findViewById(checkedId)).isChecked()) {
            return;
        }
        activity.checkedId = checkedId;
        boolean mute = checkedId == R.id.rbV2MicOff;
        // setMute runs only when the wanted state differs from the known one, which breaks the
        // loop with onFlagChanged. For example, when muteState turns true, the mute button gets
        // checked and lands here with mute equal to the value, so nothing is called.
        if (RtcManager.muteState.getValue() == null || RtcManager.muteState.getValue() != mute) {
            RtcManager.instance.setMute(mute);
        }
    }

    public static void onFlagChanged(V2Activity activity, Boolean flag) {
        // A null flag counts as not muted.
        activity.flag = flag != null && flag;
        activity.rgMic.check(activity.flag ? R.id.rbV2MicOff : R.id.rbV2MicOn);
    }

    /** The share's apply answer: a failure shows its message; the room given is entered. */
    public static void onResultChanged(V2Activity activity, kotlin.Result<?> result) {
        // The loading dialog from startShare is closed on every answer, success or failure.
        activity.dismissDialog();
        Throwable error = ResultValues.exceptionOrNull(result);
        if (error != null) {
            String message = error.getMessage();
            ToastHelper.Companion.show(message == null ? "请求失败！" : message);
            return;
        }
        Object value = jc.g_2.value(result);
        // An answer that is not a JSON object is treated as a failed request.
        if (!(value instanceof JsonObject)) {
            ToastHelper.Companion.show("请求失败！");
            return;
        }
        // The answer must be stored before enterShareRoom, which reads the room fields from share.
        // Invitees of any earlier share are dropped first.
        share = (JsonObject) value;
        users.clear();
        activity.adapter.notifyDataSetChanged();
        activity.enterShareRoom();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvRoom = findViewById(R.id.tvV2Room);
        btnShare = findViewById(R.id.btnV2Share);
        rgMic = findViewById(R.id.rgV2Mic);
        inputUser = findViewById(R.id.inputV2User);
        RecyclerView rvUsers = findViewById(R.id.rvV2Users);
        adapter = new UserTongAdapter(users);
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        rvUsers.setAdapter(adapter);

        rgMic.setOnCheckedChangeListener(new CalnoVexCheckedChangeHandler(this));
        RtcManager.muteState.observe(this, new V2ActivityObserver(this, 0));
        ViewUtilsKt.setThrottledClick(btnShare, 500L, it -> {
            if (isSharing()) {
                stopShare();
            } else {
                startShare();
            }
            return kotlin.Unit.INSTANCE;
        });
        ViewUtilsKt.setThrottledClick(findViewById(R.id.btnV2Invite), 500L, it -> {
            invite();
            return kotlin.Unit.INSTANCE;
        });
        ContextCompat.registerReceiver(this, frontReceiver, new IntentFilter("Move_Task_To_Front_V2"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // A screen recreated while a share runs must become the room listener again. Otherwise,
        // enterShareRoom adds the listener when a share starts.
        if (isSharing()) {
            RtcManager.instance.addListener(this);
        }
        refreshShare();
    }

    @Override
    protected void onDestroy() {
        // Only this screen's hooks are removed; the room and the sharing service keep running, so
        // leaving the screen does not end the share.
        RtcManager.instance.removeListener(this);
        unregisterReceiver(frontReceiver);
        super.onDestroy();
    }

    /** A share runs from its apply answer until it is ended: its room is kept entered. */
    private boolean isSharing() {
        // Both the stored answer and an RTC cloud must exist; if either is missing, no share
        // counts as running.
        return share != null && RtcManager.cloud != null;
    }

    private void startShare() {
        showDialog("加载中...", false);
        // Applies for the share on the IO dispatcher; the loading dialog stays until the answer
        // arrives.
        LiveData<Result<Object>> applied = Networks.fire(Dispatchers.getIO(), new ApplyTongPingVideoCoroutine(null));
        applied.observe(this, new V2ActivityObserver(this, 1));
    }

    private void enterShareRoom() {
        String userCode = SpUtils.getInstance("userSP").getString("user_code");
        // The cloud is created and this screen added as listener before entering, so onEnterRoom
        // reaches this instance.
        RtcManager.instance.initCloud();
        RtcManager.instance.addListener(this);
        // The room is entered muted if the mute option is checked at that moment.
        RtcManager.instance.enterRoom(share.get("sdkappid").getAsInt(), userCode == null ? "" : userCode,
                share.get("roomId").getAsInt(), share.get("userSig").getAsString(),
                share.get("privateMapKey").getAsString(), rgMic.getCheckedRadioButtonId() == R.id.rbV2MicOff);
    }

    /** Ends the share: the service stops sharing and the room is left. */
    private void stopShare() {
        // The service is stopped and the listener removed before the room is torn down. Clearing
        // share then makes isSharing false, so refreshShare shows the start text and hides the
        // room label.
        ServiceUtils.stopService(TRTCShareScreenService.class);
        RtcManager.instance.removeListener(this);
        RtcManager.instance.destroy();
        share = null;
        users.clear();
        adapter.notifyDataSetChanged();
        refreshShare();
    }

    /** Looks the typed user up in the share room, then invites them into the share. */
    private void invite() {
        String userId = ReportFieldUtils.getText(inputUser).trim();
        // The checks run in this order: a share is running, the code is not empty, and the user id
        // is not already invited. Each failure only shows an error.
        if (!isSharing()) {
            ToastHelper.showError("请先开始同屏");
            return;
        }
        if (userId.isEmpty()) {
            ToastHelper.showError("请输入用户编号");
            return;
        }
        for (RemoteUserTong user : users) {
            if (user.getUserId().equals(userId)) {
                ToastHelper.showError("该用户已被邀请");
                return;
            }
        }
        showDialog("加载中...", false);
        LiveData<Result<RemoteUserTong>> found = Networks.fire(Dispatchers.getIO(),
                new TongUserCoroutine(share.get("roomId").getAsInt(), userId, null));
        found.observe(this, result -> {
            Throwable error = ResultValues.exceptionOrNull(result);
            Object value = jc.g_2.value(result);
            // A failed lookup or an empty answer closes the dialog here. On success, the dialog
            // stays open until sendInvite's answer arrives.
            if (error != null || value == null) {
                dismissDialog();
                ToastHelper.showError(error == null || error.getMessage() == null ? "请求失败！" : error.getMessage());
                return;
            }
            sendInvite((RemoteUserTong) value);
        });
    }

    @SuppressWarnings("unchecked")
    private void sendInvite(RemoteUserTong user) {
        String userCode = SpUtils.getInstance("userSP").getString("user_code");
        String userName = SpUtils.getInstance("userSP").getString("user_name");
        // Bits 64 and 128: no farm.
        LiveData<String> invited = SurveyTaskViewModel.fetchVideoInviteLiveData(null, userCode == null ? "" : userCode,
                user.getUserId(), share.get("videoSessionId").getAsString(), "", user.getUserName(), 1, -1, "",
                userName == null ? "" : userName, 64 | 128);
        // Any answer closes the dialog. The user is listed only for a non-empty invite id, and
        // only if stopShare has not cleared share while the request was pending.
        invited.observe(this, inviteId -> {
            dismissDialog();
            if (inviteId != null && !inviteId.isEmpty() && share != null) {
                users.add(user);
                adapter.notifyDataSetChanged();
                inputUser.setText("");
            }
        });
    }

    private void refreshShare() {
        boolean sharing = isSharing();
        // The room label is shown only while sharing, because it reads roomId from share.
        btnShare.setText(sharing ? R.string.share_stop : R.string.share_start);
        tvRoom.setVisibility(sharing ? View.VISIBLE : View.GONE);
        if (sharing) {
            tvRoom.setText(getString(R.string.share_room, share.get("roomId").getAsString()));
        }
    }

    /** In the room: the share service starts sharing the screen. */
    @Override
    public void onEnterRoom() {
        // Sharing starts only after the room is entered, and as a foreground service it keeps
        // running with this screen gone.
        Intent service = new Intent(this, TRTCShareScreenService.class);
        ContextCompat.startForegroundService(this, service);
        refreshShare();
    }

    @Override
    public void onExitRoom() {
    }

    @Override
    public void onError(String errMsg) {
        ToastHelper.showError(errMsg);
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId) {
    }

    @Override
    public void onUserVideoAvailable(String userId) {
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
    }
}
