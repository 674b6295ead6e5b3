package com.dalverio.base.view;

import android.widget.FrameLayout;

/**
 * 一个强制执行正方形布局（宽=高）的FrameLayout。
 */
public final class SquareFrameLayout extends FrameLayout {

    /**
     * 构造函数，用于在 XML 布局中创建视图实例。
     *
     * @param context 视图的上下文环境。
     * @param attrs   从 XML 传入的属性集合。
     */

    public SquareFrameLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * [关键方法] 重写此方法，用宽度的测量规格同时测量高度，从而实现正方形布局。
     */

    @java.lang.Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured with the width spec, so height follows width and the parent's height
        // limit is ignored. Children are measured against the same square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
