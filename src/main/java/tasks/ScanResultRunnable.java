/*
 * Carries a scan result to the thread it is posted on and hands it to a Kotlin callback.
 */
package tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Posted to the main thread when a reader scan ends: hands the found reader's address ("" when
 * none was found) to the scan callback.
 */
public final class ScanResultRunnable implements Runnable {
    private final Function1<? super String, Unit> callback;
    private final String address;

    public ScanResultRunnable(Function1<? super String, Unit> callback, String address) {
        this.callback = callback;
        this.address = address;
    }

    @Override
    public void run() {
        // The address is the one fixed at construction; the callback's return value is ignored.
        callback.invoke(address);
    }
}
