// Stand-in for the list library's RecyclerView (item animator and runner-posted flag).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public z0.C_2 J;
    public boolean j0;

    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Lays out nothing, unlike RecyclerView.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
