/*
 * Handles the two network results of the video-room screen, with mode choosing which one. Mode 0
 * takes the room-id response, writes the id into the text field and immediately requests a video
 * start for it. Any other mode takes the start-video response and opens MeetingMainActivity with
 * the SDK app id, user id, signature, room id and isCreate flag as extras. Both branches show the
 * error's message as a toast when the result failed or has no data. On the create path the steps
 * run in order: CreateRoomAction, the room-id result here, startVideo, the start-video result
 * here, and then the meeting screen.
 */
package meeting;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.GetRoomIdResponse;
import com.dalverio.survey.logic.model.response.StartVideoByRoomIdResponse;
import com.dalverio.survey.ui.components.room.MeetingMainActivity;
import com.dalverio.survey.ui.components.room.VideoRoomActivity;

// mode 0：获取房间号结果；其他：开始视频结果
public final class RoomResponseObserver implements Observer {
    public final int mode;
    public final VideoRoomActivity activity;

    public RoomResponseObserver(VideoRoomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0: {
                kotlin.Result it = (kotlin.Result) o;
                Object value = jc.g_2.value(it);
                BaseObjResponse response = (BaseObjResponse) (value instanceof kotlin.Result.Failure ? null : value);
                GetRoomIdResponse responseData = response == null ? null : (GetRoomIdResponse) response.getData();
                // Success needs a non-failed result and non-null data; anything else takes the
                // error branch, including a successful call that returns no data.
                if (!(value instanceof kotlin.Result.Failure) && responseData != null) {
                    String id = CommonUtils.orDefaultEmpty$default(responseData.getVideoSessionId(), null, 1);
                    ((EditText) activity.binding.fourth).setText(id);
                    activity.getViewModel().startVideo(id);//开始视频
                } else {
                    ToastHelper.Companion toast = ToastHelper.Companion;
                    Throwable error = jc.g_2.a(value);
                    toast.showError(CommonUtils.orDefaultEmpty$default(error == null ? null : error.getMessage(), null, 1));
                }
                return;
            }
            default: {
                kotlin.Result it = (kotlin.Result) o;
                Object value = jc.g_2.value(it);
                BaseObjResponse response = (BaseObjResponse) (value instanceof kotlin.Result.Failure ? null : value);
                StartVideoByRoomIdResponse responseData = response == null ? null : (StartVideoByRoomIdResponse) response.getData();
                if (!(value instanceof kotlin.Result.Failure) && responseData != null) {
                    // sdkappid arrives as a string, so "1400" becomes 1400; parseInt throws
                    // NumberFormatException if the string is not a decimal integer.
                    int sdkAppId = Integer.parseInt(responseData.getSdkappid());
                    String userId = activity.getViewModel().userId;
                    String userSig = responseData.getUserSig();
                    String roomId = responseData.getRoomId();
                    // isCreate was set by CreateRoomAction or JoinRoomAction before its request
                    // and is forwarded, so the meeting screen knows which path led there.
                    boolean isCreate = activity.isCreate;
                    Intent intent = new Intent(activity, MeetingMainActivity.class).putExtra("sdkAppId", sdkAppId)
                            .putExtra("userId", userId).putExtra("userSig", userSig).putExtra("roomId", roomId)
                            .putExtra("isCreate", isCreate);
                    activity.startActivity(intent);
                } else {
                    ToastHelper.Companion toast = ToastHelper.Companion;
                    Throwable error = jc.g_2.a(value);
                    toast.showError(CommonUtils.orDefaultEmpty$default(error == null ? null : error.getMessage(), null, 1));
                }
                return;
            }
        }
    }
}
