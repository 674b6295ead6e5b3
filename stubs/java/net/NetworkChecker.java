// Stand-in for com.blankj.utilcode.util.NetworkUtils.isConnected under the renamed name net.NetworkChecker that the decompiled code calls, delegating to the real library.
package net;

import com.blankj.utilcode.util.NetworkUtils;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }
}
