// Stand-in for the media library's log.
package E;

import android.util.Log;

public final class z_2 {
    public static void h(int value, String message, String tag) { Log.w(tag, message + value); }
}
