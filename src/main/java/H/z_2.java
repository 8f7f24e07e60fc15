package H;

import android.util.Pair;

/**
 * Keeps a timeline holder `o` in front of a source. Until the real timeline arrives (`r`), period
 * uids pass between `x_2.e` and the real uid `o.d`.
 */
public final class z_2 extends q0_2 {
    public final q.Y_2 m;
    public final q.X_2 n;
    public x_2 o;
    public w_2 p;
    public final boolean l;
    public boolean r;
    public boolean q_3;
    public boolean s;

    public z_2(a_2 source, boolean placeholder) {
        super(source);
        // `l` holds only when the caller asks for a placeholder and `source.h()` also returns
        // true.
        this.l = placeholder && source.h();
        this.m = new q.Y_2();
        this.n = new q.X_2();
        q.Z_2 initialTimeline = source.f();
        // A timeline the source already has is used as is, and `s` is set so later timelines keep
        // its uids.
        if (initialTimeline != null) {
            this.o = new x_2(initialTimeline, null, null);
            this.s = true;
        } else {
            // With no initial timeline, a `y_2` built from `source.g()` is paired with the fixed
            // uids `q.Y_2.q_3` and `x_2.e`.
            this.o = new x_2(new y_2(source.g()), q.Y_2.q_3, x_2.e);
        }
    }

    @Override
    public final void A() {
        // When `l` is set, `z()` is deferred to the first `a()` call.
        if (!this.l) {
            this.q_3 = true;
            z();
        }
    }

    @Override
    public final w_2 a(E_2 mediaPeriodId, L.e_2 allocator, long startPositionUs) {
        w_2 mediaPeriodHolder = new w_2(mediaPeriodId, allocator, startPositionUs);
        // The new holder must not have `l` assigned yet.
        t.a_2.j(mediaPeriodHolder.l == null);
        mediaPeriodHolder.l = this.k;
        if (this.r) {
            Object replacementUid = this.o.d;
            Object periodUid = mediaPeriodId.a;
            // Once a timeline has arrived, a period created against `x_2.e` is mapped to the real
            // uid `o.d`.
            if (replacementUid != null && periodUid.equals(x_2.e)) {
                periodUid = this.o.d;
            }
            mediaPeriodHolder.a(mediaPeriodId.a(periodUid));
        } else {
            // No timeline yet: keep the period until one arrives.
            this.p = mediaPeriodHolder;
            // `q_3` makes `z()` run at most once until `o()` clears it.
            if (!this.q_3) {
                this.q_3 = true;
                z();
            }
        }
        return mediaPeriodHolder;
    }

    @Override
    public final void i() {
    }

    @Override
    public final void m(C_2 mediaPeriod) {
        ((w_2) mediaPeriod).e();
        // Releasing the pending period drops it, so `y()` no longer repositions it.
        if (mediaPeriod == this.p) {
            this.p = null;
        }
    }

    @Override
    public final void o() {
        this.r = false;
        this.q_3 = false;
        super.o();
    }

    @Override
    public final void r(q.F_2 mediaItem) {
        if (this.s) {
            x_2 timelineHolder = this.o;
            // After a real timeline has been seen, its uids are kept and only the media item is
            // swapped.
            this.o = new x_2(new n0_2(this.o.b, mediaItem), timelineHolder.c, timelineHolder.d);
        } else {
            this.o = new x_2(new y_2(mediaItem), q.Y_2.q_3, x_2.e);
        }
        k.r(mediaItem);
    }

    @Override
    public final E_2 x(E_2 mediaPeriodId) {
        Object periodUid = mediaPeriodId.a;
        Object replacementUid = this.o.d;
        // This is the reverse of the mapping in `a()`: the real uid `o.d` maps back to `x_2.e`,
        // and any other uid passes through.
        return mediaPeriodId.a((replacementUid == null || !replacementUid.equals(periodUid)) ? periodUid : x_2.e);
    }

    @Override
    public final void y(q.Z_2 timeline) {
        E_2 maskedId;
        // Later timelines keep the existing uids. The pending period only has its position
        // re-clamped.
        if (this.r) {
            x_2 timelineHolder = this.o;
            this.o = new x_2(timeline, timelineHolder.c, timelineHolder.d);
            w_2 mediaPeriodHolder = this.p;
            if (mediaPeriodHolder != null) {
                C(mediaPeriodHolder.o);
            }
            maskedId = null;
        } else if (timeline.q()) {
            if (this.s) {
                x_2 timelineHolder2 = this.o;
                this.o = new x_2(timeline, timelineHolder2.c, timelineHolder2.d);
            } else {
                Object windowUid = q.Y_2.q_3;
                Object periodUid = x_2.e;
                this.o = new x_2(timeline, windowUid, periodUid);
            }
            maskedId = null;
        } else {
            Object firstPeriodUid;
            timeline.o(0, this.m);
            long defaultPositionUs = this.m.l;
            long startPositionUs;
            Object windowUid = this.m.a;
            w_2 mediaPeriodHolder2 = this.p;
            if (mediaPeriodHolder2 != null) {
                // The start is the pending period's offset `n.e` plus its requested position `j`,
                // both read from the old timeline.
                this.o.h(mediaPeriodHolder2.i.a, this.n);
                startPositionUs = this.n.e + mediaPeriodHolder2.j;
                // If that start equals the old timeline's default, the new timeline's default
                // `m.l` is used instead.
                this.o.n(0, this.m, 0L);
                if (startPositionUs == this.m.l) {
                    startPositionUs = defaultPositionUs;
                }
            } else {
                startPositionUs = defaultPositionUs;
            }
            Pair position = timeline.j(this.m, this.n, 0, startPositionUs);
            firstPeriodUid = position.first;
            long longValue = ((Long) position.second).longValue();
            x_2 timelineHolder3;
            if (this.s) {
                timelineHolder3 = this.o;
                this.o = new x_2(timeline, timelineHolder3.c, timelineHolder3.d);
            } else {
                // On the first timeline, window 0 and its first period supply the uids that `x()`
                // and `a()` map to and from.
                this.o = new x_2(timeline, windowUid, firstPeriodUid);
            }
            // The id is masked only when a pending period exists and `C()` found it in the new
            // timeline.
            if (mediaPeriodHolder2 == null || !C(longValue)) {
                maskedId = null;
            } else {
                maskedId = mediaPeriodHolder2.i;
                Object periodUid = maskedId.a;
                Object resolvedUid = (this.o.d == null || !periodUid.equals(x_2.e)) ? periodUid : this.o.d;
                maskedId = maskedId.a(resolvedUid);
            }
        }
        // The flags and the new timeline are published by `l()` before the pending period is given
        // its resolved id.
        this.s = true;
        this.r = true;
        l(this.o);
        if (maskedId != null) {
            w_2 pending = this.p;
            pending.a(maskedId);
        }
    }

    // Clamps the pending period's position to the period duration; false if the period is gone.
    public final boolean C(long positionUs) {
        // Callers call this only when `p` is non-null.
        w_2 mediaPeriodHolder = this.p;
        int b = this.o.b(mediaPeriodHolder.i.a);
        if (b == -1) {
            return false;
        }
        this.o.g(b, this.n, false);
        long durationUs = this.n.d;
        // The -9223372036854775807L sentinel skips the clamp. With a duration of 10000000, a
        // position of 12000000 becomes 9999999, and a duration of 0 gives 0.
        if (durationUs != -9223372036854775807L && positionUs >= durationUs) {
            positionUs = Math.max(0, durationUs - 1);
        }
        mediaPeriodHolder.o = positionUs;
        return true;
    }
}
