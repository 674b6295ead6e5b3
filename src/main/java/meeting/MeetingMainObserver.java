/*
 * Reacts to LiveData updates on the meeting screen, with the constructor's mode choosing the
 * behavior. Mode 0 reads the enter-room result, modes 1 and 2 close the activity, and any other
 * mode treats the value as a Boolean for the state label's selected flag. Because one class covers
 * several roles, each instance must observe a LiveData whose value type matches its mode, or the
 * casts throw ClassCastException.
 */
package meeting;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.logic.model.response.EnterRoomResponse;
import com.dalverio.survey.ui.components.room.MeetingMainActivity;

// mode 0：进房结果；1、2：结束页面；其他：更新选中状态
public  final class MeetingMainObserver implements Observer {
    public final int mode;
    public final MeetingMainActivity activity;

    public MeetingMainObserver(MeetingMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0: {
                kotlin.Result it = (kotlin.Result) o;
                MeetingMainViewModel viewModel = activity.getViewModel();
                Object value = jc.g_2.value(it);
                // A failed result leaves response null, so the staff id is then derived from null.
                EnterRoomResponse response = (EnterRoomResponse) (value instanceof kotlin.Result.Failure ? null : value);
                viewModel.staffUserId = CommonUtils.orDefaultEmpty$default(response == null ? null : response.getStaffUserId(), null, 1);
                // The warning below needs three things: a non-empty staff id, an activity that
                // joined rather than created the room, and the e_2.d check against the activity's
                // user id.
                boolean isNotEmpty = activity.getViewModel().staffUserId.length() > 0;
                // 同一账号已在会议中时提示并退出
                if (isNotEmpty && !activity.isCreate()
                        && v8.e_2.d(activity.getViewModel().staffUserId, activity.getUserId())) {
                    // Passes FinishActivityAction, which finishes this activity when it is
                    // invoked.
                    PopupUtilsKt.showConfirmDialog$default(activity, null, "同一个账号不能同时进入视频会议", null, null, true, false, false, false, null, null, new FinishActivityAction(activity), 1005);
                }
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            case 2: {
                activity.finish();
                return;
            }
            default: {
                Boolean selected = (Boolean) o;
                ((TextView) activity.binding.stateText).setSelected(selected);
                return;
            }
        }
    }
}
