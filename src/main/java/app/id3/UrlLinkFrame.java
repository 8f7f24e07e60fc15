/*
 * Holds an ID3 URL link frame whose id varies, together with optional text and the URL, and
 * carries it through a Parcel. The id is written first and read back first into the super
 * constructor, followed by text and then url, so the reader and writer must keep that order.
 * Equality and hashing use all three values.
 */
package app.id3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.FrameCreator;
import t.x_2;

public final class UrlLinkFrame extends Id3Frame {
    public static final Parcelable.Creator<UrlLinkFrame> CREATOR = new FrameCreator(24);
    public final String text;
    public final String url;

    public UrlLinkFrame(Parcel parcel) {
        super(parcel.readString());
        this.text = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UrlLinkFrame.class != obj.getClass()) {
            return false;
        }
        UrlLinkFrame urlLinkFrame = (UrlLinkFrame) obj;
        return this.id.equals(urlLinkFrame.id) && x_2.a(this.text, urlLinkFrame.text) && x_2.a(this.url, urlLinkFrame.url);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode();
        String str = this.text;
        // Folds id, text and url in that order with multiplier 31 from seed 17 (17*31 = 527); a
        // null text or url adds 0.
        int hashCode2 = (((hashCode + 527) * 31) + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text value is left out of the string.
        return this.id + ": url=" + this.url;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.text);
        parcel.writeString(this.url);
    }

    public UrlLinkFrame(String id, String text, String url) {
        super(id);
        this.text = text;
        this.url = url;
    }
}
