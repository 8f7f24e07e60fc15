// Stand-in for the media library's bandwidth meter builder: initial bitrates by network type (-1 for any other).
package E;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashMap;

public final class c_2 {
    public final Context k;
    public final HashMap<Integer, Long> l = new HashMap<>();
    public final t.r_2 m = new t.r_2();
    public int i = 2000;
    public boolean j = true;

    public c_2(Context context) {
        this.k = context.getApplicationContext();
        // These estimates are fixed here. The library's builder picks them for each network type
        // from tables chosen by the device's country.
        l.put(-1, 1_000_000L);
        l.put(ConnectivityManager.TYPE_MOBILE, 2_000_000L);
        l.put(ConnectivityManager.TYPE_WIFI, 6_000_000L);
        l.put(ConnectivityManager.TYPE_ETHERNET, 10_000_000L);
    }
}
