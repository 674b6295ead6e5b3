/*
 * Builds a vertical title block from R.layout.title_layout. The constructor inflates the layout,
 * reads the TitleLayout attributes, sets the optional image and the title, and shows the sync
 * button only when its attribute is true. It wires a throttled click on that button to a
 * TitleClickHandler that holds this layout. The three child views come from lazy providers set up
 * in the instance initializer, which runs before the constructor body.
 */
package com.dalverio.base.view;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.api.ResourceIds;

import com.dalverio.survey.R;

/**
 * TitleLayout 是一个自定义的 ViewGroup，用于显示标题，并可选择性地包含一个图标和一个同步按钮。
 *
 * @description
 * 此布局由一个图标（可选）、一个标题文本和一个同步按钮（可选）组成。
 * 可通过 XML 属性配置标题、图标以及同步按钮是否可见。
 */
public final class TitleLayout extends LinearLayoutCompat {

    public final kotlin.Lazy imageViewLazy;
    public final kotlin.Lazy btnSyncInfoLazy;
    public final kotlin.Lazy tvTitleLazy;

    {
        // The initializer runs after super and before the constructor body, so these lazies are
        // ready when the constructor calls the getters after inflating.
        this.imageViewLazy = kotlin.LazyKt.lazy(new app.ui.binding.TitleImageProvider(this));
        this.btnSyncInfoLazy = kotlin.LazyKt.lazy(new app.ui.binding.SyncButtonProvider(this));
        this.tvTitleLazy = kotlin.LazyKt.lazy(new app.ui.binding.TitleTextProvider2(this));
    }

    private final android.widget.TextView getBtnSyncInfo() {
        return (android.widget.TextView) btnSyncInfoLazy.getValue();
    }

    private final android.widget.ImageView getImage() {
        return (android.widget.ImageView) imageViewLazy.getValue();
    }

    private final android.widget.TextView getTvTitle() {
        return (android.widget.TextView) tvTitleLazy.getValue();
    }

    public kotlin.jvm.functions.Function0<kotlin.Unit> onSyncClick;

    public TitleLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        {
            setOrientation(VERTICAL);
            inflate(context, R.layout.title_layout, this);

            android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
            java.lang.String title = array.getString(2);
            android.graphics.drawable.Drawable image = array.getDrawable(0);
            boolean showSync = array.getBoolean(1, false);

            array.recycle();

            // With no image attribute, the image keeps whatever the inflated layout gave it.
            if (image != null) {
                getImage().setImageDrawable(image);
            }
            getTvTitle().setText(title);
            android.widget.TextView btnSyncInfo = getBtnSyncInfo();
            // The sync button defaults to GONE; only a true showSync attribute makes it VISIBLE.
            int visibility = android.view.View.GONE;
            if (showSync) {
                visibility = android.view.View.VISIBLE;
            }
            btnSyncInfo.setVisibility(visibility);

            // The click handler is attached even when the button is hidden, so making it visible
            // later needs no extra wiring.
            com.dalverio.base.utils.ViewUtilsKt.setThrottledClickDefault(getBtnSyncInfo(), 0L, new app.ui.binding.TitleClickHandler(this), 1);
        }
    }


    public final void setTitle(java.lang.String title) {
        getTvTitle().setText(title);
        // The title also becomes the sync button's content description, so both change together.
        getBtnSyncInfo().setContentDescription(title);
    }
}
