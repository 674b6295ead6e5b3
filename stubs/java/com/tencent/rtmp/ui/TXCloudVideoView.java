/*
 * Stand-in for TXCloudVideoView of the TRTC SDK (com.tencent.liteav:LiteAVSDK_TRTC, served, but the
 * view logs through the SDK's native code when it is attached, which does not load under
 * Robolectric). The view the SDK draws a local or remote video into; here it stays an empty frame.
 */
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
