/*
 * Measures the toolbar's side buttons after layout and caps the title's width so a centred title
 * cannot run under them.
 */
package callback

import android.view.View
import android.widget.TextView
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R

/**
 * Runs once the toolbar has been laid out: keeps the centred title clear of the buttons on both
 * sides by limiting its width to what is left between the wider side and its mirror.
 */
class ToolbarPostAction(private val bar: View, private val toolbar: ToolbarLayout) : Runnable {

    override fun run() {
        val title = toolbar.getTitleView()
        val left = bar.findViewById<View>(R.id.toolbarLeftIv)
        val right = bar.findViewById<View>(R.id.toolbarRightIv)
        val right2 = bar.findViewById<View>(R.id.toolbarRight2Iv)
        val btnRight = bar.findViewById<TextView>(R.id.btnRight)
        // A view that is not found counts as zero width, so a toolbar lacking some buttons still
        // works.
        val leftWidth = left?.width ?: 0
        // The right side is the two icons together or the text button, whichever is wider.
        val rightWidth = maxOf(
            (right?.width ?: 0) + (right2?.width ?: 0),
            btnRight?.width ?: 0
        )
        val side = maxOf(leftWidth, rightWidth)
        // Both sides reserve the wider width so the title stays centred. For example, bar 1080,
        // left 120 and right 200 give 1080 - 2 * 200 = 680.
        val available = bar.width - 2 * side
        // When the sides fill the whole bar, the title's maxWidth is left unchanged.
        if (available > 0) {
            title.maxWidth = available
        }
    }
}
