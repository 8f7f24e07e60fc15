// Stand-in for the media library's media source: prepared by a caller that hears its timelines and errors.
package H;

import q.F_2;
import q.N_2;
import q.Z_2;

public abstract class a_2 {
    public interface Caller {
        void timeline(a_2 source, Z_2 timeline);

        void error(a_2 source, N_2 error);
    }

    public Caller caller;

    /**
     * A second prepare replaces the caller and runs A again. The library's base source keeps a set
     * of callers and prepares only for the first.
     */
    public final void prepare(Caller caller) {
        this.caller = caller;
        A();
    }

    public final void release() {
        if (caller == null) return;
        caller = null;
        o();
    }

    // Publishes a timeline to whoever prepared this source; nothing once it is released.
    public final void l(Z_2 timeline) {
        if (caller != null) caller.timeline(this, timeline);
    }

    public final void fail(N_2 error) {
        if (caller != null) caller.error(this, error);
    }

    public abstract void A();

    public abstract void o();

    public abstract C_2 a(E_2 mediaPeriodId, L.e_2 allocator, long startPositionUs);

    public abstract void m(C_2 mediaPeriod);

    public abstract F_2 g();

    public void r(F_2 mediaItem) {
    }

    public void i() {
    }

    // A timeline known before preparation, or null.
    public Z_2 f() { return null; }

    // Whether the source has a single window.
    public boolean h() { return true; }
}
