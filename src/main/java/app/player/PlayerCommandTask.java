package app.player;

/** Runs stop (0), pause (1) or resume (2) on the playback controller. */
public final class PlayerCommandTask implements Runnable {
    public final int mode;
    public final PlaybackController player;

    public PlayerCommandTask(PlaybackController tvController, int mode) {
        this.mode = mode; this.player = tvController;
    }

    @Override public void run() {
        // Any mode other than 0 or 1 acts as resume.
        switch (this.mode) {
            case 0:
                player.stop();
                break;
            case 1:
                // With no player, pause and resume do nothing.
                if (this.player.mediaPlayer != null) {
                    this.player.mediaPlayer.Q(false);
                    break;
                }
                break;
            default:
                if (this.player.mediaPlayer != null) {
                    // When `C()` reports 1, `J()` runs before `Q(true)`.
                    if (this.player.mediaPlayer.C() == 1) {
                        this.player.mediaPlayer.J();
                    }
                    this.player.mediaPlayer.Q(true);
                    break;
                }
                break;
        }
    }
}
