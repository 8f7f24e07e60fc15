/*
 * Holds a bridge call's string argument as a Runnable so that run() can apply it to the activity's
 * views later. Only kind 4 does anything, and any other kind returns with no effect.
 */
package app.player;

import android.graphics.Color;

/** Runs a bridge call that takes a string; kind 4 sets the backdrop colour behind the page. */
public final class BackgroundTask implements Runnable {
    public final JsBridge bridge;
    public final String value;
    public final int kind;

    public BackgroundTask(JsBridge bridge, String value, int kind) {
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4:
                // Color.parseColor throws IllegalArgumentException on a colour string it does not
                // know, and NullPointerException on a null value, so a bad value never escapes
                // run().
                try {
                    bridge.activity.fullscreenContainer.setBackgroundColor(Color.parseColor(value));
                } catch (IllegalArgumentException | NullPointerException e) {
                    // A colour that does not parse leaves the backdrop as it is.
                }
                return;
        }
    }
}
