package H;

import android.util.Pair;

/**
 * Keeps a masking timeline in front of a source. Until the real timeline arrives (`prepared`),
 * period uids pass between `x_2.e` and the real uid `maskingTimeline.d`.
 */
public final class z_2 extends q0_2 {
    public final q.Y_2 window;
    public final q.X_2 period;
    public x_2 maskingTimeline;
    public w_2 pendingPeriod;
    public final boolean lazyPreparation;
    public boolean prepared;
    public boolean childPrepareCalled;
    public boolean hasRealTimeline;

    public z_2(a_2 source, boolean lazyPreparation) {
        super(source);
        // `lazyPreparation` holds only when the caller asks for it and `source.h()` also returns
        // true.
        this.lazyPreparation = lazyPreparation && source.h();
        this.window = new q.Y_2();
        this.period = new q.X_2();
        q.Z_2 initialTimeline = source.f();
        // A timeline the source already has is used as is, and `hasRealTimeline` is set so later
        // timelines keep its uids.
        if (initialTimeline != null) {
            this.maskingTimeline = new x_2(initialTimeline, null, null);
            this.hasRealTimeline = true;
        } else {
            // With no initial timeline, a `y_2` built from `source.g()` is paired with the fixed
            // uids `q.Y_2.q_3` and `x_2.e`.
            this.maskingTimeline = new x_2(new y_2(source.g()), q.Y_2.q_3, x_2.e);
        }
    }

    @Override
    public final void A() {
        // When `lazyPreparation` is set, `z()` is deferred to the first `a()` call.
        if (!this.lazyPreparation) {
            this.childPrepareCalled = true;
            z();
        }
    }

