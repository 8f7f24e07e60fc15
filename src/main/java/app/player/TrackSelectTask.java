/*
 * Applies a track change or an audio-focus change on the UI thread, with `kind` choosing the case:
 * 0 for text tracks, 1 for audio tracks and any other value for focus. For kinds 0 and 1, the
 * owner is the bridge and the index is the page's track number.
 */
package app.player;

import E.z_2;

import android.media.AudioAttributes;
import android.media.AudioManager;

import x.A_2;
import x.D_2;

public final class TrackSelectTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final int selectIndex;

    public TrackSelectTask(int selectIndex, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.selectIndex = selectIndex;
    }

    @Override public void run() {
        switch (this.kind) {
            case 0:
                PlaybackController controller = ((JsBridge) this.owner).activity.tvController;
                D_2 player = controller.mediaPlayer;
                // Without a player the text request is dropped.
                if (player != null) {
                    // Type 3 is switched on with `k(3, false)` before `selectTrack(3,
                    // selectIndex)` runs, the reverse of the off branch below.
                    if (selectIndex >= 0) {
                        K.k_2 parameters = player.E();
                        K.j_2 trackBuilder = new K.j_2(parameters);
                        trackBuilder.k(3, false);
                        player.S(new K.k_2(trackBuilder));
                        controller.selectTrack(3, selectIndex);
                        break;
                    } else {
                        // Negative index turns text tracks off.
                        K.k_2 parameters = player.E();
                        K.j_2 trackBuilder = new K.j_2(parameters);
                        // `a(3)` runs before `k(3, true)`, and no track is selected in this
                        // branch.
                        trackBuilder.a(3);
                        trackBuilder.k(3, true);
                        player.S(new K.k_2(trackBuilder));
                        break;
                    }
                }
                break;
            case 1:
                ((JsBridge) this.owner).activity.tvController.selectTrack(1, this.selectIndex);
                break;
            default:
                // For any other kind, the owner is an `x.b_2`, and `selectIndex` carries an
                // AudioManager focus change: 1 gain, -1 loss, -2 transient loss or -3 transient loss
                // that may duck.
                x.c_2 manager = ((x.b_2) this.owner).b;
                // Both transient losses are handled at the end. A full loss and a gain are checked
                // next, and any other value is logged through `z_2.h` and ignored.
                if (selectIndex != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && selectIndex != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (selectIndex != AudioManager.AUDIOFOCUS_LOSS) {
                        if (selectIndex != AudioManager.AUDIOFOCUS_GAIN) {
                            z_2.h(selectIndex, "Unknown focus change type: ", "AudioFocusManager");
                            return;
                        }
                        // On gain, `manager.c(2)` runs, and then, when a listener is set, its
                        // player gets `X(1, 1, B())`.
                        manager.c(2);
                        A_2 focusListener = manager.c;
                        if (focusListener != null) {
                            D_2 focusPlayer = focusListener.a;
                            focusPlayer.X(1, 1, focusPlayer.B());
                            return;
                        }
                        return;
                    }
                    // On full loss, the player gets `X(-1, 2, B())` before `manager.a()` and
                    // `manager.c(1)`.
                    A_2 focusListener = manager.c;
                    if (focusListener != null) {
                        D_2 focusPlayer = focusListener.a;
                        focusPlayer.X(-1, 2, focusPlayer.B());
                    }
                    manager.a();
                    manager.c(1);
                    return;
                }
                // A duckable loss only calls `manager.c(4)` unless the attributes say speech
                // content. Speech, like a plain transient loss, falls through to `X(0, 1, B())`
                // and `manager.c(3)`.
                if (selectIndex != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    q.e_2 attributes = manager.d;
                    if (!(attributes != null && attributes.a == AudioAttributes.CONTENT_TYPE_SPEECH)) {
                        manager.c(4);
                        return;
                    }
                }
                A_2 focusListener = manager.c;
                if (focusListener != null) {
                    D_2 focusPlayer = focusListener.a;
                    focusPlayer.X(0, 1, focusPlayer.B());
                }
                manager.c(3);
                return;
        }
    }
}
