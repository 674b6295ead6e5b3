// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: the scan request's stop-token Runnable (stops the scan when the scan time is up).
package r2;

public final class h_2 implements Runnable {
    public final i_2 request;

    public h_2(i_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.c();
    }
}
