/*
 * Replaces Robolectric's WebView shadow for tests that name it. It records every evaluated script
 * in one static list and passes frame, focus and keys on to the real view classes. launch clears
 * that list before starting the launcher activity, so each test sees only its own scripts. events
 * and last parse the recorded player-event calls back into JSON, and await pumps the main looper
 * while other threads work. The list is static and unsynchronized, so tests that use it run one at
 * a time.
 */
package com.ixrodex.tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The page's side of the tests: keeps every script the app sends its WebView, in order. */
@Implements(WebView.class)
public class Page extends ShadowWebView {
    public static final List<String> scripts = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        // The shadow's own handling still runs, so getLastEvaluatedJavascript keeps reporting the
        // last script.
        super.evaluateJavascript(script, callback);
    }

    // Robolectric's WebView leaves its frame, focus and keys to a browser engine that it lacks; an engine hands
    // them to the view itself, as these do.
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // directlyOn calls View's own method and bypasses the shadow, so layout gives the WebView
        // real bounds.
        return Shadow.directlyOn(realView, View.class, "setFrame", ClassParameter.from(int.class, left),
            ClassParameter.from(int.class, top), ClassParameter.from(int.class, right), ClassParameter.from(int.class, bottom));
    }

    @Implementation
    protected boolean requestFocus(int direction, Rect previouslyFocused) {
        return Shadow.directlyOn((ViewGroup) realView, ViewGroup.class, "requestFocus", ClassParameter.from(int.class, direction),
            ClassParameter.from(Rect.class, previouslyFocused));
    }

    @Implementation
    protected boolean dispatchKeyEvent(KeyEvent event) {
        return Shadow.directlyOn((ViewGroup) realView, ViewGroup.class, "dispatchKeyEvent", ClassParameter.from(KeyEvent.class, event));
    }

    /** Starts the activity that the manifest gives the TV launcher. */
    public static ActivityController<? extends MainActivity> launch() throws ClassNotFoundException {
        // Cleared here so that scripts from an earlier test never count in this one.
        scripts.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the activity in this package that handles the leanback launcher intent, so the
        // test starts whatever the manifest declares. If nothing matches, resolveActivity returns
        // null and this line throws.
        ActivityInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(found.packageName, found.name);
        // setup takes the activity through create, start, resume and visible, and idling then runs
        // whatever start-up posted.
        ActivityController<? extends MainActivity> app =
            Robolectric.buildActivity(Class.forName(found.name).asSubclass(MainActivity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /** The data of each player event of that name the page was sent, in order. */
    public static List<JSONObject> events(String name) throws JSONException {
        // Must match the prefix that emit builds exactly, character for character, or no events
        // are found.
        String call = "window.KAZO_PLAYER_EVENT&&KAZO_PLAYER_EVENT(" + JSONObject.quote(name) + ",";
        List<JSONObject> found = new ArrayList<>();
        for (String script : scripts) {
            if (!script.startsWith(call)) continue;
            // Drops the prefix and the closing parenthesis to leave the data text, and data of
            // null becomes an empty object.
            String data = script.substring(call.length(), script.length() - 1);
            found.add(data.equals("null") ? new JSONObject() : new JSONObject(data));
        }
        return found;
    }

    public static JSONObject last(String name) throws JSONException {
        List<JSONObject> found = events(name);
        // Throws IndexOutOfBoundsException when no event of that name was sent.
        return found.get(found.size() - 1);
    }

    /** Runs the main looper until the condition holds, while other threads answer. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 500 rounds of idling and a 10 ms sleep, about five seconds, after which the
        // assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
