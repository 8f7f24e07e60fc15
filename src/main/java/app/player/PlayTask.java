/*
 * Loads one stream into the shared PlaybackController, first building a player when none exists or
 * when the buffering profile has changed. The JSON options feed both halves: `buf` picks the
 * buffer profile, and `maxq`, `cc`, `ccLang`, `muted` and `ua` are applied to the current player
 * on every call. The player, its view, track selector, bandwidth meter and HTTP factory are stored
 * on the controller, so SeekTask and TrackSelectTask act on the same objects.
 */
package app.player;

import C0.b0_2;

import H.p_2;
import H.s_2;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import player.PlayerListener;

import q.F_2;
import q.t_2;

import t.r_2;
import t.x_2;

import x.D_2;
import x.o_2;

import x0.I_2;

public final class PlayTask implements Runnable {
    public final double startSeconds;
    public final String streamFormat;
    public final String optionsJson;
    public final int minQuality;
    public final boolean autoStart;
    public final JsBridge bridge;
    public final String streamUrl;

    public PlayTask(JsBridge bridge, String url, String format, double startSec, boolean play, String options, int quality) {
        this.bridge = bridge;
        this.streamUrl = url;
        this.streamFormat = format;
        this.startSeconds = startSec;
        this.autoStart = play;
        this.optionsJson = options;
        this.minQuality = quality;
    }

