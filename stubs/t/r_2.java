// Stand-in for the media library's clock: the device's time since boot.
package t;

import android.os.SystemClock;

public final class r_2 {
    public long a() { return SystemClock.elapsedRealtime(); }
}
