/*
 * Runs a deferred bridge command. The kind decides how target is cast, so target must be a
 * JsBridge for kind 5 and an Activity for kind 4, or run throws ClassCastException; any other kind
 * does nothing.
 */
package app.player;

import android.app.Activity;

import com.ixrodex.tv.MainActivity;

/** Runs a bridge call on its target: 5 loads the start page again in the bridge's WebView, 4 finishes the activity. */
public final class ShellCommandTask implements Runnable {
    public final int kind;
    public final Object target;

    public ShellCommandTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
                ((JsBridge) this.target).activity.webView.loadUrl(MainActivity.BASE_URL + "/tv.html");
                return;
            case 4:
                ((Activity) this.target).finish();
                return;
        }
    }
}
