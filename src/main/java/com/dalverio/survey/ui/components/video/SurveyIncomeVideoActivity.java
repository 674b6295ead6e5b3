/*
 * Fills the incoming video call screen from the WebSocket message held by the base activity's view
 * model, and starts the video survey once the call is accepted. initCustomView picks the caller id
 * by inviteMode, labels the first row as inviter or caller, and shows the task number in the
 * second row. It also starts a background lookup whose result an observer applies to the first
 * row. onCallAccepted hands the same task number, the response's user and video session ids and
 * inviteMode to SurveyTRTCVideoActivity.
 */
package com.dalverio.survey.ui.components.video;

import android.view.View;

import androidx.lifecycle.LiveDataScope;

import com.dalverio.base.model.VideoUser;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.video.BaseIncomingVideoActivity;
import com.dalverio.base.view.KeyValueView;
import com.dalverio.base.websocket.WebSocketResponse;
import com.dalverio.survey.R;

import app.helper.AppHelper;
import app.tasklist.actions.TaskCallbackObserver;
import app.video.IncomingUserNameFetcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * 视频查勘来电：农户的视频呼叫，或其他查勘员邀请加入视频查勘。显示来电人和报案号，接听后进入视频查勘页面。
 */
public class SurveyIncomeVideoActivity extends BaseIncomingVideoActivity {

    public SurveyIncomeVideoActivity() {
        super(R.layout.activity_survey_income_video);
    }

    @Override
    public void initCustomView(View customView) {
        WebSocketResponse data = getViewModel().getData();
        // The message can be null; every read of it below checks for that first.
        WebSocketResponse.WebSocketMessage message = data.getData();
        // An invitation comes from the inviting surveyor; a call from the farmer of the task.
        String caller = getViewModel().inviteMode
                ? CommonUtils.orDefaultEmpty(message == null ? null : message.getInvitationUserId(), null, 1)
                : data.getUserId();
        VideoUser user = new VideoUser(caller, CommonUtils.orDefaultEmpty(data.getUserName(), null, 1));
        KeyValueView kv1 = customView.findViewById(R.id.kv1);
        KeyValueView kv2 = customView.findViewById(R.id.kv2);
        kv1.setKey(getViewModel().inviteMode ? "邀请人" : "来电人");
        kv1.setValue(user.getName());
        kv2.setValue(CommonUtils.orDefaultEmpty(message == null ? null : message.getSurveyTaskNo(), null, 1));
        // The caller's name from the server, shown with the header
        Function2<LiveDataScope<VideoUser>, Continuation<? super Unit>, Object> fetch =
                (scope, continuation) -> new IncomingUserNameFetcher(user).fetch(scope, continuation);
        // The lookup runs on the IO dispatcher and is observed with this activity as lifecycle
        // owner, so a result that arrives after the screen is destroyed is not delivered.
        AppHelper.createLiveData(Dispatchers.getIO(), 0L, fetch, 2).observe(this, new TaskCallbackObserver(kv1, this));
    }

    /**
     * The call was answered (20005 with the room): the video survey of the call's task opens in that room.
     */
    @Override
    public void onCallAccepted(WebSocketResponse response) {
        WebSocketResponse.WebSocketMessage message = response.getData();
        // The task number is read again from the accepted response, not from the incoming message.
        SurveyTRTCVideoActivity.Companion.start(this, response, false, getViewModel().inviteMode,
                CommonUtils.orDefaultEmpty(message == null ? null : message.getSurveyTaskNo(), null, 1),
                response.getUserId(), response.getVideoSessionId());
    }
}
