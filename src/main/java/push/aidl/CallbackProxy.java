/*
 * Wraps a remote binder so it can be passed as a PushCallback; asBinder returns the wrapped binder
 * unchanged.
 */
package push.aidl;

import android.os.IBinder;

public final class CallbackProxy implements PushCallback {
    public static PushCallback sDefault;
    public IBinder mRemote;

    public CallbackProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
