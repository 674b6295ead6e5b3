/*
 * Forwards WebView chrome events to the AVICWebView's own client: fullscreen custom views,
 * page-loaded signals, titles and file uploads. If any accepted type starts with "image", the file
 * chooser opens the photo picker. Otherwise it opens the general file picker. Either way the
 * picked URIs, or an empty array on cancel, go back through filePathCallback.
 */
package app.ui.binding

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.FilePickerActivity
import com.dalverio.base.utils.PicturePickerActivity
import com.dalverio.base.view.AVICWebView
import com.blankj.utilcode.util.UtilsTransActivity

internal class WebViewChromeClient(private val webView: AVICWebView) : WebChromeClient() {

    /**
     * A null view skips the client notification but still reaches the base implementation.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (view != null) {
            webView.avicWebViewClient.onShowCustomView(view)
        }
        super.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        webView.avicWebViewClient.onHideCustomView()
        super.onHideCustomView()
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // This fires on every progress report from 90 to 100, so onPageLoaded may run more than
        // once per load.
        if (newProgress >= 90) {
            if (AVICWebView.hasClient(webView)) {
                webView.avicWebViewClient.onPageLoaded()
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        val raw = CommonUtils.orDefaultEmpty(title)
        // A title is forwarded only when it is non-empty and the view has a client.
        if (raw.isNotEmpty() && AVICWebView.hasClient(webView)) {
            webView.avicWebViewClient.onTitleReceived(raw)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Null params or missing accept types give an empty array. Then nothing matches "image"
        // and the general file picker is used.
        val allConditions = fileChooserParams?.acceptTypes ?: emptyArray()
        val isImage = allConditions.any { it.startsWith("image") }

        // 点击自定义的文件选择器
        if (!isImage) {
            // The handlers are stored on FilePickerActivity before it starts, so the picker can
            // reply to this request.
            FilePickerActivity.onPicked = { paths: List<Uri> ->
                filePathCallback?.onReceiveValue(paths.toTypedArray<Uri>())
            }
            FilePickerActivity.onCancelled = { filePathCallback?.onReceiveValue(emptyArray<Uri>()) }
            UtilsTransActivity.start(FilePickerActivity.instance)
        } else {
            // 使用自定义多选照片库，最多9张
            PicturePickerActivity.Launcher.start(
                    PicturePickerActivity.companion, 9, false,
                    { filePathCallback?.onReceiveValue(emptyArray<Uri>()) },
                    { paths: List<Uri> ->
                        // 返回文件地址给js
                        filePathCallback?.onReceiveValue(paths.toTypedArray<Uri>())
                    }, 0
            )
        }
        // Returning true tells WebView this client handles the request, so filePathCallback should
        // receive a value. Each branch registers handlers that supply one.
        return true
    }
}
