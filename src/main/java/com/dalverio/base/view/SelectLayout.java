/*
 * Builds a selection row from R.layout.select_layout. The constructor inflates the layout, reads
 * the SelectLayout attributes and sets the title, hint, red dot, single-line mode and enabled
 * state. It then shows the OCR icon and the function button only when their attributes and the
 * enabled flag are all true. The child views come from lazy providers created in the instance
 * initializer, which runs before the constructor body. Clicks on the select box, the OCR icon and
 * the function button go through throttled handlers to callback objects that hold this layout.
 */
package com.dalverio.base.view;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.api.ResourceIds;

import com.dalverio.survey.R;

import kotlin.LazyKt;

/**
 * 自定义选择组件。
 * 由标题、可点击的选择文本框、可选的OCR图标、可选的功能按钮以及红点组成。
 *
 * @see R.styleable.SelectLayout 自定义XML属性
 */
public final class SelectLayout extends LinearLayoutCompat {

    /**
     * 选择文本框的回调。
     */

    public kotlin.jvm.functions.Function1<? super android.widget.TextView, kotlin.Unit> selectListener;

    /**
     * OCR 图标的回调。
     */

    public kotlin.jvm.functions.Function1<? super kotlin.Unit, kotlin.Unit> ocrListener;

    /**
     * 功能按钮(btnFunc)的回调。
     */

    public kotlin.jvm.functions.Function1<? super kotlin.Unit, kotlin.Unit> funcListener;

    /**
     * Built in code: flags 6, so no attrs and defStyleAttr 0.
     */
    public SelectLayout(android.content.Context context) {
        // This is the path for building the view in code. Flags 6 sets both bits, so attrs becomes
        // null, defStyleAttr becomes 0, and every attribute read below returns its default.
        this(context, null, 0, 6);
    }

    public SelectLayout(android.content.Context context, android.util.AttributeSet attrs) {
        // This is the XML path: attrs is kept and flag 4 forces defStyleAttr to 0.
        this(context, attrs, 0, 4);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * 初始化视图，加载布局并处理自定义XML属性。
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     * @param flags   位 2 表示不使用 attrs，位 4 表示 defStyleAttr 取 0。
     */

    public SelectLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int flags) {
        // Same flag decoding as the code-built path: flags 6 gives null attrs and style 0, and
        // flags 4 keeps attrs with style 0.
        super(context, (flags & 2) == 0 ? attrs : null, (flags & 4) != 0 ? 0 : defStyleAttr);
        if ((flags & 2) != 0) {
            attrs = null;
        }

        // The layout is inflated into this view before any lazy child getter is called in this
        // constructor.
        android.view.View.inflate(context, R.layout.select_layout, this);
        android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026R.styleable.SelectLayout)");


        java.lang.String title = array.getString(6);

        java.lang.String hint = array.getString(2);
        // An unset hint falls back to a default prompt.
        if (hint == null) {
            hint = "请选择";
        }

        boolean showRedDot = array.getBoolean(4, false);

        boolean singleLine = array.getBoolean(5, false);
        // enable defaults to true, while the other boolean attributes default to false.
        boolean enable = array.getBoolean(0, true);
        boolean showAdd = array.getBoolean(3, false);

        java.lang.String text = array.getString(1);
        if (text == null) {
            // An absent text attribute becomes empty, so showText is false and the function button
            // stays hidden. A text such as "Add" has length 3, so the button shows while the row
            // is enabled.
            text = "";
        }
        /**
         * 决定是否显示功能按钮。当文本存在时为 true。
         */

        boolean showText = text.length() > 0;
        // All attributes are read before recycling, so the TypedArray is not used after this call.
        array.recycle();

        getTvTitle().setText(title);
        getBtnSelect().setHint(hint);


        android.widget.TextView redDot = getRedDot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(redDot, "redDot");
        // 0 is View.VISIBLE and 8 is View.GONE, the same codes the visibility lines below use.
        redDot.setVisibility(showRedDot ? 0 : 8);


        // Each of the three click targets gets its own callback object that wraps this layout, and
        // all three use the same throttled-click helper.
        com.dalverio.base.utils.ViewUtilsKt.setThrottledClickDefault(getBtnSelect(), 0L, new app.ui.binding.SelectButtonCallback(this), 1);


        com.dalverio.base.utils.ViewUtilsKt.setThrottledClickDefault(getBtnOCR(), 0L, new app.ui.binding.SelectIconCallback(this), 1);

        // The button text is set even when the button ends up hidden below.
        getBtnFunc().setText(text);

        com.dalverio.base.utils.ViewUtilsKt.setThrottledClickDefault(getBtnFunc(), 0L, new app.ui.binding.SelectTextCallback(this), 1);

        // The enabled flag set here is the one setEnable later reads back through isEnabled.
        getBtnSelect().setSingleLine(singleLine);
        getBtnSelect().setEnabled(enable);

