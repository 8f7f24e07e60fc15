package app.player;

import E.z_2;

import x.A_2;
import x.D_2;

public final class TrackSelectTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final int selectIndex;

    /**
     * The index comes first, then the kind, then the owner.
     */
    public TrackSelectTask(int i, int trackType, Object delegate) {
        this.kind = trackType;
        this.owner = delegate;
        this.selectIndex = i;
    }

    @Override public void run() {
        switch (this.kind) {
            // Kind 0 is the text track, type 3.
            case 0:
                PlaybackController controller = ((JsBridge) this.owner).activity.tvController;
                D_2 player = controller.mediaPlayer;
                if (player != null) {
                    int selectIndex = this.selectIndex;
                    // A non-negative index re-enables type 3 and then selects that index.
                    if (selectIndex >= 0) {
                        K.k_2 trackState = player.E();
                        K.j_2 trackBuilder = new K.j_2(trackState);
                        trackBuilder.k(3, false);
                        player.S(new K.k_2(trackBuilder));
                        controller.selectTrack(3, selectIndex);
                        break;
                    } else {
                        // Negative index turns text tracks off.
                        K.k_2 trackState2 = player.E();
                        K.j_2 trackBuilder2 = new K.j_2(trackState2);
                        trackBuilder2.a(3);
                        trackBuilder2.k(3, true);
                        player.S(new K.k_2(trackBuilder2));
                        break;
                    }
                }
                break;
            case 1:
                ((JsBridge) this.owner).activity.tvController.selectTrack(1, this.selectIndex);
                break;
            default:
                // For any other kind, the owner is an `x.b_2`, and `selectIndex` carries a change
                // code: 1, -1, -2 or -3.
                x.c_2 manager = ((x.b_2) this.owner).b;
                int selectIndex2 = this.selectIndex;
                int focusState = 1;
                // Codes other than -3, -2, -1 and 1 are logged and ignored.
                if (selectIndex2 != -3 && selectIndex2 != -2) {
                    if (selectIndex2 != -1) {
                        if (selectIndex2 != 1) {
                            z_2.h(selectIndex2, "Unknown focus change type: ", "AudioFocusManager");
                            return;
                        }
                        // Code 1 sets state 2 and calls `X(1, 1, …)`.
                        manager.c(2);
                        A_2 focusListener = manager.c;
                        if (focusListener != null) {
                            D_2 focusPlayer = focusListener.a;
                            focusPlayer.X(1, 1, focusPlayer.B());
                            return;
                        }
                        return;
                    }
                    // Code -1 calls `X(-1, 2, …)`, then `a()`, and sets state 1.
                    A_2 focusListener2 = manager.c;
                    if (focusListener2 != null) {
                        D_2 focusPlayer2 = focusListener2.a;
                        focusPlayer2.X(-1, 2, focusPlayer2.B());
                    }
                    manager.a();
                    manager.c(focusState);
                    return;
                }
                // Code -3 behaves like -2 only when `d` is set with `a == 1`. Otherwise it sets
                // state 4 without calling `X`.
                if (selectIndex2 != -2) {
                    q.e_2 attributes = manager.d;
                    if (!(attributes != null && attributes.a == 1)) {
                        focusState = 4;
                        manager.c(focusState);
                        return;
                    }
                }
                // Code -2 (and -3 in that case) calls `X(0, 1, …)` and sets state 3.
                A_2 focusListener3 = manager.c;
                if (focusListener3 != null) {
                    D_2 focusPlayer3 = focusListener3.a;
                    focusPlayer3.X(0, 1, focusPlayer3.B());
                }
                focusState = 3;
                manager.c(focusState);
                return;
        }
    }
}
