/*
 * Checks the wrapper z_2 around a stub child that counts prepares and releases and records period
 * requests. Built with true, the wrapper prepares the child only when the first period is
 * requested. That period waits as pendingPeriod under the placeholder uid until the child
 * publishes a timeline, and from then on uids map both ways between the placeholder and the
 * child's real period uid. Built with false, it prepares at once, and a pending period released
 * early never reaches the child.
 */
package H;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import q.F_2;
import q.N_2;
import q.X_2;
import q.Y_2;
import q.Z_2;

@RunWith(RobolectricTestRunner.class)
public class MaskingSourceTest {
    /** A child source that publishes what the test gives it and keeps the periods it is asked for. */
    static final class Child extends a_2 {
        /**
         * Mutable so that r() can swap the item and the test can see the swap reach the child.
         */
        F_2 item = new F_2(Uri.parse("http://127.0.0.1/a.ts"), null);
        final List<E_2> ids = new ArrayList<>();
        final List<Long> positions = new ArrayList<>();
        int prepared;
        int released;

        @Override public void A() { prepared++; }

        @Override public void o() {
        }

        /**
         * Records each requested id and start position, so the test sees which uid and offset
         * reached the child.
         */
        @Override public C_2 a(E_2 id, L.e_2 allocator, long positionUs) {
            ids.add(id);
            positions.add(positionUs);
            return new C_2();
        }

        @Override public void m(C_2 period) { released++; }

        @Override public F_2 g() { return item; }

        @Override public void r(F_2 mediaItem) { item = mediaItem; }
    }

    final List<Z_2> published = new ArrayList<>();
    /**
     * Only timelines are kept; errors are ignored in these tests.
     */
    final a_2.Caller caller = new a_2.Caller() {
        @Override public void timeline(a_2 source, Z_2 timeline) { published.add(timeline); }

        @Override public void error(a_2 source, N_2 error) {
        }
    };

    @Test
    public void placeholderUntilTheFirstTimelineThenTheRealUidsBothWays() {
        Child child = new Child();
        z_2 masking = new z_2(child, true);
        masking.prepare(caller);
        // Built with true, the wrapper has not prepared the child after prepare().
        assertEquals(0, child.prepared);
        // Before any real timeline, the masking window carries Y_2.q_3.
        assertSame(Y_2.q_3, masking.maskingTimeline.o(0, new Y_2()).a);
        // Asking for a period under x_2.e prepares the child and returns a period that is held
        // back; the child gets no request yet.
        w_2 pending = masking.a(new E_2(x_2.e), new L.e_2(), 5_000_000L);
        assertEquals(1, child.prepared);
        assertSame(pending, masking.pendingPeriod);
        assertTrue(child.ids.isEmpty());

        Object window = new Object();
        Object period = new Object();
        // Publishing the child's timeline creates the pending period against the child's real
        // period uid, and the child receives 2_999_999 rather than the 5_000_000 that was asked
        // for.
        child.l(new y_2(child.item, window, period, 3_000_000L));
        assertSame(masking.maskingTimeline, published.get(0));
        assertSame(period, child.ids.get(0).a);
        assertEquals(2_999_999L, (long) child.positions.get(0));
        // The child's period uid maps to the placeholder, any other uid passes through, and index
        // 0 of the masking timeline still reports the placeholder.
        assertSame(x_2.e, masking.x(new E_2(period)).a);
        Object other = new Object();
        assertSame(other, masking.x(new E_2(other)).a);
        assertEquals(0, masking.maskingTimeline.b(x_2.e));
        assertSame(x_2.e, masking.maskingTimeline.g(0, new X_2(), true).uid);
        assertSame(Y_2.q_3, masking.maskingTimeline.o(0, new Y_2()).a);

        // A second timeline keeps the window and period objects from the first, so a later request
        // under the placeholder still reaches the child with the first period uid.
        child.l(new y_2(child.item, new Object(), new Object(), 10_000_000L));
        assertSame(window, masking.maskingTimeline.c);
        assertSame(period, masking.maskingTimeline.d);
        masking.a(new E_2(x_2.e), new L.e_2(), 0);
        assertSame(period, child.ids.get(1).a);

        // Swapping the item reaches both the child and the masking window, and the period uid
        // stays the same.
        F_2 swapped = new F_2(Uri.parse("http://127.0.0.1/b.ts"), null);
        masking.r(swapped);
        assertSame(swapped, child.item);
        assertSame(swapped, masking.maskingTimeline.o(0, new Y_2()).item);
        assertSame(period, masking.maskingTimeline.d);

        // Releasing the pending period clears pendingPeriod and releases it in the child exactly
        // once.
        masking.m(pending);
        assertNull(masking.pendingPeriod);
        assertEquals(1, child.released);
    }

    @Test
    public void aPendingPeriodReleasedBeforeTheTimelineIsNeverCreated() {
        Child child = new Child();
        // Built with false, the child is prepared on prepare() itself.
        z_2 masking = new z_2(child, false);
        masking.prepare(caller);
        assertEquals(1, child.prepared);
        // Released before any timeline, the pending period is dropped, so the later timeline is
        // published with no request reaching the child.
        masking.m(masking.a(new E_2(x_2.e), new L.e_2(), 0));
        assertNull(masking.pendingPeriod);
        child.l(new y_2(child.item, new Object(), new Object(), 3_000_000L));
        assertEquals(1, published.size());
        assertTrue(child.ids.isEmpty());
    }
}
