/*
 * Routes a WebView's navigation and load events to the WebViewListener stored in the wrapped
 * AVICWebView's avicWebViewClient field. Every callback first checks AVICWebView.hasClient, so
 * nothing is forwarded while no listener is attached. A finished page and a load error both end in
 * onPageLoaded.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.view.AVICWebView;

public final class AVICWebViewClient extends WebViewClient {
    public final AVICWebView webView;

    public AVICWebViewClient(AVICWebView aVICWebView) {
        this.webView = aVICWebView;
    }

    // Loading is always taken over here; the URL goes to the listener only when it accepts it
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The raw URL goes through CommonUtils before the listener sees it, so shouldHandleUrl and
        // onUrlClick get the same string.
        String safeUrl = CommonUtils.orDefaultEmpty$default(url, null, 1);
        if (AVICWebView.hasClient(this.webView)) {
            WebViewListener webViewListener = this.webView.avicWebViewClient;
            if (webViewListener.shouldHandleUrl(safeUrl)) {
                this.webView.avicWebViewClient.onUrlClick(safeUrl);
            }
        }
        // Returning true stops the WebView from navigating by itself, whether or not the listener
        // took the URL.
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        if (AVICWebView.hasClient(this.webView)) {
            WebViewListener webViewListener = this.webView.avicWebViewClient;
            webViewListener.onPageLoaded();
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        if (AVICWebView.hasClient(this.webView)) {
            WebViewListener webViewListener = this.webView.avicWebViewClient;
            webViewListener.onPageLoaded();
        }
    }
}
