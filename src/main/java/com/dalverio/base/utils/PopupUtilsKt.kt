/*
 * Builds and shows XPopup dialogs from a Context or activity: a custom-view confirm box, an image
 * gallery, text input, single choice, OCR, a confirm box for an issue read from the local
 * database, a location-service check and a rate-limited picture verification. Each helper sets up
 * a popup object, gives it a fresh e_2, and calls show(). showConfirmDialog is the shared building
 * block: showIssueDialog and checkLocationEnabled both route through it. showVerifyPic keeps a
 * timestamp and a counter in SPUtils preferences, so its result depends on earlier calls.
 */
package com.dalverio.base.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner as p_2
import com.dalverio.base.database.IssueDatabase
import com.dalverio.base.dialog.InputPopup
import com.dalverio.base.dialog.OcrPopup
import com.dalverio.base.dialog.SingleChoosePopup
import com.dalverio.base.dialog.VerityPicPopup
import com.dalverio.base.model.KeyValue
import com.dalverio.survey.R
import com.dalverio.survey.ui.components.issue.IssueAnswerActivity
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.impl.ConfirmPopupView
import app.util.c_2
import app.api.BaseActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PopupInfo as e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.callback.d0_2

/** 展示Dialog视图 */
fun showViewConfirm(
    view: View,
    okText: String = "知道了",
    cancelText: String = "",
    callback: ((Any?) -> Unit)? = null,
    confirmCallback: ((Any?) -> Unit)? = null
) {
    // Texts and callbacks are set on the popup before show(); with the default empty cancelText
    // the caller decides whether a cancel label appears.
    val customPopupView = CustomViewPop(view.context).apply {
        contentView = view
        this.cancelCallback = callback
        this.cancelText = cancelText
        this.confirmText = okText
        this.confirmCallback = confirmCallback
    }

    // Touching outside and pressing back are both disabled, so the popup can only be closed
    // through its own buttons.
    customPopupView.popupInfo = e_2().apply {
        isDismissOnTouchOutside = false
        isDismissOnBackPressed = false
    }
    customPopupView.show()
}

/**
 * 图集展示
 *
 */
fun Context.showImageViewer(
    view: ImageView? = null,
    position: Int = 0,
    images: List<Any>?,
    showIndicator: Boolean = false,
    showSaveButton: Boolean = false,
    errorPlaceHolder: Int = 0,
    placeHolder: Int = 0,
    placeHolderSize: Int = 0,
    isShowPlaceHolder: Boolean = false,
    imageLoader: com.lxj.xpopup.interfaces.XPopupImageLoader = GlideImageLoader()
) {
    // Only String entries are passed through c_2.q; other element types go to the viewer
    // unchanged, and a null list stays null.
    val ins = images?.map {
        if (it is String) c_2.q(it)
        else it
    }
    val imageViewer = AVICImageViewerPopupView(this).apply {
        setSrcView(view, position)
        urls = ins
        isShowIndicator = showIndicator
        isShowSaveBtn = showSaveButton
        errorPlaceholderRes = errorPlaceHolder
        placeholderRes = placeHolder
        placeholderSize = placeHolderSize
        isShowPlaceholder = isShowPlaceHolder
        srcViewUpdateListener = d0_2(view)
        this.imageLoader = imageLoader
    }
    imageViewer.popupInfo = e_2()
    imageViewer.show()
}


fun Context.showInputDialog(
    text: String = "",
    hint: String = "请输入",
    dismissOnConfirm: Boolean = true,
    confirmListener: ((Any, Any) -> Unit)?
) {

    val template: InputPopup =
        InputPopup(this).apply {
            this.text = text
            this.hint = hint
            this.dismissOnConfirm = dismissOnConfirm
            this.confirmListener = confirmListener
        }

    template.popupInfo = e_2()
    template.show()
}

fun BaseActivity.showIssueDialog(
    issueId: Int
) {
    // The database query runs on the IO dispatcher, and the dialog is shown only after switching
    // to Main. If no issue has that id, nothing is shown. The coroutine belongs to the activity's
    // lifecycleScope, so it is cancelled when the activity is destroyed.
    lifecycleScope.launch(Dispatchers.IO) {
        IssueDatabase.getInstance()
            .getIssueDao().getIssueById(issueId)?.let {
                withContext(Dispatchers.Main) {
                showConfirmDialog(
                    content = "问题[$issueId]：${it.title}\n是否跳转到帮助中心尝试解决疑问?", sureText = "跳转",
                    cancelText = "不需要",
                    centerText = false,
                    onConfirm = {
                        val intent = Intent(this@showIssueDialog, IssueAnswerActivity::class.java)
                        intent.putExtra("issue", it)
                        startActivity(intent)
                    }
                )
                }
            }
    }

}

/**
 * ture为打开定位，false为未打开
 */
