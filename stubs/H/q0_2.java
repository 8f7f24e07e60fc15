// Stand-in for the media library's source that wraps one child source and hears its timelines at `y`.
package H;

import q.N_2;
import q.Z_2;

public abstract class q0_2 extends a_2 {
    public final a_2 k;

    public q0_2(a_2 child) { this.k = child; }

    public final void z() {
        k.prepare(new Caller() {
            @Override public void timeline(a_2 source, Z_2 timeline) { y(timeline); }

            @Override public void error(a_2 source, N_2 error) { fail(error); }
        });
    }

    @Override public void A() { z(); }

    @Override public void o() { k.release(); }

    @Override public q.F_2 g() { return k.g(); }

    public abstract void y(Z_2 timeline);

    public abstract E_2 x(E_2 mediaPeriodId);
}
