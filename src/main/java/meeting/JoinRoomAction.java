/*
 * Joins an existing room with the id typed into the screen's text field, and asks the view model
 * to start video only when that field is non-empty.
 */
package meeting;

import android.widget.EditText;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.room.VideoRoomActivity;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

public final class JoinRoomAction extends j_2 implements l_2 {
    public JoinRoomAction(VideoRoomActivity videoRoomActivity) {
        super(1);
        activity = videoRoomActivity;
    }
    public final VideoRoomActivity activity;

    @Override
    public Object h(Object view) {
        // Cleared so that the meeting screen opened later is told this user joined rather than
        // created the room.
        activity.isCreate = false;
        String id = ((EditText) activity.binding.fourth).getText().toString();
        if (id.length() == 0) {
            ToastHelper.Companion.showError("房间号不能为空");
        } else {
            activity.getViewModel().startVideo(id);
        }

        return m_2.a;
    }
}
