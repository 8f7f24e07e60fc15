/*
 * Runs one of five deferred jobs, chosen by an int kind, against a single target object, so one
 * Runnable class can be posted for unrelated work. Kind 0 reads playback figures from a
 * controller's player, emits them as a "time" event, and reposts itself on the controller's
 * handler. Kind 2 fades an animator toward 0 over 500 ms. Kind 3 launches an item animator's
 * pending removals, moves, changes and additions in a fixed order with staggered timing. Kind 1
 * and every other value forward one call to the target, and the object holds no state beyond its
 * two final fields.
 */
package player;

import L.m_2;

import app.player.PlaybackController;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

import t.x_2;

import x.D_2;

import z0.C_2;
import z0.T_2;

// Runs one of several deferred tasks, chosen by kind, on its target.
public final class DispatchRunnable implements Runnable {
    /**
     * The kind picks the branch in run and fixes the required type of target: 0 needs a
     * PlaybackController, 1 an m_2, 2 a z0.l_2, 3 a RecyclerView, and any other value a
     * StaggeredGridLayoutManager. A mismatch fails with ClassCastException.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. It is cast on every run, so it must keep the type
     * that kind requires; for kind 0 this same instance is reposted, so one target serves every
     * repeat.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a wrong pairing of kind and target only shows
     * up as an exception when run is called.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Report the playback times and repeat every 250 ms while a player exists.
                PlaybackController controller = (PlaybackController) this.target;
                D_2 player = controller.mediaPlayer;
                if (player != null) {
                    long duration = player.A();
                    // The value from v() is divided by 1000.0, so 12500 becomes 12.5.
                    Double position = Double.valueOf(player.v() / 1000.0d);
                    // Duration is sent as -1 when the controller is live or A() returns
                    // Long.MIN_VALUE + 1. That value is never divided.
                    Double durationSeconds = Double.valueOf((controller.live || duration == -9223372036854775807L) ? -1.0d : duration / 1000.0d);
                    player.b0();
                    // The third figure comes from one of three sources. When F() holds and j0.k
                    // equals j0.b, it is Y applied to j0.q_3; when F() holds otherwise, it is A();
                    // when F() is false, it is p(). The result is divided by 1000 like the
                    // position.
                    Double buffered = Double.valueOf((player.F() ? player.j0.k.equals(player.j0.b) ? x_2.Y(player.j0.q_3) : player.A() : player.p()) / 1000.0d);
                    L.g_2 meter = controller.bandwidthMeter;
                    // A missing meter sends 0 for "bps" instead of failing.
                    controller.emit("time", PlaybackController.json("t", position, "d", durationSeconds, "b", buffered, "bps", meter != null ? meter.b() : 0L));
                    // Reposting this same instance keeps the loop going. When the player is null
                    // the branch returns without reposting, so the loop stops until something
                    // posts it again.
                    controller.handler.postDelayed(this, 250L);
                    return;
                }
                return;
            case 1:
                ((m_2) this.target).j();
                return;
            case 2:
                z0.l_2 fader = (z0.l_2) this.target;
                int state = fader.A;
                ValueAnimator valueAnimator = fader.z;
                // State 1 cancels the running animation first, state 2 reuses the animator as it
                // stands, and any other state returns with nothing changed.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fader.A = 3;
                // Starting from the current animated value avoids a jump: a value of 0.6 animates
                // from 0.6 down to 0 over 500 ms. The cast requires the animator to hold Float
                // values.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) this.target;
                C_2 itemAnimator = recyclerView.J;
                // With no item animator nothing is launched, but j0 is still set to false below.
                if (itemAnimator != null) {
                    // The cast throws ClassCastException if the item animator is any C_2 other
                    // than a z0.h_2.
                    z0.h_2 defaultAnimator = (z0.h_2) itemAnimator;
                    ArrayList pendingRemovals = defaultAnimator.h;
                    boolean hasRemovals = !pendingRemovals.isEmpty();
                    ArrayList pendingMoves = defaultAnimator.j;
                    boolean hasMoves = !pendingMoves.isEmpty();
                    ArrayList pendingChanges = defaultAnimator.k;
                    boolean hasChanges = !pendingChanges.isEmpty();
                    ArrayList pendingAdditions = defaultAnimator.i;
                    boolean hasAdditions = !pendingAdditions.isEmpty();
                    // All four flags are read before any list is cleared, because the later steps
                    // use them to pick timing.
                    if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
                        Iterator it = pendingRemovals.iterator();
                        while (it.hasNext()) {
                            T_2 holder = (T_2) it.next();
                            View view = holder.a;
                            ViewPropertyAnimator viewAnimator = view.animate();
                            // Each holder is recorded in q before its fade to alpha 0 starts; the
                            // c_2 listener gets the animator, holder, property animator and view.
                            defaultAnimator.q.add(holder);
                            viewAnimator.alpha(0.0f).setDuration(defaultAnimator.d).setListener(new z0.c_2(defaultAnimator, holder, viewAnimator, view)).start();
                        }
                        pendingRemovals.clear();
                        if (hasMoves) {
                            // The pending entries are copied into a new list that is registered in
                            // m, and only then is the shared pending list cleared, so entries
                            // added later start a new batch.
                            ArrayList moves = new ArrayList();
                            moves.addAll(pendingMoves);
                            defaultAnimator.m.add(moves);
                            pendingMoves.clear();
                            z0.b_2 moveRunner = new z0.b_2(defaultAnimator, moves, 0);
                            // After removals, the runner is not run at once; it is handed to
                            // k.h_2.n with the first move's view and the removal time d.
                            if (hasRemovals) {
                                k.h_2.n(((z0.g_2) moves.get(0)).a.a, moveRunner, defaultAnimator.d);
                            } else {
                                moveRunner.run();
                            }
                        }
                        if (hasChanges) {
                            ArrayList changes = new ArrayList();
                            changes.addAll(pendingChanges);
                            defaultAnimator.n.add(changes);
                            pendingChanges.clear();
                            z0.b_2 changeRunner = new z0.b_2(defaultAnimator, changes, 1);
                            if (hasRemovals) {
                                k.h_2.n(((z0.f_2) changes.get(0)).a.a, changeRunner, defaultAnimator.d);
                            } else {
                                changeRunner.run();
                            }
                        }
                        if (hasAdditions) {
                            ArrayList additions = new ArrayList();
                            additions.addAll(pendingAdditions);
                            defaultAnimator.l.add(additions);
                            pendingAdditions.clear();
                            z0.b_2 additionRunner = new z0.b_2(defaultAnimator, additions, 2);
                            // Additions run at once only when nothing else is pending. Otherwise
                            // the time is d (if there are removals) plus the larger of e (if there
                            // are moves) and f (if there are changes); with removals and moves,
                            // d=120 and e=250 gives 120+250=370.
                            if (!hasRemovals && !hasMoves && !hasChanges) {
                                additionRunner.run();
                            } else {
                                long removeDelay = hasRemovals ? defaultAnimator.d : 0L;
                                long max = Math.max(hasMoves ? defaultAnimator.e : 0L, hasChanges ? defaultAnimator.f : 0L) + removeDelay;
                                k.h_2.n(((T_2) additions.get(0)).a, additionRunner, max);
                            }
                        }
                    }
                }
                // Reached on every kind-3 path, including when there is no animator or nothing is
                // pending.
                recyclerView.j0 = false;
                return;
            default:
                ((StaggeredGridLayoutManager) this.target).t0();
                return;
        }
    }
}
