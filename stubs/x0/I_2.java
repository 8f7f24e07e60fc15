// Stand-in for the media library's player view: a frame whose shutter covers video that is never rendered here.
package x0;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class I_2 extends FrameLayout {
    public final View shutter;
    public boolean useController = true;
    public boolean keepContentOnPlayerReset;
    public int resizeMode;
    public x.D_2 player;

    public I_2(Context context) {
        super(context);
        shutter = new View(context);
        addView(shutter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUseController(boolean useController) { this.useController = useController; }

    public void setShutterBackgroundColor(int color) { shutter.setBackgroundColor(color); }

    public void setKeepContentOnPlayerReset(boolean keep) { this.keepContentOnPlayerReset = keep; }

    public void setResizeMode(int resizeMode) { this.resizeMode = resizeMode; }

    /**
     * Only stores the player; the library's view also checks the main thread and listens to the
     * player.
     */
    public void setPlayer(x.D_2 player) { this.player = player; }
}
