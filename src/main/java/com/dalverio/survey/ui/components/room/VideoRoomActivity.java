/*
 * Lets the user create a video meeting or join one by room number. onCreate builds the views by
 * hand and fills the account field from the view model's userId. It wires the toolbar's right
 * button to CreateRoomAction and the join button to JoinRoomAction. Both actions work through the
 * lazily created VideoRoomViewModel. Its roomIdResult and startVideoResult LiveData are observed
 * here, so their answers come back to this activity.
 */
package com.dalverio.survey.ui.components.room;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.binding.ChooseDialogBinding;
import meeting.CreateRoomAction;
import meeting.JoinRoomAction;
import meeting.RoomResponseObserver;
import meeting.VideoRoomViewModel;

/**
 * 视频会议：创建会议（服务端分配房间号）或按房间号加入会议，成功后进入会议页面。
 */
public class VideoRoomActivity extends BaseActivity {
    /**
     * Set by the create and join actions before their request; the start-video result passes it to
     * the meeting page.
     */
    public boolean isCreate;

    /**
     * The screen's views (the shared binding's viewType 10): second the join button, third the
     * account that enters, fourth the room-number field.
     */
    public ChooseDialogBinding binding;

    private VideoRoomViewModel viewModel;

    /**
     * Created on the first call and kept, so the actions and observers all use the one
     * activity-scoped instance.
     */
    public final VideoRoomViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(VideoRoomViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then set as the content through binding.b().
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_video_room, null, false);
        binding = new ChooseDialogBinding(layout, (Button) layout.findViewById(R.id.btnJoinRoom),
                (EditText) layout.findViewById(R.id.etRoomNumber), (EditText) layout.findViewById(R.id.etRoomAccount),
                (ToolbarLayout) layout.findViewById(R.id.videoRoomToolbar));
        setContentView(binding.b());

        ((EditText) binding.third).setText(getViewModel().userId);
        // 创建会议: the server gives a room number, which is then started as a join is
        CreateRoomAction create = new CreateRoomAction(this);
        // The callback is a Kotlin function type, so the lambda has to return kotlin.Unit after
        // starting the create request.
        ToolbarLayout.configureBtnRight((ToolbarLayout) binding.root, getString(R.string.videocall_room_create), 0,
                () -> {
                    create.invoke(null);
                    return kotlin.Unit.INSTANCE;
                }, 2);
        ViewUtilsKt.setThrottledClickDefault((Button) binding.second, 0L, new JoinRoomAction(this), 1);

        // One observer class serves both results; its int picks the branch: 0 for the room number
        // returned by a create, 1 for the start-video result that opens the meeting page.
        getViewModel().roomIdResult.observe(this, new RoomResponseObserver(this, 0));
        getViewModel().startVideoResult.observe(this, new RoomResponseObserver(this, 1));
    }
}
