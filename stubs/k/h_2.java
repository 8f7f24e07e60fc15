// Stand-in for the view compat helper that posts work on the animation frame.
package k;

import android.view.View;

public final class h_2 {
    public static void n(View view, Runnable runnable, long delayMs) {
        view.postOnAnimationDelayed(runnable, delayMs);
    }
}
