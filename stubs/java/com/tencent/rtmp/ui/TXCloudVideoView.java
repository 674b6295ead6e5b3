// Stand-in for the TRTC SDK's video view com.tencent.rtmp.ui.TXCloudVideoView (LiteAVSDK_TRTC): the served
// view writes to the SDK's native log when it is attached to a window, and that library cannot load on the JVM.
// This one is the plain container the video frames would be drawn in (the TRTCCloud stand-in draws none).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
