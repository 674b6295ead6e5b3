// Stand-in for the statics of cn.jzvd.Jzvd (handleBackPress = backPress, releaseAll = releaseAllVideos) under the renamed name app.ui2.VideoPlayerManager that the decompiled code calls, delegating to the real library.
package app.ui2;

import cn.jzvd.Jzvd;

public final class VideoPlayerManager {
    private VideoPlayerManager() {
    }

    /** Leaves full screen if a player is in it; true when the back press was used for that. */
    public static boolean handleBackPress() {
        return Jzvd.backPress();
    }

    public static void releaseAll() {
        Jzvd.releaseAllVideos();
    }
}
