/*
 * Moves the current player to a time given by the page, on the UI thread. It does nothing when no
 * player exists yet.
 */
package app.player;

import x.D_2;

public final class SeekTask implements Runnable {
    public final JsBridge bridge;
    public final double positionSeconds;

    public SeekTask(JsBridge bridge, double positionSeconds) {
        this.bridge = bridge;
        this.positionSeconds = positionSeconds;
    }

    @Override
    public void run() {
        PlaybackController tvController = bridge.activity.tvController;
        if (tvController.mediaPlayer != null) {
            long positionMs = (long) (Math.max(0, positionSeconds) * 1000);
            long duration = tvController.mediaPlayer.A();
            // A seek past the end clamps to the duration unless `A()` returns
            // -9223372036854775807L. For example, 7200 s on a 3600000 ms item seeks to 3600000.
            if (duration != -9223372036854775807L && positionMs > duration) positionMs = duration;
            D_2 player = tvController.mediaPlayer;
            player.h(player.t(), positionMs, false);
        }
    }
}
