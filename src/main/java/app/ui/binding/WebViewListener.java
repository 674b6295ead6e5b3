/*
 * Host-side callbacks for web view page loads, titles, full-screen custom views and URL taps.
 */
package app.ui.binding;

import android.view.View;

public interface WebViewListener {
    void onHideCustomView();

    void onPageLoaded();

    void onShowCustomView(View view);

    void onTitleReceived(String str);

    void onUrlClick(String str);

    boolean shouldHandleUrl(String str);
}
