/*
 * Sends each ID3 frame type through a Parcel and checks that it comes back equal, with the same
 * hash and text. It also checks describeContents and the creator's array type. The byte payload
 * counts for equality, since a frame one byte shorter differs.
 */
package app.id3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Id3FrameTest {
    static <T extends Id3Frame> T throughParcel(T frame, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        frame.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must return to 0 before the creator reads.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // Recycling hands the parcel back, so nothing may use it after this point.
        parcel.recycle();
        return back;
    }

    @Test
    public void privFrameComesBackEqualThroughAParcel() {
        PrivFrame frame = new PrivFrame("com.example.owner", new byte[] {1, 2, 3});
        PrivFrame back = throughParcel(frame, PrivFrame.CREATOR);
        assertEquals(frame, back);
        assertEquals(frame.hashCode(), back.hashCode());
        assertEquals("PRIV: owner=com.example.owner", back.toString());
        assertNotEquals(frame, new PrivFrame("com.example.owner", new byte[] {1, 2}));
        // Pins the hash of a frame with a null owner and empty data, which shows that a null owner
        // hashes without throwing.
        assertEquals(16338, new PrivFrame(null, new byte[0]).hashCode());
        assertTrue(PrivFrame.CREATOR.newArray(2) instanceof PrivFrame[]);
    }

    @Test
    public void urlLinkFrameComesBackEqualThroughAParcel() {
        UrlLinkFrame frame = new UrlLinkFrame("WXXX", "home", "https://example.com/");
        UrlLinkFrame back = throughParcel(frame, UrlLinkFrame.CREATOR);
        assertEquals(frame, back);
        assertEquals(frame.hashCode(), back.hashCode());
        assertEquals("WXXX: url=https://example.com/", back.toString());
        assertNotEquals(frame, new UrlLinkFrame("WOAR", "home", "https://example.com/"));
        assertEquals(0, back.describeContents());
        assertTrue(UrlLinkFrame.CREATOR.newArray(2) instanceof UrlLinkFrame[]);
    }
}
