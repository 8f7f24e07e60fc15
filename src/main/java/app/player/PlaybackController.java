/*
 * Keeps one native player and its view in the container behind the page, and turns the player's
 * state into JSON events that run as script in the WebView. emit wraps each event as a guarded
 * call, and json builds the payloads from alternating keys and values. stop halts the player and
 * the time loop but keeps both objects, while release also removes the view and frees the player.
 * updateState keeps the played and completed flags that later events read. The time loop is posted
 * through a handler on the main looper.
 */
package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ixrodex.tv.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import player.DispatchRunnable;

import x.D_2;

import x0.I_2;

/**
 * Plays streams natively behind the page's WebView and sends the page its player events through the
 * page's global `KAZO_PLAYER_EVENT(name, data)`.
 */
public final class PlaybackController {
    /**
     * Indexed by the state number read in updateState; entry 0 is never named, so valid states run
     * from 1 to 4.
     */
    public static final String[] STATE_NAMES = {"", "idle", "buffering", "ready", "ended"};

    public final Context context;
    public final FrameLayout container;
    public final WebView webView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Sends "time" every 250 ms while a player exists.
    public final DispatchRunnable progressTask = new DispatchRunnable(0, this);
    /**
     * Sent with requests when the play options give no user agent of their own.
     */
    public final String defaultUserAgent = "Portal-AndroidTV/1.1.0";

    public D_2 mediaPlayer;
    public String bufferMode;
    public L.g_2 bandwidthMeter;
    public K.r_2 trackSelector;
    public j0.e_2 dataSourceFactory;
    public I_2 playerView;
    // s, x, y, w, h of the last `setVideoRect`, or null.
    public double[] videoRect;
    public int minQuality;
    public boolean live;
    public boolean completed;
    public boolean played;

    public PlaybackController(MainActivity activity, FrameLayout container, WebView webView) {
        this.context = activity;
        this.container = container;
        this.webView = webView;
    }

    /** Stops the player and the time loop and hides the view; the player is kept for the next `nvPlay`. */
    public void stop() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) mediaPlayer.stop();
        if (playerView != null) playerView.setVisibility(View.GONE);
    }

    public void releasePlayer() {
        if (playerView != null) container.removeView(playerView);
        playerView = null;
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }

    public void release() {
        stop();
        releasePlayer();
    }

    /** Places the video at x, y with size w × h, all in CSS pixels times s. */
    public void setVideoRect(double s, double x, double y, double w, double h) {
        // Stored before the null check, so a rect given before any player view exists can be
        // applied to a later one.
        videoRect = new double[] {s, x, y, w, h};
        if (playerView == null) return;
        // Each value is scaled and then rounded: with s 2, x 10, y 20, w 320 and h 180 the view is
        // 640 × 360 at left 20, top 40.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) Math.round(w * s), (int) Math.round(h * s));
        lp.leftMargin = (int) Math.round(x * s);
        lp.topMargin = (int) Math.round(y * s);
        playerView.setLayoutParams(lp);
    }

    /** Selects the index-th supported track of a type, counted as the "tracks" event lists them. */
    public void selectTrack(int type, int index) {
        if (mediaPlayer == null || mediaPlayer.tracks == null) return;
        // listed counts only the tracks for which group.d(i) holds, across every group of the
        // type, so index is a position in that filtered order. A negative index, or one past the
        // end, selects nothing.
        int listed = 0;
        for (Object item : mediaPlayer.tracks.a) {
            q.f0_2 group = (q.f0_2) item;
            if (group.b.c != type) continue;
            for (int i = 0; i < group.a; i++) {
                // listed++ is a post-increment, so the first track that passes matches index 0.
                if (group.d(i) && listed++ == index) {
                    K.j_2 builder = new K.j_2(mediaPlayer.E());
                    builder.a(type);
                    builder.override(group.b, i);
                    mediaPlayer.S(new K.k_2(builder));
                    return;
                }
            }
        }
    }

    public void emit(String name, JSONObject data) {
        // The name is quoted as a JS string and the object's JSON text is pasted in as a literal.
        // The leading window check keeps the script silent when the page defines no handler.
        webView.evaluateJavascript("window.KAZO_PLAYER_EVENT&&KAZO_PLAYER_EVENT(" + JSONObject.quote(name) + "," + data + ")", null);
    }

    public static JSONObject json(Object... keyValues) {
        JSONObject object = new JSONObject();
        try {
            // Keys and values alternate: an odd count throws ArrayIndexOutOfBoundsException on the
            // last key, and a key that is not a String throws ClassCastException.
            for (int i = 0; i < keyValues.length; i += 2) object.put((String) keyValues[i], keyValues[i + 1]);
        } catch (JSONException e) {
            // A JSONException, such as one from a NaN double, becomes unchecked, so callers need
            // no try.
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    public void updateState() {
        // C() must return a value from 1 to 4 to index STATE_NAMES.
        int state = mediaPlayer.C();
        boolean playing = mediaPlayer.isPlaying();
        // `played` tells of the current item, and an idle player has none under way.
        played = state != 1 && (played || playing);
        // Once the end is reached, completed stays set; nothing here clears it.
        if (state == 4) completed = true;
        emit("state", json("state", STATE_NAMES[state], "playing", playing));
    }
}
