// Stand-in for the list library's view holder.
package z0;

import android.view.View;

public class T_2 {
    public final View a;

    public T_2(View a) {
        this.a = a;
    }
}
