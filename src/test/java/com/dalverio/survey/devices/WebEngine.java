/*
 * Makes Robolectric WebViews act on pages from the phone's files; run walks a view tree and calls
 * finishLoad and answer on each WebView. finishLoad calls the client's onPageFinished once per
 * loaded URL and client. answer runs the page's first script block plus the last evaluated call in
 * Rhino, and hands the JSON-quoted result to the callback once. The two weak maps remember per
 * WebView what was already reported or answered, so run can be called repeatedly without repeating
 * work.
 */
package com.dalverio.survey.devices;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's web engine for the pages the app keeps in its files (Robolectric's WebView loads
 * nothing and runs no script): a WebView's new load of such a page is reported finished to its
 * client, and a script newly evaluated in the page runs in Rhino with the page's &lt;script&gt;, its
 * result going to the callback. The tests and the start runner (before each step) call it.
 */
public final class WebEngine {
    /**
     * Holds, per WebView, the last "url@client" key reported; weak keys let discarded views go.
     */
    private static final Map<WebView, Object> reported = new WeakHashMap<>();
    /**
     * Holds, per WebView, the last callback answered, compared by identity.
     */
    private static final Map<WebView, Object> answered = new WeakHashMap<>();

    private WebEngine() {
    }

    /** Finishes the new loads and answers the new scripts of the WebViews under the view; true when it did any. */
    public static boolean run(View v) {
        boolean done = false;
        // The single | does not short-circuit, so one pass both finishes and answers a WebView. !=
        // binds tighter than |, so answer counts only when it ran a script.
        if (v instanceof WebView) done = finishLoad((WebView) v) | answer((WebView) v) != null;
        // A WebView is itself a ViewGroup, so its children are walked too; |= keeps visiting every
        // child after one has done work.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) done |= run(((ViewGroup) v).getChildAt(i));
        return done;
    }

    /** Reports the app's file page loaded last to the WebView's client, once for the page and that client; true when it did. */
    public static boolean finishLoad(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        String key = shadow.getLastLoadedUrl() + "@" + System.identityHashCode(shadow.getWebViewClient());
        // Non-file URLs and a missing client return before the key is stored. Otherwise put
        // records the key and, by returning the old key, tells whether this load was already
        // reported.
        if (file(web) == null || shadow.getWebViewClient() == null || key.equals(reported.put(web, key))) return false;
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        return true;
    }

    /** Runs the script evaluated last in the WebView's page and gives its callback the result (once); the script, or null. */
    public static String answer(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        Object callback = shadow.getLastEvaluatedJavascriptCallback();
        String page = page(web);
        // put returns the previous callback; the same object means this call was already answered.
        if (page == null || callback == null || answered.put(web, callback) == callback) return null;
        String call = shadow.getLastEvaluatedJavascript();
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        String result;
        try {
            // Level -1 makes Rhino interpret the script instead of generating classes.
            js.setOptimizationLevel(-1);
            org.mozilla.javascript.Scriptable scope = js.initStandardObjects();
            // Only the text between the first <script> and the first </script> is loaded; 8 is the
            // length of "<script>".
            js.evaluateString(scope, page.substring(page.indexOf("<script>") + 8, page.indexOf("</script>")), "page", 1, null);
            // A leading "javascript:" is dropped, and the call runs in the same scope as the page
            // script.
            Object value = js.evaluateString(scope, call.replaceFirst("^javascript:", ""), "call", 1, null);
            // The value becomes a JS string and then JSON, so a script returning 3 gives the
            // callback the text "3" including its quotes.
            result = new com.google.gson.Gson().toJson(org.mozilla.javascript.Context.toString(value));
        } catch (org.mozilla.javascript.RhinoException e) {
            result = "null"; // a script that fails gives null, as the engine does
        } finally {
            // Always leaves the Rhino context entered above, also after a failure.
            org.mozilla.javascript.Context.exit();
        }
        @SuppressWarnings("unchecked")
        ValueCallback<String> reply = (ValueCallback<String>) callback;
        reply.onReceiveValue(result);
        return call;
    }

    /** The file the WebView loaded last when it loaded one of the app's files (file:///...), else null. */
    private static File file(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        return url == null || !url.startsWith("file:///") ? null : new File(url.replaceFirst("^file:/*", "/"));
    }

    /** The page the WebView loaded last when it is a file on the phone with a script, else null. */
    private static String page(WebView web) {
        File file = file(web);
        try {
            String page = file != null && file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
            // A page without a <script> tag counts as nothing to run.
            return page != null && page.contains("<script>") ? page : null;
        } catch (IOException e) {
            // An unreadable file counts as no page.
            return null;
        }
    }
}
