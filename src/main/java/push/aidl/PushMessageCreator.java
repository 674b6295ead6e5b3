/*
 * Rebuilds a PushMessage from a Parcel through its Parcel constructor, and allocates PushMessage
 * arrays of the requested length.
 */
package push.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public final class PushMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PushMessage(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PushMessage[i];
    }
}
