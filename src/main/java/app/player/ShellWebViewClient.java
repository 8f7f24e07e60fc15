package app.player;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixrodex.tv.MainActivity;

/** Injects the shell globals once a page has loaded, focuses the page, and
 *  replaces a failed main-frame load with an offline screen. */
public final class ShellWebViewClient extends WebViewClient {

    public final MainActivity activity;

    public ShellWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageStarted(WebView v, String url, Bitmap favicon) {
        // A new page clears the error state and stops native playback. The offline page, loaded
        // with a null base URL, starts as about:blank and keeps the error state.
        if (!"about:blank".equals(url)) activity.offlinePageShown = false;
        activity.tvController.stop();
    }

    @Override public void onPageFinished(WebView v, String url) {
        // The error page owns the screen while shown — don't inject panel code
        // or steal focus over it.
        if (activity.offlinePageShown) return;
        v.evaluateJavascript(
            "window.KAZO_SHELL_VERSION='android-1.1.0';" +
            "window.KAZO_EXIT=function(){KazoAndroid.exit()};", null);
        // Focus the page so it receives key events.
        v.requestFocus();
    }

    @Override public void onReceivedError(WebView v, WebResourceRequest req, WebResourceError err) {
        // Subresource failures are ignored. Only a main-frame failure replaces the page.
        if (!req.isForMainFrame()) return;
        // Set before loading the error page, so `onPageFinished` skips injection and focus on it.
        activity.offlinePageShown = true;
        // `<` is escaped so the error text cannot add markup. A null description shows as "null".
        String desc = String.valueOf(err.getDescription()).replace("<", "&lt;");
        String html = "<html><body style='background:#111116;color:#eee;font:28px sans-serif;"
            + "display:flex;flex-direction:column;align-items:center;justify-content:center;"
            + "height:100vh;margin:0;text-align:center'>"
            + "<h1 style='font-size:56px;margin:0 0 20px'>ORBIT</h1>"
            + "<p>Can't reach ORBIT at " + MainActivity.BASE_URL + "</p>"
            + "<p style='opacity:.7'>" + desc + "</p>"
            + "<p>Press OK to try again, or Back to leave.</p>"
            + "<script>document.onkeydown=function(e){"
            + "if(e.keyCode===13)KazoAndroid.reload();"
            + "if(e.keyCode===10009)KazoAndroid.exit()}</script></body></html>";
        // A null base URL is passed, so the page has no origin of its own.
        v.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
