// Stand-in for the media library's media item builder.
package q;

import android.net.Uri;

public final class t_2 {
    public Uri a;
    public String b;

    public F_2 a() { return new F_2(a, b); }
}
