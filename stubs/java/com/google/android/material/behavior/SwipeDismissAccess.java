// Accessor for a member of the material library's SwipeDismissBehavior that the decompiled code reads by its
// shrunk name (behavior.c): the swipe direction, which the library keeps package-private.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    /** SwipeDismissBehavior.swipeDirection: 0 start to end, 1 end to start, 2 any. */
    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
