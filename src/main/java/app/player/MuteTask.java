/*
 * Runs one of two mute actions on the UI thread, chosen by `mode`. The fields are fixed at
 * construction and read only in `run()`.
 */
package app.player;

import M.F_2;

import x.D_2;
import x.w_2;

public final class MuteTask implements Runnable {
    public final Object owner;
    public final boolean enabled;
    public final int mode;

    public MuteTask(Object owner, boolean enabled, int mode) {
        this.mode = mode; this.enabled = enabled;
        this.owner = owner;
    }

    @Override public void run() {
        // For mode 0, `owner` is a `JsBridge`; for any other mode it is an `F_2`.
        switch (this.mode) {
            case 0:
                D_2 player = ((JsBridge) owner).activity.tvController.mediaPlayer;
                // Passes 0 when muted and 1 otherwise. With no player yet the call is dropped, and
                // PlayTask later applies its own `muted` option.
                if (player != null) player.U(enabled ? 0f : 1f);
                break;
            default:
                F_2 dispatcher = (F_2) owner;
                D_2 target = dispatcher.c.a;
                // `b0` is set and event 23 is sent only when the value changes, so a repeated
                // value does nothing.
                if (target.b0 != enabled) {
                    target.b0 = enabled;
                    w_2 event = new w_2(1, enabled);
                    target.l.e(23, event);
                    break;
                }
                break;
        }
    }
}