        android.widget.ImageView btnOCR = getBtnOCR();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnOCR, "btnOCR");
        // The icon shows only when both flags are true. For example, showAdd true with enable
        // false gives GONE.
        btnOCR.setVisibility(showAdd && enable ? 0 : 8);

        android.widget.TextView btnFunc = getBtnFunc();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnFunc, "btnFunc");
        // The function button needs non-empty text and an enabled row; either one missing gives
        // GONE.
        btnFunc.setVisibility(showText && enable ? 0 : 8);
    }

    // --- 视图组件的延迟初始化 ---


    public final kotlin.Lazy redDotLazy;


    public final kotlin.Lazy btnSelectLazy;


    public final kotlin.Lazy tvTitleLazy;


    public final kotlin.Lazy btnOCRLazy;


    public final kotlin.Lazy btnFuncLazy;

    {
        // The instance initializer runs after super and before the rest of the constructor, so
        // these lazies exist before the constructor calls any getter.
        this.redDotLazy = LazyKt.lazy(new app.ui.binding.SelectRedDotProvider(this));
        this.btnSelectLazy = LazyKt.lazy(new app.ui.binding.SelectButtonViewProvider(this));
        this.tvTitleLazy = LazyKt.lazy(new app.ui.binding.SelectTitleProvider(this));
        this.btnOCRLazy = LazyKt.lazy(new app.ui.binding.SelectOcrButtonProvider(this));
        this.btnFuncLazy = LazyKt.lazy(new app.ui.binding.SelectFunctionButtonProvider(this));
    }

    private final android.widget.TextView getRedDot() {
        return (android.widget.TextView) redDotLazy.getValue();
    }

    /** The select box, for the click callbacks in app.ui.binding. */
    public static android.widget.TextView getSelectButton(SelectLayout layout) {
        // Static accessor that hands the private select box to the callback classes; it returns
        // the same lazy instance as getBtnSelect.
        return layout.getBtnSelect();
    }

    private final android.widget.TextView getBtnSelect() {
        return (android.widget.TextView) btnSelectLazy.getValue();
    }

    private final android.widget.TextView getTvTitle() {
        return (android.widget.TextView) tvTitleLazy.getValue();
    }

    private final android.widget.ImageView getBtnOCR() {
        return (android.widget.ImageView) btnOCRLazy.getValue();
    }

    private final android.widget.TextView getBtnFunc() {
        return (android.widget.TextView) btnFuncLazy.getValue();
    }

    /**
     * 供回调类访问选择文本框。
     */

    public static final android.widget.TextView access$getBtnSelect(SelectLayout layout) {
        return layout.getBtnSelect();
    }

    /**
     * 获取内部的 TextView，供外部进行更复杂的自定义或获取。
     *
     * @return 返回用于显示选中项的 TextView。
     */

    public final android.widget.TextView getTextView() {
        android.widget.TextView btnSelect = getBtnSelect();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnSelect, "btnSelect");
        // This returns the same select box that the constructor and the setters use, not a copy.
        return btnSelect;
    }

    /**
     * 设置选择文本框的回调。
     */

    public final void setSelectListener(kotlin.jvm.functions.Function1<? super android.widget.TextView, kotlin.Unit> listener) {
        // The setters only store the function; the listener fields hold nothing until a setter or
        // a direct assignment sets them.
        selectListener = listener;
    }

    public final void setOcrListener(kotlin.jvm.functions.Function1<? super kotlin.Unit, kotlin.Unit> listener) {
        ocrListener = listener;
    }

    public final void setFuncListener(kotlin.jvm.functions.Function1<? super kotlin.Unit, kotlin.Unit> listener) {
        funcListener = listener;
    }

    /**
     * 设置红点是否可见。
     *
     * @param visible 是否显示红点
     */

    public final void setRedDotVisible(boolean visible) {
        android.widget.TextView redDot = getRedDot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(redDot, "redDot");
        redDot.setVisibility(visible ? 0 : 8);
    }

    /**
     * 设置组件是否可交互。禁用时OCR图标和功能按钮会被隐藏。
     *
     * @param enable 是否启用
     */

    public final void setEnable(boolean enable) {
        getBtnSelect().setEnabled(enable);

        android.widget.ImageView btnOCR = getBtnOCR();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnOCR, "btnOCR");
        android.widget.ImageView btnOCR2 = getBtnOCR();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnOCR2, "btnOCR");
        // Visibility is recomputed from the current visibility, so a hidden button stays hidden.
        // For example, setEnable(false) then setEnable(true) leaves the OCR icon GONE, because the
        // second call finds it GONE already.
        btnOCR.setVisibility(btnOCR2.getVisibility() == 0 && getBtnSelect().isEnabled() ? 0 : 8);

        android.widget.TextView btnFunc = getBtnFunc();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnFunc, "btnFunc");
        android.widget.TextView btnFunc2 = getBtnFunc();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnFunc2, "btnFunc");
        // The function button follows the same rule: it stays visible only if it was visible
        // before and the select box is now enabled.
        btnFunc.setVisibility(btnFunc2.getVisibility() == 0 && getBtnSelect().isEnabled() ? 0 : 8);
    }

    /**
     * 动态更新文本框的提示文字。
     *
     * @param hint 提示字符串
     */

    public final void setHint(java.lang.String hint) {
        getBtnSelect().setHint(hint);
    }

    /**
     * 动态更新文本框的文本。
     *
     * @param text 文本字符串
     */

    public final void setText(java.lang.String text) {
        getBtnSelect().setText(text);
    }

    /**
     * 动态更新标题文字。
     *
     * @param title 标题字符串
     */

    public final void setTitle(java.lang.String title) {
        getTvTitle().setText(title);
        // The title also becomes the select box's content description, so both change together.
        getBtnSelect().setContentDescription(title);
    }
}
