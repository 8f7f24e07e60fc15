// Stand-in for the media library's timeline. Each window here holds exactly one period, of the same index.
package q;

import android.util.Pair;

public abstract class Z_2 {
    public abstract int windowCount();

    public abstract Y_2 n(int windowIndex, Y_2 window, long defaultPositionProjectionUs);

    public abstract X_2 g(int periodIndex, X_2 period, boolean setIds);

    // The index of the period with that uid, or -1.
    public abstract int b(Object uid);

    public final boolean q() { return windowCount() == 0; }

    public final Y_2 o(int windowIndex, Y_2 window) { return n(windowIndex, window, 0); }

    public final X_2 h(Object uid, X_2 period) { return g(b(uid), period, true); }

    // The period uid and period position for a position in a window; an unset position means the window's default.
    public final Pair<Object, Long> j(Y_2 window, X_2 period, int windowIndex, long windowPositionUs) {
        n(windowIndex, window, 0);
        if (windowPositionUs == -9223372036854775807L) windowPositionUs = window.l;
        g(windowIndex, period, true);
        return Pair.create(period.uid, windowPositionUs - period.e);
    }
}
