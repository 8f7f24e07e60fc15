// Stand-in for the default item animator's removal end listener.
package z0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class c_2 extends AnimatorListenerAdapter {
    public final h_2 a;
    public final T_2 b;
    public final ViewPropertyAnimator c;
    public final View d;

    public c_2(h_2 a, T_2 b, ViewPropertyAnimator c, View d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        c.setListener(null);
        d.setAlpha(1f);
        // Unlike the library, no removal-finished dispatch follows.
        a.q.remove(b);
    }
}