    @Override
    public void run() {
        PlaybackController controller = this.bridge.activity.tvController;
        JSONObject options;
        // Null, empty or unparsable options all become an empty object, so each `opt*` lookup
        // below returns its default: normal, 0, false, en, false and an empty agent.
        try { options = new JSONObject((optionsJson == null || optionsJson.isEmpty()) ? "{}" : optionsJson);
        } catch (Exception e) { options = new JSONObject(); }
        String bufferingMode = options.optString("buf", "normal");
        // The player is rebuilt when missing or when the buffering profile changes.
        if (controller.mediaPlayer == null || !bufferingMode.equals(controller.bufferMode)) {
            controller.releasePlayer();
            controller.bufferMode = bufferingMode;
            int minBufferMs;
            int maxBufferMs;
            int bufferForPlaybackMs;
            int bufferForPlaybackAfterRebufferMs;
            // Only smooth and low are recognised. Any other value, including the default normal,
            // takes the last branch: a 12000 ms minimum, a 30000 ms maximum, and 1500 and 3000 ms
            // for playback and after a rebuffer.
            if (bufferingMode.equals("smooth")) {
                maxBufferMs = 60000;
                bufferForPlaybackMs = 2500;
                bufferForPlaybackAfterRebufferMs = 5000;
                minBufferMs = 30000;
            } else if (bufferingMode.equals("low")) {
                minBufferMs = 4000;
                maxBufferMs = 15000;
                bufferForPlaybackMs = 1000;
                bufferForPlaybackAfterRebufferMs = 2000;
            } else {
                bufferForPlaybackMs = 1500;
                bufferForPlaybackAfterRebufferMs = 3000;
                minBufferMs = 12000;
                maxBufferMs = 30000;
            }
            // Every profile meets the orderings named in these five calls. Both thresholds are at
            // least 0, the minimum is at least each threshold, and the maximum is at least the
            // minimum; for example, low gives 4000 ≥ 1000, 4000 ≥ 2000 and 15000 ≥ 4000.
            x.i_2.a(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
            x.i_2.a(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
            x.i_2.a(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
            x.i_2.a(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            x.i_2.a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
            L.e_2 allocator = new L.e_2();
            x.i_2 control = new x.i_2(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, true);
            E.c_2 meterBuilder = new E.c_2(controller.context);
            HashMap initialBitrates = meterBuilder.l;
            r_2 clock = meterBuilder.m;
            boolean resetOnNetworkChange = meterBuilder.j;
            Context meterContext = meterBuilder.k;
            int windowWeight = meterBuilder.i;
            controller.bandwidthMeter = new L.g_2(meterContext, initialBitrates, windowWeight, clock, resetOnNetworkChange);
            controller.trackSelector = new K.r_2(controller.context);
            x.l_2 renderersFactory = new x.l_2(controller.context);
            renderersFactory.c = 1;
            renderersFactory.d = true;
            j0.e_2 httpFactory = new j0.e_2(1);
            // This agent is overwritten later in every run, either by the `ua` option or by the
            // same default.
            httpFactory.m = controller.defaultUserAgent;
            httpFactory.k = true;
            httpFactory.i = 10000;
            httpFactory.j = 20000;
            controller.dataSourceFactory = httpFactory;
            O.l_2 extractorsFactory = new O.l_2();
            synchronized (extractorsFactory) {
                extractorsFactory.i = 9;
            }
            extractorsFactory.e();
            A.l_2 upstreamFactory = new A.l_2(controller.context, controller.dataSourceFactory);
            s_2 sourceFactory = new s_2(upstreamFactory, extractorsFactory);
            o_2 builder = new o_2(controller.context, renderersFactory);
            t.a_2.j(!builder.v);
            builder.f = new p_2(1, control);
            t.a_2.j(!builder.v);
            builder.e = new p_2(3, controller.trackSelector);
            t.a_2.j(!builder.v);
            builder.g = new p_2(2, controller.bandwidthMeter);
            t.a_2.j(!builder.v);
            builder.d = new p_2(4, sourceFactory);
            t.a_2.j(!builder.v);
            builder.v = true;
            D_2 created = new D_2(builder);
            controller.mediaPlayer = created;
            q.e_2 audioAttributes = new q.e_2(AudioAttributes.CONTENT_TYPE_MOVIE);
            created.b0();
            // When `g0` is false, `Z` is replaced and reported with code 20 only if `x_2.a` finds
            // the new attributes different. The focus manager and `h` receive them in either case.
            if (!created.g0) {
                boolean unchanged = x_2.a(created.Z, audioAttributes);
                t.l_2 listeners = created.l;
                if (!unchanged) {
                    created.Z = audioAttributes;
                    created.N(1, 3, audioAttributes);
                    listeners.c(20, new E.x_2(9, audioAttributes));
                }
                x.c_2 focusManager = created.B;
                focusManager.b(audioAttributes);
                created.h.b(audioAttributes);
                boolean playWhenReady = created.B();
                int focus = focusManager.d(created.C(), playWhenReady);
                // The focus result goes to `X` with 2 as the second argument when it is -1 and
                // with 1 otherwise. TrackSelectTask follows the same rule for focus changes.
                created.X(focus, focus == -1 ? 2 : 1, playWhenReady);
                listeners.b();
            }
            controller.mediaPlayer.l.a(new PlayerListener(controller));
            controller.playerView = new I_2(controller.context);
            controller.playerView.setUseController(false);
            controller.playerView.setShutterBackgroundColor(Color.BLACK);
            controller.playerView.setKeepContentOnPlayerReset(false);
            controller.playerView.setResizeMode(0);
            controller.playerView.setFocusable(false);
            controller.playerView.setFocusableInTouchMode(false);
            controller.playerView.setPlayer(controller.mediaPlayer);
            // Index 0 puts the view behind the container's other children. It starts at 1×1, and a
            // stored `videoRect` is applied right after, when one exists.
            controller.container.addView(controller.playerView, 0, new FrameLayout.LayoutParams(1, 1));
            double[] rect = controller.videoRect;
            if (rect != null) {
                controller.setVideoRect(rect[0], rect[1], rect[2], rect[3], rect[4]);
            }
        }
        // A kept player's view was hidden by `stop()`.
        controller.playerView.setVisibility(View.VISIBLE);
        // `autoStart` is stored as `live` and also selects the start mode below.
        controller.minQuality = minQuality;
        controller.live = autoStart;
        controller.completed = false;
        t_2 itemBuilder = new t_2();
        itemBuilder.a = Uri.parse(streamUrl);
        // Only hls and ts set a MIME type. Any other format leaves it unset.
        if ("hls".equals(streamFormat)) {
            itemBuilder.b = "application/x-mpegURL";
        } else if ("ts".equals(streamFormat)) {
            itemBuilder.b = "video/mp2t";
        }
        int maxq = options.optInt("maxq", 0);
        boolean cc = options.optBoolean("cc", false);
        String ccLang = options.optString("ccLang", "en");
        // Starting from the player's current parameters lets settings not touched here carry over
        // between calls.
        K.j_2 parametersBuilder = new K.j_2(controller.mediaPlayer.E());
        parametersBuilder.e();
        // A `maxq` of 0 or less means no cap: 0 becomes Integer.MAX_VALUE, while 720 stays 720.
        parametersBuilder.g((maxq <= 0) ? Integer.MAX_VALUE : maxq);
        // True when captions are not requested. TrackSelectTask passes true to `k(3, ...)` to turn
        // text off and false to turn it on.
        parametersBuilder.k(3, !cc);
        parametersBuilder.i(ccLang.isEmpty() ? null : ccLang);
        parametersBuilder.w = true;
        controller.mediaPlayer.S(new K.k_2(parametersBuilder));
        // `U` receives 0 when `muted` is true and 1 otherwise, the same values MuteTask uses.
        controller.mediaPlayer.U(options.optBoolean("muted", false) ? 0f : 1f);
        String ua = options.optString("ua", "");
        // An empty `ua` restores the default, so an agent set for one stream does not carry over
        // to the next.
        controller.dataSourceFactory.m = ua.isEmpty() ? controller.defaultUserAgent : ua;
        // Negative starts clamp to 0 and the cast truncates. For example, 12.5 s gives 12500 ms,
        // and 0.0004 s gives 0, which takes the default-position branch.
        long startPosMs = (long) (Math.max(0, startSeconds) * 1000);
        // A positive start position is used only when `autoStart` is false. Otherwise the item
        // starts at its default position with the reset flag true.
        if (startPosMs > 0 && !autoStart) {
            // Both branches wrap the single item with `C0.I_2.n`, convert it with `n` and pass it
            // to `O`. Only the index, the position and the last flag differ.
            D_2 player = controller.mediaPlayer;
            F_2 mediaItem = itemBuilder.a();
            b0_2 mediaItems = C0.I_2.n(mediaItem);
            player.b0();
            ArrayList sourceList = player.n(mediaItems);
            player.b0();
            player.O(sourceList, 0, startPosMs, false);
        } else {
            D_2 player = controller.mediaPlayer;
            F_2 mediaItem = itemBuilder.a();
            b0_2 mediaItems = C0.I_2.n(mediaItem);
            player.b0();
            ArrayList sourceList = player.n(mediaItems);
            player.b0();
            player.O(sourceList, -1, -9223372036854775807L, true);
        }
        // Playback is always requested, whatever `autoStart` is.
        controller.mediaPlayer.Q(true);
        controller.mediaPlayer.J();
        // Removing before posting keeps at most one queued `progressTask`, so repeated plays do
        // not stack progress callbacks.
        controller.handler.removeCallbacks(controller.progressTask);
        controller.handler.post(controller.progressTask);
    }
}
