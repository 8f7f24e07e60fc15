// Stand-in for the media library's masking timeline: shows a replaced window and period uid under fixed ones.
package H;

import q.X_2;
import q.Y_2;
import q.Z_2;

public final class x_2 extends Z_2 {
    // The period uid that outside callers see in place of the replaced one.
    public static final Object e = new Object();

    public final Z_2 b;
    public final Object c;
    public final Object d;

    public x_2(Z_2 timeline, Object replacedWindowUid, Object replacedPeriodUid) {
        this.b = timeline;
        this.c = replacedWindowUid;
        this.d = replacedPeriodUid;
    }

    @Override public int windowCount() { return b.windowCount(); }

    @Override public Y_2 n(int windowIndex, Y_2 window, long defaultPositionProjectionUs) {
        b.n(windowIndex, window, defaultPositionProjectionUs);
        if (t.x_2.a(window.a, c)) window.a = Y_2.q_3;
        return window;
    }

    @Override public X_2 g(int periodIndex, X_2 period, boolean setIds) {
        b.g(periodIndex, period, setIds);
        if (setIds && t.x_2.a(period.uid, d)) period.uid = e;
        return period;
    }

    @Override public int b(Object uid) {
        return b.b(e.equals(uid) && d != null ? d : uid);
    }
}
