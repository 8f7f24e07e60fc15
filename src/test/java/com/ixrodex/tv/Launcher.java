package com.ixrodex.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Starts the app in Robolectric as the TV launcher would, loads its page as a WebView would, and prints both sides. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        Class<? extends Activity> type = Class.forName(found.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        WebView webView = ((MainActivity) controller.get()).webView;
        ShadowWebView page = shadowOf(webView);
        page.getWebViewClient().onPageStarted(webView, page.getLastLoadedUrl(), null);
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        System.out.println("started " + found.activityInfo.name);
        System.out.println("opened  " + page.getLastLoadedUrl());
        System.out.println("sent    " + page.getLastEvaluatedJavascript());
        controller.pause().stop().destroy();
    }
}
