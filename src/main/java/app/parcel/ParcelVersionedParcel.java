/*
 * Adapts an android.os.Parcel to the androidx VersionedParcel, writing each field framed by an int
 * size and an int id. setOutputField opens a field with a zero size placeholder and the id, and
 * closeField later seeks back to patch in the real size. readField walks those headers between
 * frameStart and frameEnd to find a wanted id, leaving the parcel at that field's data. Value
 * reads and writes go straight to the Parcel, so both sides must use the same order.
 * createSubParcel makes a nested view over the same Parcel and reflection caches.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.runtime.StringConcat;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    public final int frameEnd;
    public final int frameStart;
    public final String prefix;
    /**
     * Maps each output field id to the position of its size placeholder, so closeField knows where
     * to seek back to.
     */
    public final SparseIntArray offsets;
    public int fieldId;
    public int currentFieldId;
    /**
     * Start of the next field header to read; currentFieldId holds the id from the last header
     * read.
     */
    public int readPosition;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current position to its data size, with fresh reflection
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new androidx.collection.ArrayMap<String, Method>(),
                new androidx.collection.ArrayMap<String, Method>(), new androidx.collection.ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int frameStart, int frameEnd, String prefix, androidx.collection.ArrayMap<String, Method> readCache, androidx.collection.ArrayMap<String, Method> writeCache, androidx.collection.ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.offsets = new SparseIntArray();
        // -1 means no field is open yet, so closeField() writes nothing before the first setOutputField().
        this.fieldId = -1;
        this.readPosition = 0;
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.readPosition = this.frameStart;
        this.prefix = prefix;
    }

    @Override
    public void closeField() {
        // Go back to the begining of this field, write down the size and return
        if (fieldId >= 0) {
            // The size includes the 8-byte header. For a placeholder at 100, the id at 104 and 12
            // data bytes ending at 120, it writes 20 at 100, which is exactly what readField adds
            // to move from 100 to 120.
            int position = offsets.get(fieldId);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(position);
            parcel.writeInt(dataPosition - position);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The sub-parcel starts at the current position. It ends at this frame's end if no field
        // header has been read yet, otherwise at readPosition, the start of the next field.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(),
                this.readPosition == this.frameStart ? frameEnd : this.readPosition,
                StringConcat.concat(new StringBuilder(), this.prefix, "  "), mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true; writeBoolean writes only 1 or 0.
        return parcel.readInt() != 0;
    }


    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }


    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // A length of -1 marks null, matching what writeByteArray() writes.
        if (length < 0) {
            return null;
        }

        // Parcel.readByteArray then reads the array's own length that Parcel.writeByteArray stored
        // and checks it against this array.
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public boolean readField(int fieldId) {
        while (readPosition < frameEnd) {
            if (currentFieldId == fieldId) {
                return true;
            } else if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            // Skip the field
            parcel.setDataPosition(readPosition);
            int size = parcel.readInt();
            currentFieldId = parcel.readInt();
            readPosition += size;
        }
        // After the loop, only the last header read within the frame can still match.
        return currentFieldId == fieldId;
    }


    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Loads the parcelable's class with this class's loader.
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            // The extra count lets readByteArray size the array before Parcel.writeByteArray adds
            // its own length and the bytes; null writes -1 alone.
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public void setOutputField(int fieldId) {
        // Closing first patches the previous field's size before its position entry is replaced.
        closeField();
        this.fieldId = fieldId;
        // The recorded position is where the placeholder goes, so closeField later writes the real
        // size over it.
        offsets.put(fieldId, parcel.dataPosition());
        // Write a place holder for size
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }


    // The members below complete the library's abstract parcel with plain Parcel calls.

    @Override
    public void writeByteArray(byte[] b, int offset, int len) {
        if (b != null) {
            // The count is len rather than b.length, so only the slice is read back later.
            parcel.writeInt(len);
            parcel.writeByteArray(b, offset, len);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeLong(long val) {
        parcel.writeLong(val);
    }

    @Override
    public void writeFloat(float val) {
        parcel.writeFloat(val);
    }

    @Override
    public void writeDouble(double val) {
        parcel.writeDouble(val);
    }

    @Override
    public void writeStrongBinder(IBinder val) {
        parcel.writeStrongBinder(val);
    }

    @Override
    public void writeStrongInterface(IInterface val) {
        parcel.writeStrongInterface(val);
    }

    @Override
    public void writeBundle(Bundle val) {
        parcel.writeBundle(val);
    }

    @Override
    public long readLong() {
        return parcel.readLong();
    }

    @Override
    public float readFloat() {
        return parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        return parcel.readBundle(getClass().getClassLoader());
    }
}
