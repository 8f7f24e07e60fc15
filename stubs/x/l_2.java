// Stand-in for the media library's renderers factory: its settings only, as nothing is rendered here.
package x;

import android.content.Context;

public final class l_2 {
    public final Context context;
    public int c;
    public boolean d;

    public l_2(Context context) { this.context = context; }
}
