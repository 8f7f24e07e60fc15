// Stand-in for the media library's media item: what to play and its MIME type.
package q;

import android.net.Uri;

public final class F_2 {
    public final Uri a;
    public final String b;

    public F_2(Uri uri, String mimeType) {
        this.a = uri;
        this.b = mimeType;
    }
}
