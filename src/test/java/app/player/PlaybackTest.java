/*
 * Drives playback end to end in Robolectric. A local HTTP server answers every request, records
 * its User-Agent header and returns 404 only for /missing. The activity is launched as the TV
 * launcher would start it, and the bridge is called the way page scripts call it. Assertions read
 * the player, the controller's view and the events recorded as scripts sent to the WebView. Each
 * test gets a new server on a free port and a new activity, and Page.await idles the main looper
 * while the server thread answers.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrodex.tv.MainActivity;
import com.ixrodex.tv.Page;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import player.PlayerListener;

import q.N_2;
import q.S_2;
import q.c0_2;
import q.f0_2;
import q.g0_2;
import q.j0_2;
import q.q_2;

import x.D_2;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Page.class)
public class PlaybackTest {
    HttpServer server;
    final LinkedBlockingQueue<String> agents = new LinkedBlockingQueue<>();
    ActivityController<? extends MainActivity> app;
    PlaybackController controller;
    JsBridge bridge;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            agents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            // A length of -1 sends the headers with no body, so a 200 opens an empty response.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, -1);
            exchange.close();
        });
        server.start();
        app = Page.launch();
        controller = app.get().tvController;
        // The bridge is fetched from the WebView under the name the page uses, so calls take the
        // same path as page scripts.
        bridge = (JsBridge) shadowOf(app.get().webView).getJavascriptInterface("KazoAndroid");
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once; one test has already stopped it by this point.
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Starts a live HLS stream with the given options and waits until the player reports playing.
     * The wait lasts up to 500 rounds of 10 ms, about five seconds.
     */
    D_2 playing(String options) throws Exception {
        bridge.nvPlay(url("/live.m3u8"), "hls", 0, true, options, 0);
        D_2 player = controller.mediaPlayer;
        Page.await(player::isPlaying);
        return player;
    }

    @Test
    public void playBuildsThePlayerOfItsBufferProfileBehindThePageAndOpensTheStream() throws Exception {
        // The rect is set before any player exists, and the first play must apply it: scale 2
        // turns 10, 20, 320, 180 into 640 × 360 at left 20, top 40.
        bridge.nvRect(2, 10, 20, 320, 180);
        D_2 low = playing("{\"buf\":\"low\",\"maxq\":720,\"cc\":true,\"ccLang\":\"fr\",\"muted\":true,\"ua\":\"TestAgent\"}");
        // The low profile gives buffers of 4000 and 15000 ms; later plays check 12000 ms for the
        // default profile and 30000 ms for smooth.
        assertEquals(4000, low.loadControl.minBufferMs);
        assertEquals(15000, low.loadControl.maxBufferMs);
        // poll takes the first recorded agent, which proves the ua option reached the request.
        assertEquals("TestAgent", agents.poll());
        assertEquals("application/x-mpegURL", ((H.s_2.Source) low.sources.get(0).k).item.b);
        assertEquals(720, low.E().maxVideoHeight);
        // With cc true, type 3 is not disabled; the second play, with no options, has it disabled.
        assertFalse(low.E().disabledTypes.contains(3));
        assertEquals("fr", low.E().preferredTextLanguage);
        assertEquals(0f, low.volume, 0);
        assertSame(controller.playerView, controller.container.getChildAt(0));
        FrameLayout.LayoutParams rect = (FrameLayout.LayoutParams) controller.playerView.getLayoutParams();
        // The list order is width, height, left, top.
        assertEquals(List.of(640, 360, 20, 40), List.of(rect.width, rect.height, rect.leftMargin, rect.topMargin));

        // A different format and empty options build a new player. A start of 12.5 s becomes a
        // position of 12500 ms, volume is full and the default agent is sent.
        bridge.nvPlay(url("/movie.ts"), "ts", 12.5, false, "", 0);
        D_2 normal = controller.mediaPlayer;
        assertNotSame(low, normal);
        assertEquals(12000, normal.loadControl.minBufferMs);
        assertEquals(12500, normal.v());
        assertTrue(normal.E().disabledTypes.contains(3));
        assertEquals(1f, normal.volume, 0);
        Page.await(normal::isPlaying);
        assertEquals(controller.defaultUserAgent, agents.poll());

        // Options that are not valid JSON keep the current player, and its position reads 0
        // afterwards.
        bridge.nvPlay(url("/movie.ts"), "ts", 12.5, true, "{broken", 0);
        assertSame(normal, controller.mediaPlayer);
        assertEquals(0, normal.v());
        bridge.nvPlay(url("/movie.ts"), "", 0, true, "{\"buf\":\"smooth\"}", 0);
        assertEquals(30000, controller.mediaPlayer.loadControl.minBufferMs);
        // Every rebuild still leaves exactly one player view in the container.
        assertEquals(1, countPlayerViews());
    }

    int countPlayerViews() {
        int views = 0;
        for (int i = 0; i < controller.container.getChildCount(); i++) {
            // Counts only views of the player view type, so a rebuild that left an old view behind
            // shows up as a count of more than 1.
            if (controller.container.getChildAt(i) instanceof x0.I_2) views++;
        }
        return views;
    }

    @Test
    public void aStreamThatFailsComesBackAsAnErrorEvent() throws Exception {
        // A good play comes first, yet the error reports played false, because updateState resets
        // played once the failing item goes idle.
        playing("");
        bridge.nvPlay(url("/missing"), "", 0, true, "", 0);
        Page.await(() -> Page.scripts.stream().anyMatch(s -> s.contains("\"error\"")));
        assertEquals("{\"code\":\"ERROR_CODE_IO_BAD_HTTP_STATUS\",\"played\":false}", Page.last("error").toString());
        // After the error the player reports state 1, which is idle in STATE_NAMES.
        assertEquals(1, controller.mediaPlayer.C());

        // With the server gone, the connection itself fails and gives a different code; await
        // waits for the second error script.
        server.stop(0);
        bridge.nvPlay(url("/live"), "", 0, true, "", 0);
        Page.await(() -> Page.scripts.stream().filter(s -> s.contains("\"error\"")).count() == 2);
        assertEquals("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", Page.last("error").getString("code"));
    }

    @Test
    public void errorCodesAreNamedByTheirRanges() throws Exception {
        playing("");
        PlayerListener listener = new PlayerListener(controller);
        // The codes cover the first and last known value of each range, then one custom code, then
        // values outside every range, which all read as invalid.
        int[] codes = {-110, -2, 1000, 1004, 2000, 2008, 3001, 3004, 4001, 4006, 5001, 5004, 6000, 6008, 7000, 7001, 1000000, -1, 3000, 7002};
        List<String> names = new ArrayList<>();
        for (int code : codes) {
            // Errors go straight to a new listener rather than through the player, and each one
            // sends one error event.
            listener.u(new N_2(code, null));
            names.add(Page.last("error").getString("code").replace("ERROR_CODE_", ""));
        }
        // played stays true here because the stream is still playing and never went idle.
        assertTrue(Page.last("error").getBoolean("played"));
        assertEquals(List.of("CONTENT_ALREADY_PLAYING", "INVALID_STATE", "UNSPECIFIED", "FAILED_RUNTIME_CHECK",
            "IO_UNSPECIFIED", "IO_READ_POSITION_OUT_OF_RANGE", "PARSING_CONTAINER_MALFORMED", "PARSING_MANIFEST_UNSUPPORTED",
            "DECODER_INIT_FAILED", "DECODING_RESOURCES_RECLAIMED", "AUDIO_TRACK_INIT_FAILED", "AUDIO_TRACK_OFFLOAD_INIT_FAILED",
            "DRM_UNSPECIFIED", "DRM_LICENSE_EXPIRED", "VIDEO_FRAME_PROCESSOR_INIT_FAILED", "VIDEO_FRAME_PROCESSING_FAILED",
            "custom error code", "invalid error code", "invalid error code", "invalid error code"), names);
    }

    @Test
    public void progressIsSentEvery250MsByOneLoop() throws Exception {
        playing("");
        // Playing three times in a row must leave one time loop. One second at 250 ms per tick
        // gives exactly four new time events, and a second loop would double that.
        bridge.nvPlay(url("/live.m3u8"), "hls", 0, true, "", 0);
        playing("");
        int sent = Page.events("time").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<JSONObject> times = Page.events("time");
        assertEquals(sent + 4, times.size());
        JSONObject last = times.get(times.size() - 1);
        assertEquals(1.0, last.getDouble("t"), 0.01);
        assertEquals(-1.0, last.getDouble("d"), 0);
        assertEquals(last.getDouble("t"), last.getDouble("b"), 0);
        assertTrue(last.getLong("bps") > 0);
    }

    @Test
    public void commandsStopPauseResumeSeekAndMuteThePlayer() throws Exception {
        // With no player, every command does nothing: no player is built and no state event is
        // sent.
        bridge.nvPause();
        bridge.nvResume();
        bridge.nvSeek(5);
        bridge.nvMute(true);
        bridge.nvStop();
        bridge.nvAudio(0);
        assertNull(controller.mediaPlayer);
        assertTrue(Page.events("state").isEmpty());

        D_2 player = playing("");
        bridge.nvPause();
        assertFalse(Page.last("state").getBoolean("playing"));
        bridge.nvResume();
        assertTrue(Page.last("state").getBoolean("playing"));
        // A negative seek clamps to 0, and seconds become milliseconds, so 42.5 gives 42500. Each
        // seek sends one seeked event.
        bridge.nvSeek(-3);
        assertEquals(0, player.v());
        bridge.nvSeek(42.5);
        assertEquals(42500, player.v());
        assertEquals(2, Page.events("seeked").size());
        bridge.nvMute(true);
        assertEquals(0f, player.volume, 0);
        bridge.nvMute(false);
        assertEquals(1f, player.volume, 0);

        // Stop reports idle and hides the view but keeps the same player, and no time events
        // follow during the next second. Resume then plays it again.
        bridge.nvStop();
        assertEquals("idle", Page.last("state").getString("state"));
        assertEquals(View.GONE, controller.playerView.getVisibility());
        assertSame(player, controller.mediaPlayer);
        int sent = Page.events("time").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(sent, Page.events("time").size());
        bridge.nvResume();
        Page.await(player::isPlaying);
    }

    @Test
    public void seekingIsClampedToAKnownDurationAndTheEndCompletes() throws Exception {
        D_2 player = playing("");
        q.F_2 item = new q.F_2(Uri.parse(url("/clip")), null);
        // A hand-built source publishes its timeline as soon as it is prepared, so A() afterwards
        // reads a duration of 10000.
        player.O(List.of(new H.a_2() {
            @Override public void A() { l(new H.y_2(item, new Object(), new Object(), 10_000_000L)); }

            @Override public void o() {
            }

            @Override public H.C_2 a(H.E_2 id, L.e_2 allocator, long positionUs) { return new H.C_2(); }

            @Override public void m(H.C_2 period) {
            }

            @Override public q.F_2 g() { return item; }
        }), 0, 0, false);
        player.J();
        assertEquals(10000, player.A());
        // A 60 s seek clamps to the 10000 ms duration. Idling then lets the player reach the end,
        // which sets completed.
        bridge.nvSeek(60);
        assertEquals(10000, player.v());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ended", Page.last("state").getString("state"));
        assertTrue(controller.completed);
    }

    @Test
    public void tracksAreListedAndSelectedByTheirListedIndex() throws Exception {
        D_2 player = playing("{\"cc\":true}");
        // Surround is left out of the listing, so listed audio index 0 is Stereo and index 1 is
        // the unlabelled German track.
        c0_2 audio = new c0_2(1, format("Surround", "en", 6), format("Stereo", "en", 2), format(null, "de", 2));
        c0_2 text = new c0_2(3, format("English", "en", 0), format("French", "fr", 0));
        player.decoded(new g0_2(new C0.b0_2(
            new f0_2(audio, new boolean[] {false, true, true}, new boolean[3]),
            new f0_2(text, new boolean[] {true, true}, new boolean[2]))), new j0_2(1280, 720));
        // The video size arrives as its own size event.
        assertEquals("{\"w\":1280,\"h\":720}", Page.last("size").toString());
        JSONObject tracks = Page.last("tracks");
        assertEquals("{\"label\":\"Stereo\",\"lang\":\"en\",\"sel\":true,\"codec\":\"mp4a\",\"ch\":2}",
            tracks.getJSONArray("audio").get(0).toString());
        assertEquals(List.of(true, false), selected(tracks.getJSONArray("text")));

        // nvAudio(1) selects the unlabelled track, whose null label is sent as an empty string.
        bridge.nvAudio(1);
        assertEquals(List.of(false, true), selected(Page.last("tracks").getJSONArray("audio")));
        assertEquals("", Page.last("tracks").getJSONArray("audio").getJSONObject(1).getString("label"));
        bridge.nvText(1);
        assertEquals(List.of(false, true), selected(Page.last("tracks").getJSONArray("text")));
        // -1 turns text off, so no text track stays selected.
        bridge.nvText(-1);
        assertEquals(List.of(false, false), selected(Page.last("tracks").getJSONArray("text")));
    }

    static q_2 format(String label, String language, int channels) {
        // Only tracks with channels get a codec, so text formats carry none.
        return new q_2(label, language, channels > 0 ? "mp4a" : null, channels);
    }

    static List<Boolean> selected(JSONArray tracks) throws Exception {
        List<Boolean> selected = new ArrayList<>();
        for (int i = 0; i < tracks.length(); i++) selected.add(tracks.getJSONObject(i).getBoolean("sel"));
        return selected;
    }

    @Test
    public void rectPlacesTheVideoInCssPixelsTimesTheScale() throws Exception {
        playing("");
        // 1.5 × (100, 50, 640, 360) gives left 150, top 75 and a size of 960 × 540.
        bridge.nvRect(1.5, 100, 50, 640, 360);
        FrameLayout.LayoutParams rect = (FrameLayout.LayoutParams) controller.playerView.getLayoutParams();
        assertEquals(List.of(960, 540, 150, 75), List.of(rect.width, rect.height, rect.leftMargin, rect.topMargin));
    }

    @Test
    public void stoppingTheActivityPausesAPlayingPlayerAndSaysSo() throws Exception {
        D_2 player = playing("");
        assertEquals("{\"state\":\"ready\",\"playing\":true}", Page.last("state").toString());
        // Stopping the activity pauses a playing player and sends a state that is still ready but
        // has playing false.
        app.pause().stop();
        assertFalse(player.B());
        assertEquals("{\"state\":\"ready\",\"playing\":false}", Page.last("state").toString());
    }

    @Test
    public void audioFocusLossPausesATransientLossWaitsAndTheGainPlays() throws Exception {
        D_2 player = playing("");
        AudioManager audio = (AudioManager) app.get().getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        // A transient loss stops playback while B() stays true; a gain resumes it; the value 7
        // changes nothing; a full loss makes B() false and sends playing false.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertTrue(player.B());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        focus.onAudioFocusChange(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.B());
        assertFalse(Page.last("state").getBoolean("playing"));
    }

    @Test
    public void skipSilenceChangesAreToldOnce() throws Exception {
        D_2 player = playing("");
        List<String> heard = new ArrayList<>();
        // A proxy listener records each S_2 callback with its first argument. Object methods
        // answer with equality by identity and 0 otherwise, so the listener list can hold and
        // compare it.
        player.l.a(Proxy.newProxyInstance(S_2.class.getClassLoader(), new Class<?>[] {S_2.class},
            (proxy, method, args) -> {
                if (method.getDeclaringClass() != S_2.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
                heard.add(method.getName() + args[0]);
                return null;
            }));
        // The same change sent twice must reach listeners only once, as D with true.
        player.audioEvents.skipSilenceEnabledChanged(true);
        player.audioEvents.skipSilenceEnabledChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.b0);
        assertEquals(List.of("Dtrue"), heard);
    }

    @Test
    public void aNewPageStopsPlaybackAndDestroyReleasesIt() throws Exception {
        D_2 player = playing("");
        // A page start stops playback but keeps the player, and the next play reuses that player
        // and shows its view again. Destroying the activity releases the player and removes its
        // view.
        shadowOf(app.get().webView).getWebViewClient().onPageStarted(app.get().webView, "https://app.tvportal.example/tv.html", null);
        assertEquals(1, player.C());
        assertSame(player, controller.mediaPlayer);
        assertSame(player, playing(""));
        assertEquals(View.VISIBLE, controller.playerView.getVisibility());
        app.pause().stop().destroy();
        assertNull(controller.mediaPlayer);
        assertTrue(player.g0);
        assertEquals(0, countPlayerViews());
    }
}
