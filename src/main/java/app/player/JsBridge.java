/*
 * Exposes the methods a page's JavaScript may call on the native player and shell. WebView runs
 * @JavascriptInterface methods on a background thread, so each method here only builds a Runnable
 * and posts it with `runOnUiThread`, where the controller and views are touched. The int passed to
 * a task picks its branch: 0, 1 and 2 select stop, pause and resume in `PlayerCommandTask`, and 0
 * and 1 select text and audio in `TrackSelectTask`.
 */
package app.player;

import android.webkit.JavascriptInterface;

import com.ixrodex.tv.MainActivity;

public final class JsBridge {
    public final MainActivity activity;

    public JsBridge(MainActivity activity) { this.activity = activity; }

    @JavascriptInterface public String version() { return "1.1.0"; }

    @JavascriptInterface
    public void nvPlay(String url, String format, double startSec,
                       boolean play, String opts, int minH) {
        // All six arguments go into the task unchanged and are read later, on the UI thread.
        activity.runOnUiThread(new PlayTask(this, url, format, startSec, play, opts, minH));
    }

    @JavascriptInterface public void nvStop() {
        activity.runOnUiThread(new PlayerCommandTask(activity.tvController, 0));
    }

    @JavascriptInterface public void nvPause() {
        activity.runOnUiThread(new PlayerCommandTask(activity.tvController, 1));
    }

    @JavascriptInterface public void nvResume() {
        activity.runOnUiThread(new PlayerCommandTask(activity.tvController, 2));
    }

    @JavascriptInterface public void nvSeek(double posSec) {
        activity.runOnUiThread(new SeekTask(this, posSec));
    }

    @JavascriptInterface public void nvMute(boolean muted) {
        activity.runOnUiThread(new MuteTask(this, muted, 0));
    }

    /**
     * A negative `idx` is passed through as is, and `TrackSelectTask` turns text tracks off for
     * it.
     */
    @JavascriptInterface
    public void nvText(int idx) { activity.runOnUiThread(new TrackSelectTask(idx, 0, this)); }

    @JavascriptInterface
    public void nvAudio(int idx) { activity.runOnUiThread(new TrackSelectTask(idx, 1, this)); }

    @JavascriptInterface
    public void nvRect(double s, double x, double y, double w, double h) {
        activity.runOnUiThread(new RectTask(this, s, x, y, w, h));
    }

    @JavascriptInterface
    public void nvBackground(String cssColor) {
        activity.runOnUiThread(new BackgroundTask(this, cssColor, 4));
    }

    @JavascriptInterface public void reload() { activity.runOnUiThread(new ShellCommandTask(5, this)); }
    @JavascriptInterface public void exit()   { activity.runOnUiThread(new ShellCommandTask(4, activity)); }
}
