/*
 * Each instance is posted by JsBridge through `runOnUiThread`, and any mode other than 0 or 1
 * resumes. Pause and resume do nothing when the controller has no player yet.
 */
package app.player;

/** Runs stop (0), pause (1) or resume (2) on the playback controller. */
public final class PlayerCommandTask implements Runnable {
    public final int mode;
    public final PlaybackController controller;

    public PlayerCommandTask(PlaybackController controller, int mode) {
        this.mode = mode; this.controller = controller;
    }

    @Override public void run() {
        switch (this.mode) {
            case 0:
                controller.stop();
                break;
            case 1:
                if (this.controller.mediaPlayer != null) {
                    this.controller.mediaPlayer.Q(false);
                    break;
                }
                break;
            default:
                if (this.controller.mediaPlayer != null) {
                    // `J()` runs first only when `C()` returns 1, followed by `Q(true)`, the same
                    // pair PlayTask calls after loading an item.
                    if (this.controller.mediaPlayer.C() == 1) {
                        this.controller.mediaPlayer.J();
                    }
                    this.controller.mediaPlayer.Q(true);
                    break;
                }
                break;
        }
    }
}
