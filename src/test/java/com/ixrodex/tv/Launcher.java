/*
 * Launches the activity as the TV launcher would, replays the page's start and finish callbacks
 * against the last loaded URL, and prints the activity class, that URL and the last script sent,
 * then shuts the activity down. It asserts nothing, so it fails only when something throws.
 */
package com.ixrodex.tv;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Starts the app in Robolectric as the TV launcher would, loads its page as a WebView would, and prints both sides. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        ActivityController<? extends MainActivity> app = Page.launch();
        WebView webView = app.get().webView;
        ShadowWebView page = shadowOf(webView);
        page.getWebViewClient().onPageStarted(webView, page.getLastLoadedUrl(), null);
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        System.out.println("started " + app.get().getClass().getName());
        System.out.println("opened  " + page.getLastLoadedUrl());
        System.out.println("sent    " + page.getLastEvaluatedJavascript());
        app.pause().stop().destroy();
    }
}
