/*
 * Tests DispatchRunnable, which chooses what to do from its first argument, a kind number, and
 * runs it on the object it is given. Kind 1 calls a callback once. Kind 2 fades an l_2's animator
 * z to zero once, using A as its state. Kind 3 starts an h_2's pending removals at once and queues
 * the moves, changes and adds it delays. Kind 4 runs a gap check that may request a relayout.
 * Choreographer frames are paused, so every timed assertion depends on how far idle has moved the
 * clock.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import z0.T_2;
import z0.f_2;
import z0.g_2;
import z0.h_2;
import z0.l_2;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Before
    public void frameByFrame() {
        // Frames then run only when the clock reaches them.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The clock moves in 5 ms steps, so a value that is not a multiple of 5 rounds up: idle(7)
     * runs two steps, or 10 ms.
     */
    private static void idle(long ms) {
        // Small steps, so every frame on the way runs.
        for (long t = 0; t < ms; t += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    private static float value(l_2 fader) {
        // The cast fails unless z animates Float values.
        return (Float) fader.z.getAnimatedValue();
    }

    private static T_2 holder(ViewGroup parent) {
        // The view is added to parent before it is wrapped, so each holder's view belongs to the
        // list.
        View view = new View(parent.getContext());
        parent.addView(view);
        return new T_2(view);
    }

    private static RecyclerView attachedList() {
        // The list is made the content of a fully set-up activity, so it is attached to a window.
        // The list in the flag-only test is not.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        return list;
    }

    @Test
    public void kind1CallsRelease() {
        int[] calls = {0};
        // Counts calls through the array, because a lambda cannot change a local int.
        new DispatchRunnable(1, (L.m_2) () -> calls[0]++).run();
        assertEquals(1, calls[0]);
    }

    @Test
    public void kind2FadesVisibleScrollerOutOverHalfASecondOnce() {
        l_2 fader = new l_2();
        fader.z.start();
        // Lets the first run of z finish before the fade; the fade below starts at 1.
        idle(1000);
        // With A at 2, the run must start the fade and set A to 3.
        fader.A = 2;
        DispatchRunnable task = new DispatchRunnable(2, fader);
        task.run();
        assertEquals(3, fader.A);
        assertEquals(500L, fader.z.getDuration());
        assertEquals(1f, value(fader), 0f);
        idle(250);
        float half = value(fader);
        // After 250 ms of the 500 ms fade the value is only bounded loosely, so the test does not
        // depend on the interpolator's curve.
        assertTrue(half > 0.2f && half < 0.8f);
        // A second run while A is 3 must leave the fade as it is, not restart it.
        task.run();
        assertEquals(half, value(fader), 0f);
        // 250 + 300 ms passes the 500 ms duration, so the fade has ended at 0.
        idle(300);
        assertEquals(0f, value(fader), 0f);
    }

    @Test
    public void kind2CancelsFadeInAndFadesFromItsCurrentValue() {
        l_2 fader = new l_2();
        int[] cancels = {0};
        fader.z.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                cancels[0]++;
            }
        });
        fader.z.start();
        // Stops z part way, so the fade must begin at a value strictly between 0 and 1.
        idle(150);
        float current = value(fader);
        assertTrue(current > 0f && current < 1f);
        // With A at 1, z is still running the other way. The run must cancel it once and fade from
        // where it stopped, within a tolerance of 0.001.
        fader.A = 1;
        new DispatchRunnable(2, fader).run();
        assertEquals(1, cancels[0]);
        assertEquals(current, value(fader), 0.001f);
        idle(600);
        assertEquals(0f, value(fader), 0f);
    }

    @Test
    public void kind3StartsRemovalsAndDelaysTheOtherBatches() {
        RecyclerView list = attachedList();
        h_2 animator = new h_2();
        // The timings below fit removals lasting d, moves and changes waiting for d, and adds
        // waiting for d plus the larger of e and f: 100 + 300 = 400 ms.
        animator.d = 100L;
        animator.e = 200L;
        animator.f = 300L;
        list.J = animator;
        list.j0 = true;
        T_2 removed = holder(list), moved = holder(list), changed = holder(list), added = holder(list);
        // Start states: the moved view is offset by 40, and the changed and added views are
        // invisible. By the end all three alphas must be 1 and the offset 0.
        moved.a.setTranslationX(40f);
        changed.a.setAlpha(0f);
        added.a.setAlpha(0f);
        animator.h.add(removed);
        animator.j.add(new g_2(moved, 40, 0, 0, 0));
        animator.k.add(new f_2(changed, null));
        animator.i.add(added);
        new DispatchRunnable(3, list).run();
        // The run clears the flag, drains all four pending lists, starts removals at once (q), and
        // queues moves in m, changes in n and adds in l.
        assertFalse(list.j0);
        assertTrue(animator.h.isEmpty() && animator.i.isEmpty() && animator.j.isEmpty() && animator.k.isEmpty());
        assertEquals(List.of(removed), animator.q);
        assertEquals(moved, animator.m.get(0).get(0).a);
        // A product of 1 means that n and l each hold exactly one batch.
        assertEquals(1, animator.n.size() * animator.l.size());
        idle(80);
        assertTrue(removed.a.getAlpha() < 1f);
        // At 80 ms, before d runs out, the move has not started, so the offset is still 40.
        assertEquals(40f, moved.a.getTranslationX(), 0f);
        assertEquals(1, animator.m.size() * animator.n.size());
        idle(60);
        // By 140 ms, after d has passed, the move and change batches have started and left their
        // queues.
        assertTrue(animator.m.isEmpty() && animator.n.isEmpty());
        assertEquals(1, animator.l.size());
        idle(240);
        // At 380 ms the add batch is still waiting; by 440 ms it has started, which fits the 400
        // ms delay.
        assertEquals(1, animator.l.size());
        idle(60);
        assertTrue(animator.l.isEmpty());
        // A generous wait, so every animation ends and the removal list q empties.
        idle(1000);
        assertTrue(animator.q.isEmpty());
        assertEquals(3f, removed.a.getAlpha() + changed.a.getAlpha() + added.a.getAlpha(), 0f);
        assertEquals(0f, moved.a.getTranslationX(), 0f);
    }

    @Test
    public void kind3ClearsFlagWithoutAnimatorOrPendingWork() {
        // A list with no animator set and no window; kind 3 must only clear the flag.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.j0 = true;
        new DispatchRunnable(3, list).run();
        assertFalse(list.j0);
        h_2 animator = new h_2();
        list.J = animator;
        list.j0 = true;
        // An animator with nothing pending: the flag is still cleared and no batch is queued.
        new DispatchRunnable(3, list).run();
        assertFalse(list.j0);
        assertTrue(animator.l.isEmpty() && animator.m.isEmpty() && animator.n.isEmpty());
    }

    @Test
    public void kind4RunsGapCheck() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager();
        // Unequal ends, 10 and 30, which the test expects to make the gap check request a
        // relayout.
        manager.ends = new int[] {10, 30};
        new DispatchRunnable(4, manager).run();
        assertTrue(manager.relayoutRequested);
    }
}
