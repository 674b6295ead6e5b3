/*
 * Abstract Binder base for PushService implementations, defining DEFAULT_CODE.
 */
package push.aidl;

import android.os.Binder;

public abstract class PushStub extends Binder implements PushService {
    public static final int DEFAULT_CODE = 0;
}
