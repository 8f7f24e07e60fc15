/*
 * Hosts at most one custom view at a time. The view is stored on the activity together with its
 * callback, so hiding can undo showing.
 */
package app.player;

import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.ixrodex.tv.MainActivity;

/** Shows a page's fullscreen custom view (such as HTML5 video) in the activity's fullscreen container. */
public final class ShellChromeClient extends WebChromeClient {

    public final MainActivity activity;

    public ShellChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onShowCustomView(View view, CustomViewCallback cb) {
        // A second show while one view is already up is refused at once by reporting the new view
        // as hidden.
        if (activity.customView != null) { cb.onCustomViewHidden(); return; }
        activity.customView = view;
        activity.customViewCallback = cb;
        activity.fullscreenContainer.addView(view, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override public void onHideCustomView() {
        if (activity.customView == null) return;
        activity.fullscreenContainer.removeView(activity.customView);
        if (activity.customViewCallback != null) activity.customViewCallback.onCustomViewHidden();
        activity.customView = null;
        activity.customViewCallback = null;
        // Focus goes back to the WebView so key presses reach the page again once the custom view
        // is gone.
        activity.webView.requestFocus();
    }
}
