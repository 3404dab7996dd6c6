// Stand-in for the FullStory agent (not the real library), written for this project: each call passes through to the plain Android call.
package com.fullstory;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.net.URLConnection;

public final class FS {
    private FS() {}

    public static int log_d(String tag, String msg) { return Log.d(tag, msg); }

    public static int log_d(String tag, String msg, Throwable tr) { return Log.d(tag, msg, tr); }

    public static int log_w(String tag, String msg) { return Log.w(tag, msg); }

    public static int log_w(String tag, String msg, Throwable tr) { return Log.w(tag, msg, tr); }

    public static int log_e(String tag, String msg) { return Log.e(tag, msg); }

    public static int log_e(String tag, String msg, Throwable tr) { return Log.e(tag, msg, tr); }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        if (client != null) webView.setWebViewClient(client);
    }

    public static void trackWebView(WebView webView) {}

    public static void trackWindow(Window window) {}

    public static void setAccessibilityDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }

    public static Typeface typefaceCreateDerived(Typeface family, int style) { return Typeface.create(family, style); }

    public static URLConnection urlconnection_wrapInstance(URLConnection connection) { return connection; }
}
