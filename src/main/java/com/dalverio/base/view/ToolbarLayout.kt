/*
 * Builds a title bar from toolbar_layout with a back icon, a title, two right icons and a right
 * text button, set up from styleable attributes. All four buttons route to handleClick, which
 * calls the matching lambda; the back icon falls back to the activity's onBackPressed. The right
 * icons and the text button start invisible and become visible when their setters register a
 * handler. After setup, a ToolbarPostAction holding the bar is posted to the view's queue.
 */
package com.dalverio.base.view

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import callback.ToolbarPostAction
import com.dalverio.survey.R
import com.blankj.utilcode.util.ColorUtils as ResUtils

/**
 * 标题栏公共控件
 * 可配置按钮状态
 */
class ToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {
    /**
     * Found only after init adds the inflated bar, which is where each is first touched.
     */
    private val toolbarRightIv by lazy { findViewById<AppCompatImageView>(R.id.toolbarRightIv) }
    private val toolbarLeftIv by lazy { findViewById<AppCompatImageView>(R.id.toolbarLeftIv) }
    private val toolbarRight2Iv by lazy { findViewById<AppCompatImageView>(R.id.toolbarRight2Iv) }
    private val btnRight by lazy { findViewById<TextView>(R.id.btnRight) }
    private val toolbarTitle by lazy { findViewById<TextView>(R.id.toolbarTitle) }

    /**
     * Still null when init runs, so init leaves both right icons and the text button INVISIBLE.
     */
    private var onLeftClick: (() -> Unit)? = null
    private var onRightClick: (() -> Unit)? = null
    private var onRight2Click: (() -> Unit)? = null
    private var onBtnRightClick: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // Inflated without attaching and added at index 0, so it sits above any children given in
        // XML.
        val view = LayoutInflater.from(context).inflate(R.layout.toolbar_layout, this, false)

        // 自定义样式
        context.obtainStyledAttributes(attrs, R.styleable.ToolbarLayout)
            .apply {
                // Styleable indices: 4 title, 3 back icon shown (default true), 0 bar background,
                // 1 and 2 the two right icon drawables, 5 white theme (default false).
                val title = getString(4)
                val showBtnWhite = getBoolean(3, true)
                val background = getDrawable(0)
                val centerBtn = getDrawable(1)
                val rightBtn = getDrawable(2)
                val isWhiteTheme = getBoolean(5, false)
                recycle()
                addView(view, 0)

                // Without a background attribute the bar is white.
                background?.let { view.background = it } ?: run {
                    view.setBackgroundColor(ResUtils.getColor(R.color.white))
                }
                // INVISIBLE keeps the back icon's space in the layout.
                toolbarLeftIv.visibility = if (showBtnWhite) VISIBLE else INVISIBLE
                // White theme tints the back icon and colours the title and text button; the two
                // right icons are not tinted.
                if (isWhiteTheme) {
                    toolbarLeftIv.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    toolbarTitle.setTextColor(ResUtils.getColor(R.color.white))
                    btnRight.setTextColor(ResUtils.getColor(R.color.white))
                }

                toolbarLeftIv.setOnClickListener { handleClick(it) }

                toolbarTitle.text = title

                toolbarRightIv.visibility = if (onRightClick == null) INVISIBLE else VISIBLE
                toolbarRightIv.setOnClickListener { handleClick(it) }
                toolbarRightIv.contentDescription = "标题栏右边的点击事件1"
                centerBtn?.let { toolbarRightIv.setImageDrawable(it) } ?: toolbarRightIv.setImageResource(
                    R.mipmap.icon_service
                )

                toolbarRight2Iv.visibility = if (onRight2Click == null) INVISIBLE else VISIBLE
                toolbarRight2Iv.setOnClickListener { handleClick(it) }
                toolbarRight2Iv.contentDescription = "标题栏右边的点击事件2"

                btnRight.setOnClickListener { handleClick(it) }
                btnRight.visibility = if (onBtnRightClick == null) INVISIBLE else VISIBLE
                // Drawable index 2 goes to the second right icon; both right icons fall back to
                // icon_service.
                rightBtn?.let { toolbarRight2Iv.setImageDrawable(it) }
                    ?: toolbarRight2Iv.setImageResource(R.mipmap.icon_service)
            }
        post(ToolbarPostAction(view, this))
    }

    /**
     * Unregistered right buttons do nothing; the back icon instead calls onBackPressed, which
     * needs the context to be an Activity.
     */
    fun handleClick(v: View) {
        when (v.id) {
            R.id.toolbarLeftIv -> (onLeftClick ?: run { (context as Activity).onBackPressed();return }).invoke()
            R.id.toolbarRightIv -> (onRightClick ?: return).invoke()
            R.id.toolbarRight2Iv -> (onRight2Click ?: return).invoke()
            R.id.btnRight -> (onBtnRightClick ?: return).invoke()
        }
    }

    /** 标题 */
    fun getTitleView(): TextView {
        return toolbarTitle
    }

    /**
     * A null title clears the text.
     */
    fun setTitle(title: String?) {
        toolbarTitle.text = title
    }

    fun setTitleColor(@ColorInt color:Int){
        toolbarTitle.setTextColor(color)
    }

    /** 左按钮 */
    fun setOnLeftClick(u: (() -> Unit)?) {
        // The back icon becomes visible even for null, and null restores the onBackPressed
        // default.
        toolbarLeftIv.visibility = VISIBLE
        onLeftClick = u
    }

    /** 右按钮 */
    fun setOnRightClick(e: () -> Unit) {
        onRightClick = e
        // e is non-null, so this always shows the icon.
        toolbarRightIv.visibility = if (onRightClick == null) INVISIBLE else VISIBLE
    }

    /** 右按钮 */
    fun getRightImageView(): ImageView {
        return toolbarRightIv
    }

    /** 右2按钮 */
    fun setOnRight2Click(e: () -> Unit) {
        onRight2Click = e
        toolbarRight2Iv.visibility = if (onRight2Click == null) INVISIBLE else VISIBLE
    }

    /** 右侧文字按钮 */
    fun setRightText(text: String = "保存", color: Int = Color.parseColor("#0F72DF"), clickListener: (() -> Unit)?) =
        configureBtnRight(this, text, color, clickListener)

    /** 右按钮图片 */
    fun setOnRightImage(id: Int) {
        toolbarRightIv.setImageResource(id)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        fun configureBtnRight(
            showView: ToolbarLayout,
            text: String = "保存",
            color: Int = Color.parseColor("#0F72DF"),
            listener: (() -> Unit)?
        ) {
            // this is the listener; a null listener hides the button but still sets its text and
            // colour.
            listener.apply {
                showView.onBtnRightClick = this
                showView.btnRight.visibility = if (showView.onBtnRightClick == null) INVISIBLE else VISIBLE
                showView.btnRight.setTextColor(color)
                showView.btnRight.text = text
            }
        }

        /**
         * setRightText for Java callers, with Kotlin's default-argument mask: bit 1 takes the default text,
         * bit 2 the default colour.
         */
        @JvmStatic
        fun configureBtnRight(showView: ToolbarLayout, text: String?, color: Int, listener: (() -> Unit)?, mask: Int) =
            configureBtnRight(
                showView,
                if (mask and 1 != 0 || text == null) "保存" else text,
                if (mask and 2 != 0) Color.parseColor("#0F72DF") else color,
                listener
            )
    }
}
