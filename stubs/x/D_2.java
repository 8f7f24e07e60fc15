// Stand-in for the media library's player: keeps its playback state and tells its listeners; nothing is decoded
// or rendered, so the position moves with the clock while it plays, and the host hands in what decoders would find.
package x;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import H.E_2;
import H.a_2;
import H.z_2;

import q.F_2;
import q.N_2;
import q.S_2;
import q.T_2;
import q.X_2;
import q.Y_2;
import q.Z_2;
import q.f0_2;
import q.g0_2;
import q.j0_2;

public final class D_2 implements a_2.Caller {
    public static final class PlaybackInfo {
        public E_2 b;
        public E_2 k;
        public long q_3 = -9223372036854775807L;
    }

    public final Context context;
    public final Looper looper;
    public final Handler handler;
    public final t.r_2 clock = new t.r_2();
    public final t.l_2 l = new t.l_2();
    public final A_2 listener = new A_2(this);
    public final c_2 B;
    public final K.r_2 h;
    public final i_2 loadControl;
    public final H.s_2 mediaSourceFactory;
    public final M.F_2 audioEvents;
    public final L.e_2 allocator = new L.e_2();
    public final PlaybackInfo j0 = new PlaybackInfo();
    public final ArrayList<z_2> sources = new ArrayList<>();
    public final Runnable end = () -> update(4, B(), false, 0, -9223372036854775807L);
    public q.e_2 Z;
    public boolean g0;
    public boolean b0;
    public float volume = 1f;
    public g0_2 available;
    public g0_2 tracks;
    public H.C_2 period;
    public int item;
    public int state = 1;
    public boolean playWhenReady;
    public boolean suppressed;
    public long positionMs;
    public long positionTime;
    public long durationMs = -9223372036854775807L;

    public D_2(o_2 builder) {
        context = builder.context;
        looper = Looper.myLooper();
        handler = new Handler(looper);
        mediaSourceFactory = (H.s_2) builder.d.get();
        h = (K.r_2) builder.e.get();
        loadControl = (i_2) builder.f.get();
        B = new c_2(context, handler, listener);
        audioEvents = new M.F_2(handler, listener);
    }

