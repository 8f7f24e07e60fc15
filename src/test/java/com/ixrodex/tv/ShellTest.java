/*
 * Robolectric tests of MainActivity, the activity that hosts a TV web page in a WebView. Each test
 * launches it through Page, the shadow named in @Config, then works on the activity, its webView
 * and the JsBridge the page can call. Page.scripts is read as the ordered log of scripts sent to
 * the page, so tests note its size before an action and compare it afterwards to prove nothing was
 * sent. Key events, client callbacks and bridge calls are driven directly, and results are read
 * back through Robolectric's WebView shadow.
 */
package com.ixrodex.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.player.JsBridge;
import app.player.ShellChromeClient;
import app.player.ShellWebViewClient;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Page.class)
public class ShellTest {
    /**
     * The first URL the activity must load, and the URL that reload must load again.
     */
    static final String START = "https://app.tvportal.example/tv.html";

    ActivityController<? extends MainActivity> app;
    MainActivity activity;
    WebView web;
    JsBridge bridge;

    @Before
    public void launch() throws Exception {
        // The controller is kept because the recreation and lifecycle tests drive the activity
        // through it.
        app = Page.launch();
        activity = app.get();
        web = activity.webView;
        // Looked up under the name that the injected KAZO_EXIT script calls; a different
        // registered name would leave bridge null and every bridge test would fail.
        bridge = (JsBridge) shadowOf(web).getJavascriptInterface("KazoAndroid");
    }

