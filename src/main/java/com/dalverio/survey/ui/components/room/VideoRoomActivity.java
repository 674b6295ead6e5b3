package com.dalverio.survey.ui.components.room;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.binding.ChooseDialogBinding;
import meeting.VideoRoomViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 21).
 */
public class VideoRoomActivity extends AppCompatActivity {
    /**
     * Set by the create and join actions before their request; the start-video result passes it to
     * the meeting page.
     */
    public boolean isCreate;

    /**
     * The screen's views (the shared binding's viewType 10; fourth is the room-number field). The
     * placeholder binds none; the screen binds them (job 21).
     */
    public ChooseDialogBinding binding;

    private VideoRoomViewModel viewModel;

    public final VideoRoomViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(VideoRoomViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_video_room_activity);
    }
}
