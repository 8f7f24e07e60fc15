/*
 * Builds a full-screen WebView inside a black FrameLayout, sets it up for script-driven media
 * playback, and loads the web app's TV page unless saved state is restored. Remote keys pass
 * through dispatchKeyEvent: Back first closes any custom fullscreen view, then listed keys become
 * synthetic keydown events run in the page, and all other keys get default handling. Within this
 * class, customView and customViewCallback are only read and cleared, never set. Lifecycle
 * callbacks forward resume and pause to the WebView, and teardown releases the PlaybackController
 * before destroying the WebView.
 */
package com.ixrodex.tv;

import app.player.JsBridge;
import app.player.ShellChromeClient;
import app.player.ShellWebViewClient;
import app.player.PlaybackController;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Hosts the TV web app in a WebView and maps Android TV remote keys
 * to webpage keydown events.
 */
public class MainActivity extends Activity {

    // Base URL of the web app, trailing slashes removed
    public static final String BASE_URL = "https://app.tvportal.example"
                                             .replaceAll("/+$", "");

    public WebView           webView;
    public PlaybackController tvController;

    /**
     * Non-null while a custom fullscreen view is showing; Back removes it from fullscreenContainer
     * and then clears both it and its callback.
     */
    public android.view.View     customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FrameLayout           fullscreenContainer;
    public boolean               offlinePageShown;

    // ── onCreate ────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        fullscreenContainer = new FrameLayout(this);
        fullscreenContainer.setBackgroundColor(0xFF000000);

        webView = new WebView(this);
        // Transparent, so any area the page leaves unpainted shows the container's black.
        webView.setBackgroundColor(0x00000000);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
        fullscreenContainer.addView(webView, lp);
        setContentView(fullscreenContainer);

        tvController = new PlaybackController(this, fullscreenContainer, webView);

        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        // Lets the page start media without a user gesture.
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        s.setLoadWithOverviewMode(true);
        s.setUseWideViewPort(true);
        // Appends a suffix to the default agent string rather than replacing it, so the WebView's
        // own tokens stay in place.
        s.setUserAgentString(s.getUserAgentString() + " Portal-AndroidTV/1.1.0");

        WebView.setWebContentsDebuggingEnabled(false);

        webView.addJavascriptInterface(new JsBridge(this), "KazoAndroid");
        webView.setWebViewClient(new ShellWebViewClient(this));
        webView.setWebChromeClient(new ShellChromeClient(this));

        // A restored WebView keeps its own page and history, so the start page is loaded only on a
        // fresh launch.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(BASE_URL + "/tv.html");
        }
    }

    // ── Key event dispatcher ────────────────────────────────────
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int kc  = event.getKeyCode();
        int act = event.getAction();

        // Back exits fullscreen first
        if (customView != null && kc == KeyEvent.KEYCODE_BACK) {
            // Both the down and the up of Back are consumed, but work happens only on ACTION_UP,
            // so neither event reaches the page or closes the activity.
            if (act == KeyEvent.ACTION_UP) {
                fullscreenContainer.removeView(customView);
                // Notifies the callback before the references are dropped.
                if (customViewCallback != null) customViewCallback.onCustomViewHidden();
                customView         = null;
                customViewCallback = null;
                // Returns focus to the WebView so that later keys reach the page.
                webView.requestFocus();
            }
            return true;
        }

        // Map Android key → JS keyCode; 0 means the key is not forwarded
        int js = 0;
        // Some keys share a code: PAGE_UP and CHANNEL_UP both give 427, PAGE_DOWN and CHANNEL_DOWN
        // both give 428, and TV and GUIDE both give 10073. Any key not listed keeps 0.
        switch (kc) {
            // With no custom view showing, Back goes to the page instead of finishing the
            // activity.
            case KeyEvent.KEYCODE_BACK:        js = 10009; break;

            case KeyEvent.KEYCODE_TV:
            case KeyEvent.KEYCODE_GUIDE:       js = 10073; break;
            case KeyEvent.KEYCODE_LAST_CHANNEL: js = 10190; break;

            // Media keys
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:   js = 10252; break;
            case KeyEvent.KEYCODE_MEDIA_STOP:         js = 413;   break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:       js = 412;   break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: js = 417;   break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:         js = 415;   break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:        js = 19;    break;

            // Page Up/Down → channel +/-
            case KeyEvent.KEYCODE_PAGE_UP:     js = 427; break;
            case KeyEvent.KEYCODE_PAGE_DOWN:   js = 428; break;

            // Info
            case KeyEvent.KEYCODE_INFO:        js = 457; break;

            // Channel up/down physical buttons
            case KeyEvent.KEYCODE_CHANNEL_UP:   js = 427; break;
            case KeyEvent.KEYCODE_CHANNEL_DOWN: js = 428; break;

            // Color buttons
            case KeyEvent.KEYCODE_PROG_RED:    js = 403; break;
            case KeyEvent.KEYCODE_PROG_GREEN:  js = 404; break;
            case KeyEvent.KEYCODE_PROG_YELLOW: js = 405; break;
            case KeyEvent.KEYCODE_PROG_BLUE:   js = 406; break;
        }

        if (js != 0) {
            // A mapped key's ACTION_UP sends nothing, yet it still returns true below, so the
            // system never handles that key either.
            if (act == KeyEvent.ACTION_DOWN) {
                // Dispatch a synthetic keydown with the mapped keyCode to the
                // focused element, or to document.body if nothing has focus
                webView.evaluateJavascript(
                    "(function(k){"
                    + "var t=document.activeElement||document.body;"
                    + "var ev=new KeyboardEvent('keydown',{bubbles:true,cancelable:true});"
                    + "Object.defineProperty(ev,'keyCode',{get:function(){return k}});"
                    + "Object.defineProperty(ev,'which',{get:function(){return k}});"
                    + "t.dispatchEvent(ev);"
                    + "})(" + js + ")", null);
            }
            return true;
        }

        // Keys without a mapping, such as the D-pad and Enter, use the normal dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override public final void onResume()  { super.onResume();  webView.onResume(); }
    @Override public final void onPause()   { super.onPause();   webView.onPause();  }
    /**
     * The controller is released before the WebView is destroyed; the null checks let teardown run
     * even if onCreate did not finish.
     */
    @Override public final void onDestroy() {
        if (tvController != null) tvController.release();
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
    /**
     * Pairs with restoreState in onCreate.
     */
    @Override public final void onSaveInstanceState(Bundle b) { super.onSaveInstanceState(b); webView.saveState(b); }
    @Override public final void onStop() {
        super.onStop();
        // Pause playback when the activity is no longer visible
        if (tvController != null && tvController.mediaPlayer != null && tvController.mediaPlayer.B()) {
            tvController.mediaPlayer.Q(false);
            tvController.updateState();
        }
    }
}