    @Test
    public void launchOpensTheStartPageInATransparentWebViewWithTheBridge() {
        assertEquals(START, shadowOf(web).getLastLoadedUrl());
        // Only the keep-screen-on bit is masked out, so any other window flags may also be set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled());
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());
        // Only the suffix is checked, so the default user agent may stay in front of it.
        assertTrue(settings.getUserAgentString().endsWith(" Portal-AndroidTV/1.1.0"));
        assertTrue(shadowOf(web).getWebViewClient() instanceof ShellWebViewClient);
        assertTrue(shadowOf(web).getWebChromeClient() instanceof ShellChromeClient);
        // Zero is a fully transparent colour, so whatever lies behind the WebView shows through
        // it.
        assertEquals(0, shadowOf(web).getBackgroundColor());
        assertEquals(Color.BLACK, ((ColorDrawable) activity.fullscreenContainer.getBackground()).getColor());
        assertEquals("1.1.0", bridge.version());
    }

    @Test
    public void recreationRestoresTheSavedPageInsteadOfReloading() {
        // Adds a history entry, as if the user had navigated. After recreate, the new WebView must
        // load this entry and not START.
        shadowOf(web).pushEntryToHistory(START + "#guide");
        app.recreate();
        WebView again = app.get().webView;
        // Proves that recreate built a new WebView, so the URL check below cannot pass on the old
        // one.
        assertNotSame(web, again);
        assertEquals(START + "#guide", shadowOf(again).getLastLoadedUrl());
    }

    @Test
    public void mappedKeysSendOneKeydownAndUnmappedKeysGoToTheWebView() {
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_RED)));
        // A mapped key reaches the page as a script that ends by calling a function with the
        // page's key code: 403 for the red programme key, 10009 for back.
        assertTrue(lastScript().endsWith("})(403)"));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(lastScript().endsWith("})(10009)"));
        // Noted here so that the last assertion can show that neither the key-up nor the unmapped
        // key sent a script.
        int sent = Page.scripts.size();
        // The back key-up is still consumed. It must not finish the activity, so back only reaches
        // the page as the keydown above.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        List<Integer> heard = new ArrayList<>();
        // The WebView needs focus so that the unmapped key can reach its listener. The listener
        // returns true from add, which consumes the event.
        web.requestFocus();
        web.setOnKeyListener((v, code, event) -> heard.add(code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // Exactly one entry: the unmapped key reached the WebView once and the activity did not
        // handle it itself.
        assertEquals(List.of(KeyEvent.KEYCODE_DPAD_LEFT), heard);
        assertEquals(sent, Page.scripts.size());
    }

    @Test
    public void finishedPageGetsTheShellGlobalsAndFocus() {
        View other = new View(activity);
        other.setFocusable(true);
        // A second focusable view takes focus first, so the test can show that onPageFinished
        // moves focus back to the WebView.
        activity.fullscreenContainer.addView(other, new FrameLayout.LayoutParams(10, 10));
        // Runs the pending layout first, so the new view can accept focus.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.requestFocus());
        shadowOf(web).getWebViewClient().onPageFinished(web, START);
        assertEquals("window.KAZO_SHELL_VERSION='android-1.1.0';window.KAZO_EXIT=function(){KazoAndroid.exit()};", lastScript());
        assertTrue(web.hasFocus());
    }

    @Test
    public void mainFrameErrorShowsTheOfflinePageWhoseKeysReloadOrExit() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The proxy makes isForMainFrame return false. A failed subresource must not replace the
        // page, so no data is loaded.
        client.onReceivedError(web, request(false), error("font failed"));
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
        client.onReceivedError(web, request(true), error("<b>net::ERR_NAME_NOT_RESOLVED"));
        assertTrue(activity.offlinePageShown);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The description must be escaped: "<" becomes "&lt;" and ">" stays as it is.
        assertTrue(html.contains("&lt;b>net::ERR_NAME_NOT_RESOLVED"));
        int sent = Page.scripts.size();
        // The offline page finishing loading must not get the shell globals, so the script log
        // stays the same size.
        client.onPageFinished(web, "about:blank");
        assertEquals(sent, Page.scripts.size());

        // Loads another URL first, so that START as the last loaded URL can only come from reload.
        web.loadUrl("about:blank");
        bridge.reload();
        assertEquals(START, shadowOf(web).getLastLoadedUrl());
        // Only the start of the real page clears the offline flag; reload alone does not clear it.
        client.onPageStarted(web, START, null);
        assertFalse(activity.offlinePageShown);
        bridge.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customViewGoesFullscreenUntilBackOrHide() {
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        View video = new View(activity);
        List<String> hidden = new ArrayList<>();
        // A second request while a view is already shown is refused: its own callback runs at once
        // and the first view stays in the container.
        chrome.onShowCustomView(video, () -> hidden.add("first"));
        chrome.onShowCustomView(new View(activity), () -> hidden.add("second"));
        assertEquals(List.of("second"), hidden);
        assertSame(activity.fullscreenContainer, video.getParent());
        int sent = Page.scripts.size();
        // Key-down leaves the fullscreen view in place; it is closed only on key-up, and no
        // keydown script goes to the page.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSame(activity.fullscreenContainer, video.getParent());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(video.getParent());
        assertEquals(List.of("second", "first"), hidden);
        assertEquals(sent, Page.scripts.size());
        assertTrue(web.hasFocus());

        chrome.onShowCustomView(video, () -> hidden.add("third"));
        // Hiding from the page side also detaches the view and runs its callback, which is the
        // third entry.
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals("third", hidden.get(2));
    }

    @Test
    public void backgroundTakesACssColourAndKeepsItsOwnForOneThatDoesNotParse() {
        // A six-digit colour gets full alpha, so "#123456" gives 0xFF123456.
        bridge.nvBackground("#123456");
        assertEquals(0xFF123456, ((ColorDrawable) activity.fullscreenContainer.getBackground()).getColor());
        // The truncated rgb( value does not parse, so the previous colour stays.
        bridge.nvBackground("rgb(1, 2");
        assertEquals(0xFF123456, ((ColorDrawable) activity.fullscreenContainer.getBackground()).getColor());
    }

    @Test
    public void lifecyclePassesToTheWebViewAndDestroysItLast() {
        app.pause();
        assertTrue(shadowOf(web).wasOnPauseCalled());
        app.resume();
        assertTrue(shadowOf(web).wasOnResumeCalled());
        // Going through pause and stop before destroy follows the real lifecycle order; only the
        // final destroy call is checked.
        app.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    /**
     * Throws IndexOutOfBoundsException when no script has been recorded yet.
     */
    String lastScript() {
        return Page.scripts.get(Page.scripts.size() - 1);
    }

    /**
     * Every method of the proxy returns mainFrame. Only methods that return a boolean, such as
     * isForMainFrame, can be called on it without a ClassCastException.
     */
    static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
            new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    /**
     * The error code is fixed, so only the description differs between the errors in the tests.
     */
    static WebResourceError error(String description) {
        return new WebResourceError() {
            @Override public int getErrorCode() { return -2; }

            @Override public CharSequence getDescription() { return description; }
        };
    }
}
