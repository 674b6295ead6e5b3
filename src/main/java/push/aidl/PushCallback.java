/*
 * Binder-capable callback that receives a PushMessage through call.
 */
package push.aidl;

import android.os.IInterface;

public interface PushCallback extends IInterface {
    void call(PushMessage message);
}
