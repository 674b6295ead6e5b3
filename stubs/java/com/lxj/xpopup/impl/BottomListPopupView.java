/*
 * Stand-in for XPopup's BottomListPopupView (com.lxj.xpopup, served only from JitPack): a bottom
 * popup listing strings under a title. Tapping a row marks it checked, tells selectListener its
 * position and text, and dismisses. Rows use bindItemLayoutId when given (text in tv_text, icon in
 * iv_image), else a plain TextView; the checked row is shown selected.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    public int bindLayoutId;
    public int bindItemLayoutId;
    public CharSequence title;
    public String[] data;
    public int[] iconIds;
    public int checkedPosition = -1;
    public OnSelectListener selectListener;

    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getContext();
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView titleView = implView == null ? null : implView.findViewById(idOf(context, "tv_title"));
        if (titleView == null) {
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, pad);
            rows.addView(titleView);
        }
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        String[] items = data == null ? new String[0] : data;
        for (int i = 0; i < items.length; i++) {
            rows.addView(buildRow(context, rows, i, items[i], pad));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        ViewGroup host = implView instanceof ViewGroup ? (ViewGroup) implView : bottomPopupContainer;
        host.addView(scroll);
    }

    private View buildRow(Context context, ViewGroup parent, final int position, final String text, int pad) {
        View row;
        TextView textView;
        if (bindItemLayoutId != 0) {
            row = LayoutInflater.from(context).inflate(bindItemLayoutId, parent, false);
            textView = row.findViewById(idOf(context, "tv_text"));
            if (textView == null) {
                textView = firstTextView(row);
            }
            ImageView icon = row.findViewById(idOf(context, "iv_image"));
            if (icon != null) {
                if (iconIds != null && position < iconIds.length) {
                    icon.setImageResource(iconIds[position]);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
            }
        } else {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(pad, pad, pad, pad);
            if (iconIds != null && position < iconIds.length) {
                textView.setCompoundDrawablesWithIntrinsicBounds(iconIds[position], 0, 0, 0);
            }
            row = textView;
        }
        if (textView != null) {
            textView.setText(text);
        }
        row.setSelected(position == checkedPosition);
        row.setOnClickListener(v -> {
            checkedPosition = position;
            if (selectListener != null) {
                selectListener.onSelect(position, text);
            }
            dismiss();
        });
        return row;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
