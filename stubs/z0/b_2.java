// Stand-in for the default item animator's batch runner (0 moves, 1 changes, 2 additions).
package z0;

import java.util.ArrayList;

public final class b_2 implements Runnable {
    public final h_2 a;
    public final ArrayList b;
    public final int c;

    public b_2(h_2 a, ArrayList b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        for (Object o : b) {
            if (c == 0) {
                ((g_2) o).a.a.animate().translationX(0f).translationY(0f).setDuration(a.e).start();
            } else if (c == 1) {
                f_2 ch = (f_2) o;
                // Cross-fade to the new holder, or fade the changed view back in.
                ch.a.a.animate().alpha(ch.b == null ? 1f : 0f).setDuration(a.f).start();
                if (ch.b != null) {
                    ch.b.a.animate().alpha(1f).setDuration(a.f).start();
                }
            } else {
                ((T_2) o).a.animate().alpha(1f).setDuration(a.d).start();
            }
        }
        // Batches drop at once here; the library's animator reports each item finished from its
        // animation end listener.
        b.clear();
        ArrayList<? extends ArrayList<?>> batches = c == 0 ? a.m : c == 1 ? a.n : a.l;
        batches.removeIf(x -> x == b);
    }
}
