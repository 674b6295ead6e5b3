/*
 * Shows a centered ad image loaded from picUrl with two tap targets. Tapping the image opens
 * WebViewActivity with title as its second argument. Tapping advertisingIv2 only closes the popup.
 * Both paths store false under the "advertisingShow" key in the default SPUtils store before
 * dismissing. The size overrides tie the maximum and popup height to the screen width.
 */
package com.dalverio.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import jc.m_2;

/**
 * 广告弹窗
 */
@SuppressLint("ViewConstructor")
public final class AdvertisingPopup extends CenterPopupView {
    /**
     * title is passed unchanged to WebViewActivity.Companion.start when the image is tapped, while
     * picUrl is only used to load the image in onCreate.
     */
    public final String title;
    public final String picUrl;

    public final String getPicUrl() {
        return picUrl;
    }

    public AdvertisingPopup(@NonNull Context context, String title, String picUrl) {
        super(context);
        this.title = title;
        this.picUrl = picUrl;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_advertising;
    }

    @Override
    public int getMaxHeight() {
        // The maximum height equals the screen width, so on a 1080-pixel-wide screen the popup
        // cannot grow past 1080 pixels tall.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /**
     * The maximum width reuses ScreenUtils.getScreenWidth(), the same value as both heights. Only the popup width uses
     * ScreenUtils.getScreenHeight().
     */
    @Override
    public int getPopupHeight() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public void onCreate() {
        ViewUtilsKt.setThrottledClickDefault(findViewById(R.id.advertisingIv2), 0L, it -> {
            // Only these two click handlers write the flag, so closing the popup any other way
            // leaves the stored value as it was.
            SPUtils.getInstance().put("advertisingShow", false);
            dismiss();
            return m_2.a;
        }, 1);
        ImageView iv1 = findViewById(R.id.advertisingIv1);
        ImageUtils.loadImage(iv1, picUrl, new ImageTransform[]{ImageTransform.FitWidthCenter}, 0, 0, 0, 0, 0, 0, 252);
        ViewUtilsKt.setThrottledClickDefault(iv1, 0L, it -> {
            WebViewActivity.Companion companion = WebViewActivity.Companion;
            Context context = getContext();
            companion.start(context, title, "");
            SPUtils.getInstance().put("advertisingShow", false);
            dismiss();
            return m_2.a;
        }, 1);

    }
}
