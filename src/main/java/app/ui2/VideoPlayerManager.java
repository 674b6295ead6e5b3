/*
 * Static wrappers over Jzvd's global calls, so callers need not touch the player library directly.
 */
package app.ui2;

import cn.jzvd.Jzvd;

/**
 * The app-wide video player state of the player library.
 */
public final class VideoPlayerManager {
    private VideoPlayerManager() {
    }

    /** Leaves full screen or a tiny window if a player is in one; true when the back press was used so. */
    public static boolean handleBackPress() {
        // false means the caller should handle the back press itself.
        return Jzvd.backPress();
    }

    /** Stops and releases every player. */
    public static void releaseAll() {
        Jzvd.releaseAllVideos();
    }
}
