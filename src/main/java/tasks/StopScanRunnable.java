/*
 * Stateless, so the single INSTANCE is what gets posted each time.
 */
package tasks;

import com.dalverio.base.utils.BleHelper;

import java.util.ArrayList;

/**
 * Ends a read window of the ear-tag reader (posted two seconds after the read command): hands the
 * tag numbers decoded since the command to BleHelper.deviceIdsCallback.
 */
public final class StopScanRunnable implements Runnable {
    public static final StopScanRunnable INSTANCE = new StopScanRunnable();

    @Override
    public void run() {
        // The callback gets a copy, so later decodes into deviceIds do not change the list it
        // holds.
        BleHelper.deviceIdsCallback.invoke(new ArrayList<>(BleHelper.deviceIds));
    }
}
