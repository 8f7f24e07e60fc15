// Stand-in for the media library's masking period: stands for a period until its source can create it.
package H;

public final class w_2 extends C_2 {
    public final E_2 i;
    public final L.e_2 allocator;
    public final long j;
    public a_2 l;
    public long o = -9223372036854775807L;
    public C_2 period;

    public w_2(E_2 id, L.e_2 allocator, long positionUs) {
        this.i = id;
        this.allocator = allocator;
        this.j = positionUs;
    }

    // Creates the real period, at the position override when one was set.
    public void a(E_2 id) {
        // The created period is never prepared here. The library's masking period prepares it at
        // once when prepare was already called on the mask.
        period = l.a(id, allocator, o != -9223372036854775807L ? o : j);
    }

    public void e() {
        if (period != null) l.m(period);
        period = null;
    }
}
