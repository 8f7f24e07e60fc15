// Stand-in for the list library's fast scroller (only its fade state and animator).
package z0;

import android.animation.ValueAnimator;

public class l_2 {
    /** 1 fading in, 2 visible, 3 fading out. */
    public int A;
    public final ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);
}
