// Stand-in for the media library's timeline whose windows show another media item.
package H;

import q.F_2;
import q.X_2;
import q.Y_2;
import q.Z_2;

public final class n0_2 extends Z_2 {
    public final Z_2 b;
    public final F_2 item;

    public n0_2(Z_2 timeline, F_2 item) {
        this.b = timeline;
        this.item = item;
    }

    @Override public int windowCount() { return b.windowCount(); }

    @Override public Y_2 n(int windowIndex, Y_2 window, long defaultPositionProjectionUs) {
        b.n(windowIndex, window, defaultPositionProjectionUs);
        window.item = item;
        return window;
    }

    @Override public X_2 g(int periodIndex, X_2 period, boolean setIds) { return b.g(periodIndex, period, setIds); }

    @Override public int b(Object uid) { return b.b(uid); }
}
