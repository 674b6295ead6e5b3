/*
 * Loads either a web page or a piece of HTML text into a WebView under a toolbar, using the "link"
 * and "title" extras that the companion start helper puts in the Intent. onUrlClick shows a
 * loading dialog that onPageLoaded dismisses. The activity is the AVICWebView's listener, so page
 * titles and fullscreen video events come back to it.
 */
package com.dalverio.base.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.api.BaseActivity
import app.ui.binding.WebViewListener
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.view.AVICWebView
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R
import com.blankj.utilcode.util.LogUtils

open class WebViewActivity:BaseActivity(), WebViewListener {

    /**
     * Empty when the caller gave no title; onTitleReceived checks it to decide whether the page
     * title may be shown.
     */
    lateinit var title: String

    val toolbarLayout: ToolbarLayout by lazy { findViewById(R.id.toolbarLayout) }
    val webVideoContainer: FrameLayout by lazy { findViewById(R.id.webVideoContainer) }
    val webView: AVICWebView by lazy { findViewById(R.id.webView) }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        title = intent.getStringExtra("title").orDefaultEmpty()
        toolbarLayout.setTitle(title)

        // An empty link loads nothing and shows no dialog.
        intent.getStringExtra("link").orDefaultEmpty().let {
            if (it.isNotEmpty()) {
                onUrlClick(it.trim())
            }
        }

        webView.setAVICWebViewClient(this)
        // Back on the toolbar first steps through the WebView history and leaves the activity only
        // when there is no earlier page.
        toolbarLayout.setOnLeftClick {
            if (webView.canGoBack()) {
                webView.goBack()
            }else{
                onBackPressed()
            }
        }
    }

    override fun onPageLoaded() {
        dismissDialog()
    }

    override fun onTitleReceived(title: String) {
        // A title passed by the caller is never replaced by the page's own title.
        if (this.title.isEmpty()) {
            toolbarLayout.setTitle(title)
        }
    }

    override fun onShowCustomView(view: View) {
        // The video view goes into webVideoContainer in landscape with the toolbar hidden.
        // onHideCustomView undoes each step, and its removeAllViews keeps old player views from
        // piling up.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        toolbarLayout.visibility = View.GONE
        webVideoContainer.visibility = View.VISIBLE
        webVideoContainer.addView(view)
    }

    override fun onHideCustomView() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        toolbarLayout.visibility = View.VISIBLE
        webVideoContainer.visibility = View.GONE
        webVideoContainer.removeAllViews()
    }

    override fun shouldHandleUrl(url: String): Boolean = url.isNotEmpty()

    override fun onUrlClick(data: String) {
        LogUtils.eTag("webViewUrl", data)
        showDialog(dismissOnTouchOutside = true)
        if (data.startsWith("http://") || data
                .startsWith("https://")
        ) {
            webView.loadUrl(data)
        } else {
            // Content that is not a link is shown inside a simple HTML page
            val encodedHtml = """
                    <!DOCTYPE html>
                    <html lang="zh-CN">
                    <head>
                        <meta charset="UTF-8">
                        <meta name="viewport" content="width=device-width, initial-scale=1">
                        <title>网页详情</title>
                        <meta name="description" content="">
                        <meta name="keywords" content="">
                        <body>${data}</body>
                    </html>
            """
            webView.loadDataWithBaseURL(null, encodedHtml, "text/html", "UTF-8", null)
        }
    }

    companion object {

        /**
         * The extra keys must match the ones onCreate reads.
         */
        fun Context.start(linkUrl:String, title:String) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("link", linkUrl)
            intent.putExtra("title", title)
            startActivity(intent);
        }
    }
}
