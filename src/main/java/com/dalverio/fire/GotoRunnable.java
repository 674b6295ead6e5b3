/*
 * Holds the activity and the props string until run(). run() then restarts the fire home through
 * its companion's start, using the start and end times read from the activity's view model at that
 * moment, not when the runnable was posted.
 */
package com.dalverio.fire;

/**
 * Posted by the map page's goto: opens the fire home again for the region the page names in props
 * ("adcode" and "level"), over the date range the current screen shows.
 */
public final class GotoRunnable implements Runnable {
    public final FireHomeActivity activity;
    public final String props;

    public GotoRunnable(FireHomeActivity activity, String props) {
        this.activity = activity;
        this.props = props;
    }

    @Override
    public void run() {
        FireHomeActivity.Companion.start(this.activity, this.props,
                this.activity.getViewModel().fireRequest.getStartTime(),
                this.activity.getViewModel().fireRequest.getEndTime());
    }
}
