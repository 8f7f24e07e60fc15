// Stand-in for the media library's media source factory: each source opens its URL once and publishes a timeline.
package H;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import q.F_2;
import q.N_2;

public final class s_2 {
    public final A.l_2 dataSourceFactory;
    public final O.l_2 extractorsFactory;

    public s_2(A.l_2 dataSourceFactory, O.l_2 extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    public a_2 a(F_2 mediaItem) { return new Source(mediaItem); }

    public final class Source extends a_2 {
        public F_2 item;

        public Source(F_2 item) { this.item = item; }

        // The URL is opened on a worker thread; its answer comes back on the thread that prepared the source.
        @Override public void A() {
            Handler handler = new Handler(Looper.myLooper());
            F_2 opened = item;
            // The library's progressive source publishes a timeline at once and reads the URL only
            // when a period loads; this stub fetches first and publishes only after the response.
            new Thread(() -> {
                N_2 error = null;
                try {
                    HttpURLConnection connection = dataSourceFactory.upstream.open(opened.a);
                    int status = connection.getResponseCode();
                    connection.disconnect();
                    if (status < 200 || status > 299) error = new N_2(2004, new IOException("HTTP " + status));
                } catch (SocketTimeoutException e) {
                    error = new N_2(2002, e);
                } catch (IOException | RuntimeException e) {
                    error = new N_2(2001, e);
                }
                N_2 result = error;
                handler.post(() -> {
                    if (result != null) fail(result);
                    else l(new y_2(opened, new Object(), new Object(), -9223372036854775807L));
                });
            }).start();
        }

        @Override public void o() {
        }

        @Override public C_2 a(E_2 mediaPeriodId, L.e_2 allocator, long startPositionUs) { return new C_2(); }

        @Override public void m(C_2 mediaPeriod) {
        }

        @Override public F_2 g() { return item; }

        @Override public void r(F_2 mediaItem) { this.item = mediaItem; }
    }
}
