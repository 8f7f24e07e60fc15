// Stand-in for the media library's player builder: suppliers of the player's parts.
package x;

import android.content.Context;

import java.util.function.Supplier;

public final class o_2 {
    public final Context context;
    public final l_2 renderersFactory;
    public Supplier<Object> d;
    public Supplier<Object> e;
    public Supplier<Object> f;
    public Supplier<Object> g;
    public boolean v;

    public o_2(Context context, l_2 renderersFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
    }
}
