// Stand-in for the media library's Android audio focus listener: each change runs on the player's thread.
package x;

import android.media.AudioManager;
import android.os.Handler;

import app.player.TrackSelectTask;

public final class b_2 implements AudioManager.OnAudioFocusChangeListener {
    public final c_2 b;
    public final Handler handler;

    public b_2(c_2 manager, Handler handler) {
        this.b = manager;
        this.handler = handler;
    }

    @Override public void onAudioFocusChange(int focusChange) {
        handler.post(new TrackSelectTask(focusChange, 2, this));
    }
}
