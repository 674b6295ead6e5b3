/*
 * Builds a horizontal key/value row. The constructor adds the key text, an 8 dp spacer and the
 * value text in that order, then reads the KeyValueView attributes and applies the texts, the
 * colors and one shared text size. It appends the arrow only when that attribute is set. The child
 * views come from lazy providers, so every getter returns the same instance, and the views added
 * here are the ones setKey and setValue later change.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.api.ResourceIds;

import app.patrol.AppUtils;

import app.ui.binding.ArrowImageProvider;
import app.ui.binding.NewContentTextViewFactory;
import app.ui.binding.NewWeightTextViewFactory;

import util.DensityUtils;

import com.dalverio.base.utils.StringUtils;
import com.dalverio.survey.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Key-Value 信息显示组件
 *
 * 功能：
 * 1. 用于在一行中水平展示一个键值对。
 * 2. 键显示在左侧，值显示在右侧，支持一个箭头图标。
 * 3. 所有样式和内容都可通过 XML 属性进行配置。
 *
 * @see R.styleable.KeyValueView
 */
public final class KeyValueView extends LinearLayoutCompat {

    /** 左侧显示键的 TextView，通过懒加载初始化 */
    public final Lazy keyViewLazy;

    /** 右侧显示值的 TextView，通过懒加载初始化 */
    public final Lazy valueViewLazy;

    /** 右侧的箭头图标，通过懒加载初始化 */
    public final Lazy arrowViewLazy;

    /**
     * 带默认参数标志的构造函数。
     * flags 的位 2 表示不使用 attrs，位 4 表示 defStyleAttr 取 0。
     */
    public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr, int flags) {
        // Bit 2 drops attrs and bit 4 forces defStyleAttr to 0. For example, flags 4 keeps attrs
        // and passes style 0, while flags 6 passes null and 0.
        super(context, (flags & 2) != 0 ? null : attrs, (flags & 4) != 0 ? 0 : defStyleAttr);
        if ((flags & 2) != 0) {
            // The local attrs is cleared too, so obtainStyledAttributes below sees the same null
            // the superclass got.
            attrs = null;
        }
        // These fields are assigned before the first getter call below. The getters read them, so
        // moving these lines after the addView calls would hit a null field.
        keyViewLazy = LazyKt.lazy(new NewContentTextViewFactory(context));
        valueViewLazy = LazyKt.lazy(new NewWeightTextViewFactory(context));
        arrowViewLazy = LazyKt.lazy(new ArrowImageProvider(context));

        // 初始化内部视图
        setGravity(Gravity.CENTER);
        addView(getKeyView()); // 添加键视图
        // 添加一个间距，让键和值之间有空隙
        Space space = new Space(context);
        // The spacer is 8 dp wide and 1 px high, so it only adds horizontal space between key and
        // value.
        space.setLayoutParams(new LinearLayoutCompat.LayoutParams(DensityUtils.dpToPx(8f), 1));
        addView(space);
        addView(getValueView()); // 添加值视图

        // 从 XML 中读取自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        // A missing key or value attribute falls back to a dash placeholder through
        // StringUtils.orDefault.
        String key = StringUtils.orDefault(array.getString(0), "---");
        String value = StringUtils.orDefault(array.getString(4), "----");
        int keyColor = array.getColor(1, AppUtils.getColor(R.color.white));
        int valueColor = array.getColor(6, AppUtils.getColor(R.color.white));
        boolean valueGravityEnd = array.getBoolean(5, false);
        boolean showArrow = array.getBoolean(2, false);
        // One size, 16 by default, is applied to both texts, and TextView.setTextSize reads it as
        // scaled pixels.
        float textSize = array.getFloat(3, 16f);
        // Every attribute is read before recycling, because the TypedArray must not be used after
        // this call.
        array.recycle();

        // 应用属性值
        getKeyView().setTextColor(keyColor);
        getKeyView().setTextSize(textSize);
        getKeyView().setText(key);
        getValueView().setTextColor(valueColor);
        getValueView().setTextSize(textSize);
        getValueView().setText(value);
        if (valueGravityEnd) {
            // END is OR-ed with this layout's CENTER gravity, so the value text moves to the end
            // side and stays vertically centred.
            getValueView().setGravity(getGravity() | Gravity.END);
        }

        if (showArrow) {
            // The arrow is added last, so it sits after the value. This is the only call of
            // getArrowView, so without the attribute its lazy provider never runs.
            addView(getArrowView());
        }
    }

    /**
     * 构造函数，用于在 XML 布局文件中创建视图。
     *
     * @param context 上下文。
     * @param attrs   从 XML 传入的属性集合。
     */
    public KeyValueView(Context context, AttributeSet attrs) {
        // This is the XML inflation path: flags 4 keeps attrs and forces the default style
        // attribute to 0.
        this(context, attrs, 0, 4);
    }

    private final ImageView getArrowView() {
        // Each getter runs its lazy provider on the first call and casts the result, and later
        // calls return that same view.
        return (ImageView) arrowViewLazy.getValue();
    }

    private final TextView getKeyView() {
        return (TextView) keyViewLazy.getValue();
    }

    private final TextView getValueView() {
        return (TextView) valueViewLazy.getValue();
    }

    /**
     * 设置键 (Key) 的文本。
     * @param key 要显示的键的字符串。
     */
    public final void setKey(String key) {
        getKeyView().setText(key);
    }

    /**
     * 设置值 (Value) 的文本。
     * @param value 要显示的值的字符串。
     */
    public final void setValue(String value) {
        getValueView().setText(value);
    }
}
