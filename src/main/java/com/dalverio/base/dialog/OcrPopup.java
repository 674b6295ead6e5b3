/*
 * Center popup that shows OCR result lines as a column of selectable text rows, with a confirm
 * button that closes it. When url is non-empty, the ocrToWeb button is made visible and its click
 * is handed to OcrButtonClickAction along with this popup.
 */
package com.dalverio.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.SizeUtils;

import popup.OcrButtonClickAction;

import java.util.List;

import jc.m_2;

/**
 * OCR结果弹窗
 */
@SuppressLint("ViewConstructor")
public final class OcrPopup extends CenterPopupView {

    public final List<String> lines;
    /**
     * url must be non-null because onCreate calls url.length(). An empty string leaves the web
     * button at the visibility set in its layout.
     */
    public final String url;

    public OcrPopup(@NonNull Context context, List<String> lines, String url) {
        super(context);
        this.lines = lines;
        this.url = url;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ocr_popup;
    }

    @Override
    public void onCreate() {
        ViewUtilsKt.setThrottledClickDefault(findViewById(R.id.tv_confirm), 0L, it -> {
            dismiss();
            return m_2.a;
        }, 1);
        LinearLayout ll = findViewById(R.id.ocrResultView);
        // Each line becomes one selectable TextView. -1 is MATCH_PARENT, so it spans the full
        // width with height SizeUtils.dp2px(36.0F). lines must not be null.
        for (String line : lines) {
            TextView tv = new TextView(getContext());
            ll.addView(tv);
            // setTextSize(float) takes scaled pixels, so rows render at 14sp, and the padding is
            // 5dp on the left side only.
            tv.setTextSize(14);
            tv.setText(line);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextIsSelectable(true);
            tv.setPadding(SizeUtils.dp2px(5.0F), SizeUtils.dp2px(0.0F), SizeUtils.dp2px(0.0F), SizeUtils.dp2px(0.0F));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, SizeUtils.dp2px(36.0F));
            // Set after addView, replacing the default params the parent assigned, so these sizes
            // are the ones that apply.
            tv.setLayoutParams(params);
        }
        if (url.length() > 0) {
            Button button = findViewById(R.id.ocrToWeb);
            button.setVisibility(VISIBLE);
            ViewUtilsKt.setThrottledClickDefault(button, 0L, new OcrButtonClickAction(this), 1);
        }
    }
}
