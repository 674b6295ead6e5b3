/*
 * Click handler that opens or closes the drawing board of the screen-share overlay: the label text
 * is the only state, and each branch resizes the overlay, toggles the signature view, toolbars and
 * placeholder, then pushes the new layout params to the window manager.
 */
package app.service

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalverio.base.service.TRTCShareScreenService
import com.dalverio.survey.R
import com.blankj.utilcode.util.ScreenUtils
import kotlin.jvm.internal.Lambda

/**
 * 白板展开收起事件处理器
 */
class WhiteboardToggle(
    private val toggleLabel: TextView,
    private val shareService: TRTCShareScreenService,
    private val topBar: LinearLayout?,
    private val leftBar: LinearLayout?,
    private val rightBar: LinearLayout?,
    private val bottomBar: LinearLayout?,
    private val placeholderLayout: RelativeLayout?
) : Lambda<Unit>(1), Function1<TextView, Unit> {

    override fun invoke(clickedView: TextView) {
        if (toggleLabel.text == "打开画板") {
            // 展开画板
            toggleLabel.text = "退出画板"
            // Opening stretches the overlay to the full screen height and puts the bottom bar into
            // the same expanded text and down arrow that ExpandCollapseToggle sets when it opens.
            shareService.layoutParams?.height = ScreenUtils.getScreenHeight()
            shareService.signatureView?.visibility = View.VISIBLE
            topBar?.visibility = View.VISIBLE
            leftBar?.visibility = View.VISIBLE
            rightBar?.visibility = View.VISIBLE
            (bottomBar?.getChildAt(1) as TextView?)?.text = "收起"
            (bottomBar?.getChildAt(0) as ImageView?)?.setImageResource(R.mipmap.avic_accent_down_arrow)
            placeholderLayout?.visibility = View.GONE
        } else {
            // 收起画板
            toggleLabel.text = "打开画板"
            // WRAP_CONTENT shrinks the overlay back to the size of its content.
            shareService.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            shareService.signatureView?.visibility = View.GONE
            topBar?.visibility = View.GONE
            leftBar?.visibility = View.GONE
            rightBar?.visibility = View.GONE
            // Closing also clears the drawn paths and paints and repaints, so the board is empty
            // when it is next opened.
            shareService.signatureView?.let {
                it.paths.clear()
                it.paints.clear()
                it.postInvalidate()
            }
            placeholderLayout?.visibility = View.VISIBLE
        }

        // 更新窗口布局
        shareService.windowManager?.updateViewLayout(shareService.rootView, shareService.layoutParams)
    }
}
