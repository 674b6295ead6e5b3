/*
 * Base activity that draws content under a transparent status bar and picks dark or light status
 * bar icons from isLightModel. If layoutRes is given, it inflates it and sets it as the content
 * view, and every setContentView overload applies the keyboard resize workaround when fix5497 is
 * true. It owns at most one loading popup: showDialog replaces it and setLoadingDialogContent
 * updates it. runBackground and runMain launch coroutines on the lifecycle scope, back presses can
 * ask before closing the whole app, and push SDK resume and pause calls track onResume and onStop.
 */
package app.api

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import cn.jpush.android.api.JPushInterface
import com.dalverio.base.dialog.LoadingPopup
import com.dalverio.base.service.TRTCShareScreenService
import com.dalverio.base.utils.showConfirmDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ServiceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lxj.xpopup.core.PopupInfo

/**
 * A layoutRes of -1 skips inflation in onCreate, so the subclass must set its own content view.
 */
abstract class BaseActivity constructor(@LayoutRes val layoutRes: Int = -1) : AppCompatActivity() {

    /**
     * Set only when layoutRes is not -1. Reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindingRootView: View


    /**
     * Subclasses override these flags. onCreate, onBackPressed and setContentView read them, so
     * their values must be fixed before onCreate runs.
     */
    open val isShowOnBackPressedDialog: Boolean = false
    open val isLightModel: Boolean = true
    open val fix5497: Boolean = true

    /**
     * The current loading popup, or null before the first showDialog.
     */
    private var progressDialog: LoadingPopup? = null


    fun dismissDialog() {
        progressDialog?.smartDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // OR keeps the existing flags. LAYOUT_FULLSCREEN lets content extend under the status
            // bar, and LAYOUT_STABLE keeps the insets from changing as bars show or hide.
            it.decorView.systemUiVisibility = it.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            it.statusBarColor = Color.TRANSPARENT

            // Dark status bar icons on light pages, light icons otherwise
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = it.decorView
                val visibility = decorView.systemUiVisibility
                decorView.systemUiVisibility = if (isLightModel) {
                    visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    // ANDing with the inverted bit clears only LIGHT_STATUS_BAR and keeps the
                    // fullscreen flags set above.
                    visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }

        }

        if (layoutRes != -1) {
            // The view is inflated with no parent. Passing it to setContentView goes through the
            // override below, so the keyboard workaround applies here too.
            bindingRootView = layoutInflater.inflate(layoutRes, null, false)
            setContentView(bindingRootView)
        }
    }

    fun runBackground(
        block: suspend CoroutineScope.() -> Unit
    ) {
        // The lifecycle scope cancels the coroutine when the activity is destroyed. The block runs
        // on the IO dispatcher.
        lifecycle.coroutineScope.launch(Dispatchers.IO, block = block)
    }

    fun runMain(
        block: suspend CoroutineScope.() -> Unit
    ) {
        lifecycle.coroutineScope.launch(Dispatchers.Main, block = block)
    }

    /** [runBackground] for a suspend block built in Java (a SuspendLambda taking the scope). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("runBackgroundBlock") fun runBackground(block: Function2<Any?, Any?, Any?>) = runBackground(block as suspend CoroutineScope.() -> Unit)


    fun setLoadingDialogContent(msg: String) {
        // Does nothing if no popup has been shown yet.
        progressDialog?.run {
            message = msg
            showMessage()
        }
    }

    fun showDialog(msg: String = "加载中...", dismissOnTouchOutside: Boolean = false) {
        // Dismisses the previous popup first, so repeated calls never stack popups.
        progressDialog?.smartDismiss()
        progressDialog = LoadingPopup(this).apply {
            popupInfo = PopupInfo().apply {
                isDismissOnTouchOutside = dismissOnTouchOutside
                isHasShadowBg = false
                // For example, a screen 1080 px wide caps the popup at 540 px.
                maxWidth = ScreenUtils.getScreenWidth() / 2
                popupRadius = 22
            }
            show()
        }
        // The message is set after show(), through the same path that later updates use.
        setLoadingDialogContent(msg)
    }

    override fun onBackPressed() {
        if (isShowOnBackPressedDialog) {
            // On confirm, it stops the screen-share service and then finishes every activity.
            // Otherwise the activity stays open.
            showConfirmDialog(
                message = "确认要退出系统吗",
                forceConfirm = true,
                action = {
                    ServiceUtils.stopService(TRTCShareScreenService::class.java)
                    com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                }
            )
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // Drops the reference only; the popup is not dismissed here.
        progressDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        // Pairs with JPushInterface.onPause, which is called in onStop rather than in onPause.
        JPushInterface.onResume(this)
        super.onResume()
    }

    override fun onStop() {
        JPushInterface.onPause(this)
        super.onStop()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Runs after the content is attached, in each of the three overloads.
        if (fix5497) {
            KeyboardUtils.fixAndroidBug5497(this)
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        if (fix5497) {
            KeyboardUtils.fixAndroidBug5497(this)
        }
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        if (fix5497) {
            KeyboardUtils.fixAndroidBug5497(this)
        }
    }



}
