/*
 * Client-side PushService that marshals each invoke into a Parcel and sends it to the remote
 * binder as transaction code 2.
 */
package push.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements PushService {
    public IBinder mRemote;

    public ServiceProxy(IBinder mRemote) {
        this.mRemote = mRemote;
    }

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    @Override
    public final void invoke(PushMessage msg, PushCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            // The receiving side can check this token with enforceInterface before it reads the
            // fields.
            parcel.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            parcel.writeInt(1);
            parcel.writeString(msg.action);
            parcel.writeBundle(msg.data);
            // The callback travels as a binder so the remote side can call back into it.
            parcel.writeStrongBinder(callback.asBinder());
            // one-way call, no reply parcel
            if (!mRemote.transact(2, parcel, null, 1)) {
                int defaultCode = PushStub.DEFAULT_CODE;
            }
        } finally {
            // Recycling in finally returns the parcel to the pool even if a write or transact
            // throws.
            parcel.recycle();
        }
    }
}
