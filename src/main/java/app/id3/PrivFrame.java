/*
 * Holds an ID3 PRIV frame, which is an owner string plus an opaque byte payload, with value-based
 * equality and hashing and a Parcel round trip. The Parcel constructor reads the owner and then
 * the data, the same order writeToParcel writes them. The id is fixed to "PRIV" by both
 * constructors and is never written to the parcel.
 */
package app.id3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.parcel.FrameCreator;
import t.x_2;

public final class PrivFrame extends Id3Frame {
    public static final Parcelable.Creator<PrivFrame> CREATOR = new FrameCreator(22);
    public final byte[] privateData;
    public final String owner;

    public PrivFrame(Parcel parcel) {
        super("PRIV");
        this.owner = parcel.readString();
        this.privateData = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame privFrame = (PrivFrame) obj;
        return x_2.a(this.owner, privFrame.owner) && Arrays.equals(this.privateData, privFrame.privateData);
    }

    @Override
    public final int hashCode() {
        String str = this.owner;
        // Seeds with 17 (17*31 = 527), adds the owner's hash (0 when null) and then the array's
        // content hash, so equal bytes held in separate arrays hash alike, matching the
        // Arrays.equals check in equals.
        return Arrays.hashCode(this.privateData) + ((527 + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return this.id + ": owner=" + this.owner;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.privateData);
    }

    public PrivFrame(String owner, byte[] privateData) {
        super("PRIV");
        this.owner = owner;
        this.privateData = privateData;
    }
}
