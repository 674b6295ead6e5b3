// Stand-in for com.blankj.utilcode.util.ServiceUtils (bind = unbindService, bindService): the shrunk name helper.ServiceHelper that the decompiled code calls, delegating to the real library.
package helper;

import android.content.Intent;
import android.content.ServiceConnection;

import com.blankj.utilcode.util.ServiceUtils;

public final class ServiceHelper {
    private ServiceHelper() {
    }

    public static void bind(ServiceConnection connection) {
        ServiceUtils.unbindService(connection);
    }

    public static void bindService(Intent intent, ServiceConnection connection, int flags) {
        ServiceUtils.bindService(intent, connection, flags);
    }
}
