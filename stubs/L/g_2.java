// Stand-in for the media library's bandwidth meter: estimates from its initial bitrate for the current network.
package L;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

public final class g_2 {
    public final Context context;
    public final HashMap<Integer, Long> initialBitrates;
    public final int windowWeight;
    public final t.r_2 clock;
    public final boolean resetOnNetworkChange;

    public g_2(Context context, HashMap<Integer, Long> initialBitrates, int windowWeight, t.r_2 clock, boolean resetOnNetworkChange) {
        this.context = context;
        this.initialBitrates = initialBitrates;
        this.windowWeight = windowWeight;
        this.clock = clock;
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    // Bits per second; nothing is transferred through this meter, so it stays at the initial estimate.
    public long b() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Long bitrate = initialBitrates.get(network == null ? -1 : network.getType());
        // With no entry for -1 either, this stub unboxes null and throws; the library falls back
        // to its default estimate.
        return bitrate != null ? bitrate : initialBitrates.get(-1);
    }
}
