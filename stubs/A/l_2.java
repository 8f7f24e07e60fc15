// Stand-in for the media library's data source factory: hands every URL to its upstream factory.
package A;

import android.content.Context;

public final class l_2 {
    public final Context context;
    public final j0.e_2 upstream;

    public l_2(Context context, j0.e_2 upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
