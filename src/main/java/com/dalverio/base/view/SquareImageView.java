package com.dalverio.base.view;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 一个始终保持正方形（宽高相等）的 AppCompatImageView。
 *
 * @description 该视图强制其宽度和高度在布局中保持一致，其基准是视图的宽度。
 */
public final class SquareImageView extends AppCompatImageView {

    /**
     * 默认构造函数，用于在 XML 布局文件中创建视图。
     *
     * @param context 上下文。
     * @param attrs   从 XML 传入的属性集合。
     */

    public SquareImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * 带默认参数标志的构造函数，不使用属性集合。
     *
     * @param context      上下文。
     * @param attrs        属性集合（未使用）。
     * @param defStyleAttr 默认样式属性。
     * @param flags        位 4 表示 defStyleAttr 取 0。
     */

    public SquareImageView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int flags) {
        // attrs is always passed as null here, so XML attributes never reach the view through this
        // constructor.
        super(context, null, (flags & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * 重写测量方法，强制视图宽高相等。
     * 这是实现正方形效果的核心方法。
     *
     * @param widthMeasureSpec  父视图为宽度提供的测量规格。
     * @param heightMeasureSpec 父视图为高度提供的测量规格。
     */

    @java.lang.Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions use the width spec. The parent's height constraint is ignored, and
        // height ends up equal to width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
