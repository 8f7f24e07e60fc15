/*
 * Shared base of the parcelable ID3 frames; it keeps the id that each subclass passes up and
 * reports no special parcel contents.
 */
package app.id3;

import android.os.Parcelable;

/** Base of the ID3 frames: each is known by its four-letter id. */
public abstract class Id3Frame implements Parcelable {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
