/*
 * Runs the given callback each time a page finishes loading in the WebView. The view and URL
 * passed in are not used.
 */
package app.survey.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageFinishedClient extends WebViewClient {
   public final Function0<Unit> onPageDone;

   public PageFinishedClient(Function0<Unit> onPageDone) {
      this.onPageDone = onPageDone;
   }

   /**
    * This fires once per finished load, so a reload runs the callback again.
    */
   @Override
   public void onPageFinished(WebView view, String url) {
      this.onPageDone.invoke();
   }
}
