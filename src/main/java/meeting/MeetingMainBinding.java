/*
 * Holds the meeting screen's views in public final fields set once by the constructor. Unlike the
 * ViewBinding classes it implements no interface, and the constructor checks none of its arguments
 * for null.
 */
package meeting;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;

/**
 * Views of activity_meeting_main. stateText is the mute button, whose selected state follows the
 * mute flag.
 */
public final class MeetingMainBinding {
    public final FrameLayout root;
    public final TextView btnChangeCamera;
    public final TextView btnChangeMute;
    public final TextView btnExit;
    public final TextView btnToFloatWindow;
    public final RecyclerView refreshLayout;
    public final ToolbarLayout tvRoomCode;
    public final TextView stateText;

    public MeetingMainBinding(FrameLayout root, TextView btnChangeCamera, TextView btnChangeMute, TextView btnExit,
            TextView btnToFloatWindow, RecyclerView refreshLayout, ToolbarLayout tvRoomCode) {
        this.root = root;
        this.btnChangeCamera = btnChangeCamera;
        this.btnChangeMute = btnChangeMute;
        this.btnExit = btnExit;
        this.btnToFloatWindow = btnToFloatWindow;
        this.refreshLayout = refreshLayout;
        this.tvRoomCode = tvRoomCode;
        // stateText points at the same view as btnChangeMute rather than a separate one, which is
        // why the constructor has no parameter for it.
        this.stateText = btnChangeMute;
    }
}