    @Override
    public final w_2 a(E_2 mediaPeriodId, L.e_2 allocator, long startPositionUs) {
        w_2 mediaPeriodHolder = new w_2(mediaPeriodId, allocator, startPositionUs);
        // The new holder must not have `l` assigned yet.
        t.a_2.j(mediaPeriodHolder.l == null);
        mediaPeriodHolder.l = this.k;
        if (this.prepared) {
            Object replacementUid = this.maskingTimeline.d;
            Object periodUid = mediaPeriodId.a;
            // Once a timeline has arrived, a period created against `x_2.e` is mapped to the real
            // uid `maskingTimeline.d`.
            if (replacementUid != null && periodUid.equals(x_2.e)) {
                periodUid = this.maskingTimeline.d;
            }
            mediaPeriodHolder.a(mediaPeriodId.a(periodUid));
        } else {
            // No timeline yet: keep the period until one arrives.
            this.pendingPeriod = mediaPeriodHolder;
            // `childPrepareCalled` makes `z()` run at most once until `o()` clears it.
            if (!this.childPrepareCalled) {
                this.childPrepareCalled = true;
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
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void o() {
        this.prepared = false;
        this.childPrepareCalled = false;
        super.o();
    }

    @Override
    public final void r(q.F_2 mediaItem) {
        if (this.hasRealTimeline) {
            // After a real timeline has been seen, its uids are kept and only the media item is
            // swapped.
            this.maskingTimeline = new x_2(new n0_2(this.maskingTimeline.b, mediaItem), this.maskingTimeline.c, this.maskingTimeline.d);
        } else {
            this.maskingTimeline = new x_2(new y_2(mediaItem), q.Y_2.q_3, x_2.e);
        }
        k.r(mediaItem);
    }

    @Override
    public final E_2 x(E_2 mediaPeriodId) {
        Object periodUid = mediaPeriodId.a;
        Object replacementUid = this.maskingTimeline.d;
        // This is the reverse of the mapping in `a()`: the real uid `maskingTimeline.d` maps back
        // to `x_2.e`, and any other uid passes through.
        return mediaPeriodId.a((replacementUid == null || !replacementUid.equals(periodUid)) ? periodUid : x_2.e);
    }

    @Override
    public final void y(q.Z_2 timeline) {
        E_2 maskedId;
        // Later timelines keep the existing uids. The pending period only has its position
        // re-clamped.
        if (this.prepared) {
            this.maskingTimeline = new x_2(timeline, this.maskingTimeline.c, this.maskingTimeline.d);
            w_2 mediaPeriodHolder = this.pendingPeriod;
            if (mediaPeriodHolder != null) {
                clampPendingPosition(mediaPeriodHolder.o);
            }
            maskedId = null;
        } else if (timeline.q()) {
            if (this.hasRealTimeline) {
                this.maskingTimeline = new x_2(timeline, this.maskingTimeline.c, this.maskingTimeline.d);
            } else {
                this.maskingTimeline = new x_2(timeline, q.Y_2.q_3, x_2.e);
            }
            maskedId = null;
        } else {
            Object firstPeriodUid;
            timeline.o(0, this.window);
            long defaultPositionUs = this.window.l;
            long startPositionUs;
            Object windowUid = this.window.a;
            w_2 mediaPeriodHolder = this.pendingPeriod;
            if (mediaPeriodHolder != null) {
                // The start is the pending period's offset `period.e` plus its requested position
                // `j`, both read from the old timeline.
                this.maskingTimeline.h(mediaPeriodHolder.i.a, this.period);
                startPositionUs = this.period.e + mediaPeriodHolder.j;
                // If that start equals the old timeline's default, the new timeline's default
                // `window.l` is used instead.
                this.maskingTimeline.n(0, this.window, 0L);
                if (startPositionUs == this.window.l) {
                    startPositionUs = defaultPositionUs;
                }
            } else {
                startPositionUs = defaultPositionUs;
            }
            Pair<Object, Long> position = timeline.j(this.window, this.period, 0, startPositionUs);
            firstPeriodUid = position.first;
            long periodPositionUs = position.second;
            if (this.hasRealTimeline) {
                this.maskingTimeline = new x_2(timeline, this.maskingTimeline.c, this.maskingTimeline.d);
            } else {
                // On the first timeline, window 0 and its first period supply the uids that `x()`
                // and `a()` map to and from.
                this.maskingTimeline = new x_2(timeline, windowUid, firstPeriodUid);
            }
            // The id is masked only when a pending period exists and `clampPendingPosition()` found
            // it in the new timeline.
            if (mediaPeriodHolder == null || !clampPendingPosition(periodPositionUs)) {
                maskedId = null;
            } else {
                maskedId = mediaPeriodHolder.i;
                Object periodUid = maskedId.a;
                Object resolvedUid = (this.maskingTimeline.d == null || !periodUid.equals(x_2.e)) ? periodUid : this.maskingTimeline.d;
                maskedId = maskedId.a(resolvedUid);
            }
        }
        // The flags and the new timeline are published by `l()` before the pending period is given
        // its resolved id.
        this.hasRealTimeline = true;
        this.prepared = true;
        l(this.maskingTimeline);
        if (maskedId != null) {
            this.pendingPeriod.a(maskedId);
        }
    }

    // Clamps the pending period's position to the period duration; false if the period is gone.
    public final boolean clampPendingPosition(long positionUs) {
        // Callers call this only when `pendingPeriod` is non-null.
        w_2 mediaPeriodHolder = this.pendingPeriod;
        int periodIndex = this.maskingTimeline.b(mediaPeriodHolder.i.a);
        if (periodIndex == -1) {
            return false;
        }
        this.maskingTimeline.g(periodIndex, this.period, false);
        long durationUs = this.period.d;
        // The -9223372036854775807L sentinel skips the clamp. With a duration of 10000000, a
        // position of 12000000 becomes 9999999, and a duration of 0 gives 0.
        if (durationUs != -9223372036854775807L && positionUs >= durationUs) {
            positionUs = Math.max(0, durationUs - 1);
        }
        mediaPeriodHolder.o = positionUs;
        return true;
    }
}