    public void b0() {
        if (Looper.myLooper() != looper) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    public boolean B() { return playWhenReady; }

    public int C() { return state; }

    public boolean isPlaying() { return playWhenReady && !suppressed && state == 3; }

    // No ads are played here.
    public boolean F() { return false; }

    public long A() { return durationMs; }

    public long v() {
        long position = positionMs + (isPlaying() ? clock.a() - positionTime : 0);
        return durationMs == -9223372036854775807L ? position : Math.min(position, durationMs);
    }

    // Nothing is loaded ahead of the position here.
    public long p() { return v(); }

    public int t() { return item; }

    public K.k_2 E() { return h.parameters; }

    public void S(K.k_2 parameters) {
        h.parameters = parameters;
        select();
    }

    /**
     * Only stores the value; the library's player clamps it to the 0 to 1 range and tells
     * listeners when it changes.
     */
    public void U(float volume) { this.volume = volume; }

    // There are no renderers here to take the message.
    public void N(int trackType, int messageType, Object payload) {
    }

    public void Q(boolean playWhenReady) { X(B.d(state, playWhenReady), 1, playWhenReady); }

    // -1 do not play, 0 wait (a short loss of audio focus), 1 play.
    public void X(int command, int reason, boolean playWhenReady) {
        update(state, playWhenReady && command != -1, command == 0, reason, -9223372036854775807L);
    }

    public ArrayList n(List mediaItems) {
        ArrayList mediaSources = new ArrayList();
        for (Object mediaItem : mediaItems) mediaSources.add(mediaSourceFactory.a((F_2) mediaItem));
        return mediaSources;
    }

    /**
     * Always returns to idle here, unlike the library's player, which keeps idle but otherwise
     * masks its state as buffering, or as ended when the list is empty or the index lies past it.
     */
    public void O(List mediaSources, int index, long positionMs, boolean resetPosition) {
        releaseSources();
        sources.clear();
        for (Object source : mediaSources) sources.add(new z_2((a_2) source, true));
        item = Math.max(index, 0);
        available = null;
        tracks = null;
        durationMs = -9223372036854775807L;
        update(1, playWhenReady, suppressed, 0, resetPosition || positionMs == -9223372036854775807L ? 0 : positionMs);
    }

    // Prepares an idle player: its media ends at once when there is none.
    public void J() {
        if (state != 1) return;
        if (sources.isEmpty()) {
            update(4, playWhenReady, suppressed, 0, -9223372036854775807L);
            return;
        }
        update(2, playWhenReady, suppressed, 0, -9223372036854775807L);
        for (z_2 source : sources) source.prepare(this);
        z_2 current = sources.get(item);
        E_2 id = new E_2(current.maskingTimeline.g(0, new X_2(), true).uid);
        period = current.a(id, allocator, positionMs * 1000);
        j0.b = id;
        j0.k = id;
    }

    // One item is played at a time here, so a seek stays in the current one.
    public void h(int index, long positionMs, boolean repeat) {
        l.c(11, s -> ((S_2) s).k(1, new T_2(), new T_2()));
        // A seek in a ready or ended player lands in ready here; the library's player goes through
        // buffering first.
        update(state == 4 ? 3 : state, playWhenReady, suppressed, 0, positionMs);
    }

    public void stop() {
        releaseSources();
        update(1, playWhenReady, suppressed, 0, -9223372036854775807L);
    }

    public void release() {
        releaseSources();
        B.a();
        handler.removeCallbacks(end);
        g0 = true;
    }

    // What decoders would find in the stream; the host hands it in, as nothing is decoded here.
    public void decoded(g0_2 tracks, j0_2 videoSize) {
        available = tracks;
        this.tracks = null;
        if (videoSize != null) l.c(25, s -> ((S_2) s).g(videoSize));
        select();
    }

    @Override public void timeline(a_2 source, Z_2 timeline) {
        if (sources.indexOf(source) != item) return;
        durationMs = t.x_2.Y(timeline.o(0, new Y_2()).durationUs);
        update(state == 2 ? 3 : state, playWhenReady, suppressed, 0, -9223372036854775807L);
    }

    @Override public void error(a_2 source, N_2 error) {
        releaseSources();
        // Only one error callback is sent; the library's player also reports the error change
        // through the listener's other error callback.
        l.c(10, s -> ((S_2) s).u(error));
        update(1, playWhenReady, suppressed, 0, -9223372036854775807L);
    }

    public void releaseSources() {
        if (period != null) sources.get(item).m(period);
        period = null;
        for (z_2 source : sources) source.release();
    }

    public void select() {
        if (available != null) {
            g0_2 chosen = h.select(available);
            if (!sameSelection(tracks, chosen)) {
                tracks = chosen;
                l.c(2, s -> ((S_2) s).x(chosen));
            }
        }
        l.b();
    }

    public static boolean sameSelection(g0_2 first, g0_2 second) {
        if (first == null || first.a.size() != second.a.size()) return false;
        for (int i = 0; i < first.a.size(); i++) {
            if (!Arrays.equals(((f0_2) first.a.get(i)).e, ((f0_2) second.a.get(i)).e)) return false;
        }
        return true;
    }

    // Takes the new state, tells the listeners what changed, and times the end of media of a known duration.
    public void update(int state, boolean playWhenReady, boolean suppressed, int reason, long positionMs) {
        if (g0) return;
        boolean wasPlaying = isPlaying();
        this.positionMs = positionMs != -9223372036854775807L ? positionMs : v();
        positionTime = clock.a();
        if (playWhenReady != this.playWhenReady) l.c(5, s -> ((S_2) s).A(reason, playWhenReady));
        if (state != this.state) l.c(4, s -> ((S_2) s).f(state));
        this.state = state;
        this.playWhenReady = playWhenReady;
        this.suppressed = suppressed;
        boolean playing = isPlaying();
        if (playing != wasPlaying) l.c(7, s -> ((S_2) s).M(playing));
        handler.removeCallbacks(end);
        if (playing && durationMs != -9223372036854775807L) handler.postDelayed(end, durationMs - this.positionMs);
        l.b();
    }
}
