package app.player;

import M.F_2;

import x.D_2;
import x.w_2;

public final class MuteTask implements Runnable {
    public final Object packed;
    public final boolean enabled;
    public final int mode;

    public MuteTask(Object playDto, boolean enabled, int type) {
        this.mode = type; this.enabled = enabled;
        this.packed = playDto;
    }

    @Override public void run() {
        boolean enabled = this.enabled;
        Object delegate = this.packed;
        // For mode 0, `packed` is a `JsBridge`; for any other mode it is an `F_2`.
        switch (this.mode) {
            case 0:
                D_2 player = ((JsBridge) delegate).activity.tvController.mediaPlayer;
                // Muted sets volume 0, unmuted sets 1. A missing player makes this a no-op.
                if (player != null) player.U(enabled ? 0f : 1f);
                break;
            default:
                F_2 listener = (F_2) delegate;
                D_2 target = listener.c.a;
                // Event 23 is sent only when `b0` actually changes, so repeated calls send
                // nothing.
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
