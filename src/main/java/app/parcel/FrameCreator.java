/*
 * Lets one creator class serve two frame types; both methods switch on the same kind, so one
 * instance always reads and allocates arrays of the same type.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.id3.PrivFrame;
import app.id3.UrlLinkFrame;

/** Creates the ID3 frame its kind names from a Parcel: 22 a PrivFrame, 24 a UrlLinkFrame. */
public final class FrameCreator implements Parcelable.Creator {
    public final int kind;

    public FrameCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 22:
                return new PrivFrame(parcel);
            // Any kind other than 22, not only 24, reads a UrlLinkFrame.
            default:
                return new UrlLinkFrame(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 22:
                return new PrivFrame[size];
            default:
                return new UrlLinkFrame[size];
        }
    }
}
