/*
 * A vertical container with a title header that expands and collapses its other children. The
 * inflated header is child 0 and is never hidden. The expanded flag drives the arrow rotation and
 * shows or hides children 1 to n. The title and arrow views are looked up lazily by providers that
 * are given this layout. removeAllViews keeps the header and moves the other children into
 * hiddenViews, and addView takes a view back out of that list.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.binding.ExpandToggleClick;
import app.ui.binding.RightArrowProvider;
import app.ui.binding.TitleTextProvider;

/**
 *
 *  description :折叠页面
 */
public final class ExpandLayout extends LinearLayoutCompat {
    
    /**
     * The title and arrow views are resolved on first use by providers that are given this layout.
     */
    public final Lazy tvTitleLazy = LazyKt.lazy(new TitleTextProvider(this));
    public final Lazy rightArrowLazy = LazyKt.lazy(new RightArrowProvider(this));
    
    /**
     * Filled by removeAllViews and reduced by addView. It tracks children that were detached and
     * not added again.
     */
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    /**
     * Starts expanded, so the constructor's first updateVisibility shows all children.
     */
    public boolean expanded = true;
    
    public ExpandLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setOrientation(LinearLayout.VERTICAL);
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_1));
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The header is inflated into this layout as child 0. Every loop below starts at index 1
        // to skip it.
        View.inflate(context, R.layout.expand_layout, this);
        TypedArray styledAttrs = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandLayout);
        // Styleable index 1 is the title text and index 0 is the isRoot flag, which defaults to
        // true.
        String title = styledAttrs.getString( 1);
        boolean isRoot = styledAttrs.getBoolean( 0, true);
        styledAttrs.recycle();
        updateVisibility();
        getTvTitle().setText(title);
        ViewUtilsKt.setThrottledClickDefault(getTvTitle(),0L, new ExpandToggleClick(this),1);
        TextView tvTitle = getTvTitle();
        // A root layout hides the title's parent and indents itself by 15dp. A nested one keeps
        // the title with no padding.
        ViewUtilsKt.setParentVisibility(tvTitle, !isRoot);
        if (isRoot) {
            setPadding(SizeUtils.dp2px(15.0f), 0, 0, 0);
        } else {
            getTvTitle().setPadding(0, 0, 0, 0);
        }
    }
    
    // Kotlin 的 reified 泛型方法，只能内联调用
    public final <T extends View> T getView() {
        // Every path ends in UnsupportedOperationException, so a direct call always throws.
        Iterator<View> iterator = getViews().iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
        }
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }
    
    private ImageView getRightArrow() {
        return (ImageView)rightArrowLazy.getValue();
    }
    
    private TextView getTvTitle(){
        return (TextView)tvTitleLazy.getValue();
    }
    
    @Override
    public void addView(View view) {
        // A child that was removed earlier is taken off the hidden list when it is added again.
        hiddenViews.remove(view);
        super.addView(view);
    }
    
    public final ArrayList<View> getViews() {
        return hiddenViews;
    }
    
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // The arrow is checked before updating. If it is missing, only the flag changes.
        if (getRightArrow()!=null) {
            updateVisibility();
        }
    }
    
    public final void updateVisibility() {
        if (expanded) {
            getRightArrow().setRotation(90.0f);
        } else {
            getRightArrow().setRotation(0.0f);
        }
        int childCount = getChildCount();
        int index=1;
        // Index 1 onward covers every child except the header.
        for (int i = index; i < childCount; i++) {
           View view = getChildAt(i);
           // 0 is View.VISIBLE and 8 is View.GONE, so collapsed children take no space.
           view.setVisibility(expanded ? 0 : 8);
        }
    }
    
    @Override
    public void removeAllViews() {
        // With only the header present, there is nothing to remove.
        if (getChildCount() <= 1) {
            return;
        }
        int childCount = getChildCount();
        int index=1;
        for (int i = index; i < childCount; i++) {
            View view = getChildAt( i);
            this.hiddenViews.add(view);
        }
        // Only children after the header are detached. The header stays, together with its click
        // handler.
        removeViews(1, getChildCount() - 1);
    }
    public final void setTitle(String name) {
        if (getTvTitle() == null) {
            // If there is no title view, the result of this call is discarded and nothing is
            // shown.
            StringUtils.orDefaultEmpty(name,null,1);
        }else {
            getTvTitle().setText(name);
        }
    }
}
