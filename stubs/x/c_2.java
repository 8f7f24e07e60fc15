// Stand-in for the media library's audio focus manager, on Android's AudioManager.
package x;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public final class c_2 {
    public final AudioManager audioManager;
    public final b_2 listener;
    public A_2 c;
    public q.e_2 d;
    // 0 never asked, 1 lost, 2 held, 3 lost for a while, 4 lost for a while with ducking allowed.
    public int focusState;

    public c_2(Context context, Handler handler, A_2 player) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = new b_2(this, handler);
        this.c = player;
    }

    public void a() {
        if (focusState != 0) audioManager.abandonAudioFocus(listener);
    }

    public void b(q.e_2 attributes) { this.d = attributes; }

    public void c(int state) { this.focusState = state; }

    // The command for the player: -1 do not play, 1 play. Focus is asked for whenever playback is wanted.
    public int d(int playbackState, boolean playWhenReady) {
        // Ignores the playback state and the attributes in d; the library's manager asks for focus
        // only when attributes are set.
        if (!playWhenReady) return -1;
        if (focusState != 2 && audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return -1;
        c(2);
        return 1;
    }
}