fun Context.checkLocationEnabled(): Boolean {
    // Starts as false, so an exception, such as the service not being a LocationManager, is logged
    // and treated as location being off.
    var isOpen = false
    try {
        val locationService = getSystemService(Context.LOCATION_SERVICE)
        val locationManager: LocationManager = locationService as LocationManager
        // On API 28 and above the compat aggregate check is used. Below that, location counts as
        // on if either the network or the GPS provider is enabled.
        if (Build.VERSION.SDK_INT >= 28) {
            isOpen = LocationManagerCompat.isLocationEnabled(locationManager)
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            isOpen = true
        }
    } catch (e: Exception) {
        LogUtils.e(e)
    }
    if (!isOpen) {
        // The prompt appears on every false result, so callers get both the dialog and the false
        // return value. The settings intent is started with FLAG_ACTIVITY_NEW_TASK because the
        // receiver may not be an Activity.
        showConfirmDialog(
            content = "请开启手机定位服务",
            sureText = "前往设置",
            onConfirm = {
                val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(locationIntent)
            }
        )
    }
    return isOpen
}


/** 确认框 */
fun Context.showConfirmDialog(
    title: String = "温馨提示",
    content: String = "",
    sureText: String = "确认",
    cancelText: String = "取消",
    autoUnderstand: Boolean = false,
    centerText: Boolean = true,
    canclelOutside: Boolean = false,
    cancelOnBackPressed: Boolean = false,
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
): ConfirmPopupView {
    // The label changes to "知道了" only when autoUnderstand is set and sureText still equals "确认";
    // any other custom text is kept.
    val btnTxt = if (autoUnderstand && sureText == "确认") "知道了" else sureText
    // Only the exact "<br/>" tag becomes a newline; any other markup stays in the text as written.
    val tip = content.replace("<br/>", "\n")
    // For example, a 1080×2400 screen gives a maxWidth of 1080*4/5 = 864 in either orientation.
    val popupInfo = e_2().apply {
        isDismissOnTouchOutside = canclelOutside
        isDismissOnBackPressed = cancelOnBackPressed
        // 宽度取屏幕宽高中较小者的4/5
        maxWidth = minOf(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth()) * 4 / 5
    }
    return ConfirmPopupView(this, R.layout.dialog_makesure).apply {
        this.title = title
        this.content = tip
        hint = null
        this.cancelText = cancelText
        confirmText = btnTxt
        confirmListener = PopupClickListener(onConfirm, 1)
        cancelListener = PopupClickListener(onCancel, 0)
        // With autoUnderstand the cancel button is hidden, which leaves a single-button notice.
        isHideCancel = autoUnderstand
        this.popupInfo = popupInfo
        // Relies on R.layout.dialog_makesure containing R.id.tv_content. With centerText false,
        // multi-line content is left-aligned.
        findViewById<TextView>(R.id.tv_content).gravity = if (centerText) Gravity.CENTER else Gravity.START
        show()
    }
}

fun Context.showOcrPopup(contents: List<String>, url: String) {
    OcrPopup(this, contents, url).apply {
        popupInfo = e_2()
        show()
    }
}

fun Context.showSingleChoice(
    data: List<KeyValue>,
    showSearch: Boolean = true,
    onSelect:KeyValue.() -> Unit
) {
    SingleChoosePopup(this).apply {
        this.showSearch = showSearch
        // Existing items are cleared first, so the list shows exactly the entries in data.
        items.clear()
        items.addAll(data)
        // The selected KeyValue becomes the receiver of onSelect.
        onItemSelected=onSelect
        popupInfo=e_2()
        show()
    }
}

fun showVerifyPic(context:Context,lifecycleOwner: p_2,sureClick:()->Unit,cancelClick:()->Unit) {
    // A missing timestamp defaults to now. On the first call the elapsed time is therefore about
    // 0, and the call lands in the within-an-hour branch with a count of 0.
    val lastVerifyTime = SPUtils.getInstance().getLong("verifyPicTime", System.currentTimeMillis())
    val verifyPicNumber = SPUtils.getInstance().getInt("verifyPicNumber", 0)
    // If more than 3600000 ms (one hour) has passed since the stored time, the count resets to 1
    // and verification is skipped through cancelClick.
    if (System.currentTimeMillis() - lastVerifyTime > 3600000L) {//超过一小时重置
        SPUtils.getInstance().put("verifyPicTime", System.currentTimeMillis())
        SPUtils.getInstance().put("verifyPicNumber", 1)
        cancelClick()
    }
    else {//一小时内
        // Trace: calls 1–10 find counts 0–9 and store 1–10 without checking, and call 11 shows the
        // popup. This branch writes nothing, so later calls keep showing it until an hour has
        // passed since the last skipped call.
        if (verifyPicNumber>9) {//校验超过9次后每次都会校验
            VerityPicPopup(context,lifecycleOwner,sureClick,cancelClick).apply {
                popupInfo = e_2()
                show()
            }
        } else {
            // The timestamp is refreshed on every skipped call, so the one-hour window is measured
            // from the latest skip, not from the first one.
            SPUtils.getInstance().put("verifyPicTime", System.currentTimeMillis())
            SPUtils.getInstance().put("verifyPicNumber", verifyPicNumber+1)
            cancelClick()
        }
    }
}
