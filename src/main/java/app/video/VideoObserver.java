/*
 * LiveData observer for a video activity whose behaviour depends on kind. Kind 0 reads each value
 * as a Boolean and sets the mute button's selected state to it. Any other kind reads it as an
 * image type string and sends request 21024 with that type and the stored user, staff and session
 * ids.
 */
package app.video;

import android.view.View;

import androidx.lifecycle.Observer;

import app.socket.SocketManager;

import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.base.websocket.WebSocketRequest;

import kotlin.Pair;
import v8.Intrinsics;

public final class VideoObserver implements Observer {
    public final BaseTRTCVideoActivity activity;
    public final  int kind;
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            default: {
                final String imageType = (String)o;
                final BaseTRTCVideoActivity activity = this.activity;
                Intrinsics.h(activity, "this$0");
                // Without stored data nothing is sent, since getData would not return.
                if (!activity.getViewModel().hasData()) {
                    return;
                }
                // These ids are read directly, with no orDefaultEmpty fallback as the view models
                // use.
                final String userId = activity.getViewModel().getData().getUserId();
                final String staffUserId = activity.getViewModel().getData().getStaffUserId();
                final String videoSessionId = activity.getViewModel().getData().getVideoSessionId();
                Intrinsics.g(imageType, "it");
                Intrinsics.h(userId, "userId");
                Intrinsics.h(staffUserId, "staffUserId");
                Intrinsics.h(videoSessionId, "videoSessionId");
                final Pair imageTypePair = new Pair("imageType", imageType);
                // The field map holds only the imageType entry taken from the observed value.
                final WebSocketRequest request = new WebSocketRequest("21024", userId, staffUserId, videoSessionId, System.currentTimeMillis(), "1", kotlin.collections.MapsKt.mapOf(imageTypePair));
                final SocketManager instance = SocketManager.INSTANCE;
                instance.sendMessage(request);
                return;
            }
            case 0: {
                final BaseTRTCVideoActivity activity2 = this.activity;
                final Boolean b = (Boolean)o;
                Intrinsics.h(activity2, "this$0");
                final View view = activity2.getMuteButton();
                Intrinsics.g(b, "it");
                // A null value would throw here when unboxed to setSelected's boolean.
                view.setSelected(b);
                return;
            }
        }
    }
    
    public VideoObserver(final BaseTRTCVideoActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
