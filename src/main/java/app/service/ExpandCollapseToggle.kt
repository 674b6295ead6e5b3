/*
 * Click handler for an accordion row: the header's text child holds the only state, and each click
 * flips that text, shows or hides the details and footer, and swaps the arrow icon.
 */
package app.service

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalverio.survey.R
import kotlin.jvm.internal.Lambda

/**
 * 手风琴展开收起事件处理器
 */
class ExpandCollapseToggle(
    private val headerRow: LinearLayout,
    private val detailsLayout: LinearLayout?,
    private val footerLayout: LinearLayout?
) : Lambda<Unit>(1), Function1<LinearLayout, Unit> {

    override fun invoke(clickedView: LinearLayout) {
        // Assumes the header holds an ImageView at index 0 and a TextView at index 1; any other
        // layout fails these casts.
        val statusView = headerRow.getChildAt(1) as TextView
        val iconView = headerRow.getChildAt(0) as ImageView

        if (statusView.text == "收起") {
            statusView.text = "打开"
            detailsLayout?.visibility = View.GONE
            footerLayout?.visibility = View.GONE
            iconView.setImageResource(R.mipmap.avic_accent_up_arrow)
        } else {
            statusView.text = "收起"
            detailsLayout?.visibility = View.VISIBLE
            footerLayout?.visibility = View.VISIBLE
            iconView.setImageResource(R.mipmap.avic_accent_down_arrow)
        }
    }
}
