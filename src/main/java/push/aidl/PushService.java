/*
 * Binder-capable push contract: invoke sends a message along with a callback.
 */
package push.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface PushService extends IInterface {
    void invoke(PushMessage message, PushCallback callback) throws RemoteException;
}
