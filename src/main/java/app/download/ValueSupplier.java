/*
 * Carries only a fixed message. Being a CancellationException, it is treated by coroutines as
 * cancellation rather than as a failure.
 */
package app.download;

/**
 * Thrown by DownloadViewModel's transfer instead of the I/O error once the download has been cancelled, so a
 * cancelled transfer ends without reporting the error it caused.
 */
public final class ValueSupplier extends java.util.concurrent.CancellationException {
    public ValueSupplier() {
        super("download cancelled");
    }
}
