// Stand-in for the media library's audio event dispatcher: audio-side changes reach the player on its thread.
package M;

import android.os.Handler;

import app.player.MuteTask;

public final class F_2 {
    public final Handler handler;
    public final x.A_2 c;

    public F_2(Handler handler, x.A_2 player) {
        this.handler = handler;
        this.c = player;
    }

    public void skipSilenceEnabledChanged(boolean enabled) { handler.post(new MuteTask(this, enabled, 1)); }
}
