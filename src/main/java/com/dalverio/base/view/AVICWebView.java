/*
 * A WebView subclass whose constructor sets every WebSettings value itself: mixed content,
 * caching, JavaScript, zoom, viewport, storage and a user-agent suffix. It then installs the
 * view's own client and chrome client, and each is given this view. A separate WebViewListener is
 * held in a public field that callers set, and hasClient reports whether one is present.
 */
package com.dalverio.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.binding.AVICWebViewClient;
import app.ui.binding.WebViewChromeClient;
import app.ui.binding.WebViewListener;

/**
 *
 *  description :H5容器
 */
@SuppressLint("SetJavaScriptEnabled")
public final class AVICWebView extends WebView {
    /**
     * Holds the listener set through setAVICWebViewClient. It is null until a listener is set,
     * which hasClient checks.
     */
    public WebViewListener avicWebViewClient;
    
    
    public AVICWebView(Context context,AttributeSet attr) {
        // The view is built with the platform's default WebView style attribute, as if it were
        // declared in XML without a style.
        super(context, attr, android.R.attr.webViewStyle);
        //HTTPS 页面中允许加载 HTTP 链接的图片、媒体等内容，不加载 HTTP 脚本
        this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

// 使用默认缓存策略
        this.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript is on for every page loaded in this view.
        this.getSettings().setJavaScriptEnabled(true);

//允许在javascript中可以打开新窗口
        this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

//允许显示缩放
        this.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        this.getSettings().setDisplayZoomControls(false);

//设置是否使用数据库
        this.getSettings().setDatabaseEnabled(false);
// 设置是否加载图片
        this.getSettings().setLoadsImagesAutomatically(true);
//设置编码格式
        this.getSettings().setDefaultTextEncodingName("utf-8");

//自适应屏幕
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLoadWithOverviewMode(true);
        // This runs after the earlier setDatabaseEnabled(false), so the database ends up enabled.
        this.getSettings().setDatabaseEnabled(true);
        // 设置User Agent
        String userAgent = this.getSettings().getUserAgentString();
        // The token is appended to the default agent, so the rest of the user-agent string is kept
        // as is.
        this.getSettings().setUserAgentString(userAgent + " AVIC-WebView");

        // 设置定位的数据库路径
        this.getSettings().setGeolocationDatabasePath(context.getDir("database", Context.MODE_PRIVATE).getPath());

        // 启用DOM存储
        this.getSettings().setDomStorageEnabled(true);
        // Both clients are given this view. Navigation and page events go through them from here
        // on.
        this.setWebViewClient(new AVICWebViewClient(this));
        this.setWebChromeClient(new WebViewChromeClient(this));
    }
    public final void setAVICWebViewClient(WebViewListener listener) {
        avicWebViewClient = listener;
    }
    
    public static final boolean hasClient(AVICWebView view){
        return view.avicWebViewClient != null;
    }
}
