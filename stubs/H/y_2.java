// Stand-in for the media library's timeline of one item: one window with one period, a placeholder until known.
package H;

import q.F_2;
import q.X_2;
import q.Y_2;
import q.Z_2;

public final class y_2 extends Z_2 {
    public final F_2 item;
    public final Object windowUid;
    public final Object periodUid;
    public final long durationUs;

    public y_2(F_2 item) { this(item, Y_2.q_3, x_2.e, -9223372036854775807L); }

    public y_2(F_2 item, Object windowUid, Object periodUid, long durationUs) {
        this.item = item;
        this.windowUid = windowUid;
        this.periodUid = periodUid;
        this.durationUs = durationUs;
    }

    @Override public int windowCount() { return 1; }

    /**
     * No placeholder or dynamic flag is set on the window. The library's placeholder timeline
     * marks its one window as both.
     */
    @Override public Y_2 n(int windowIndex, Y_2 window, long defaultPositionProjectionUs) {
        window.a = windowUid;
        window.item = item;
        window.l = 0;
        window.durationUs = durationUs;
        return window;
    }

    @Override public X_2 g(int periodIndex, X_2 period, boolean setIds) {
        period.uid = setIds ? periodUid : null;
        period.d = durationUs;
        period.e = 0;
        return period;
    }

    @Override public int b(Object uid) { return periodUid.equals(uid) ? 0 : -1; }
}
