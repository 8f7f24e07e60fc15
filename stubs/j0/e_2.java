// Stand-in for the media library's HTTP data source factory: opens a URL with its user agent, timeouts and redirects.
package j0;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class e_2 {
    public final int kind;
    public String m;
    public boolean k;
    public int i = 8000;
    public int j = 8000;

    public e_2(int kind) { this.kind = kind; }

    // Follows up to 20 redirects; one to another protocol only when `k` allows it.
    public HttpURLConnection open(Uri uri) throws IOException {
        URL url = new URL(uri.toString());
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(i);
            connection.setReadTimeout(j);
            connection.setInstanceFollowRedirects(false);
            if (m != null) connection.setRequestProperty("User-Agent", m);
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            // After 20 redirects, or a refused cross-protocol one, this stub returns that
            // response; the library's HTTP data source throws.
            if (status < 300 || status > 399 || location == null || redirects == 20) return connection;
            URL next = new URL(url, location);
            if (!k && !next.getProtocol().equals(url.getProtocol())) return connection;
            connection.disconnect();
            url = next;
        }
    }
}
