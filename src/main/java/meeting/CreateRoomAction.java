/*
 * Marks the video-room screen as creating a room, then posts a room-id request stamped with the
 * view model's user id, which sets off the room-id lookup in VideoRoomViewModel.
 */
package meeting;

import com.dalverio.survey.logic.model.request.GetRoomIdRequest;
import com.dalverio.survey.ui.components.room.VideoRoomActivity;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

public final class CreateRoomAction extends j_2 implements l_2 {
    public CreateRoomAction(VideoRoomActivity videoRoomActivity) {
        super(1);
        this.activity = videoRoomActivity;
    }

    public final VideoRoomActivity activity;

    @Override
    public Object h(Object view) {
        // Set before the request so that the meeting screen opened later receives isCreate as
        // true.
        activity.isCreate = true;
        VideoRoomViewModel viewModel = activity.getViewModel();
        GetRoomIdRequest request = new GetRoomIdRequest();
        request.setStaffUserId(viewModel.userId);
        viewModel.roomIdRequest.setValue(request);
        return m_2.a;
    }

}
