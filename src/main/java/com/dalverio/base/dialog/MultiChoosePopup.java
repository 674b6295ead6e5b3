/*
 * Center popup listing items with a check state, a search field that filters the list, and an OK
 * button. onCreate clears every item's check, builds the adapter over items and wires the search
 * listener, which rebuilds the adapter's data from the full items list on each text change. OK
 * gathers the checked items from items itself and hands them to onConfirmListener. When none are
 * checked it shows an error toast and stays open.
 */
package com.dalverio.base.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.adapter.EarNoAdapter;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.text.StringsKt;

import com.blankj.utilcode.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示任意内容 多选弹窗
 */
public final class MultiChoosePopup extends CenterPopupView {

    /**
     * These KeyValue objects are changed in place: onCreate sets each one's check to false, so
     * selections from an earlier showing are lost.
     */
    @NonNull
    public List<KeyValue> items = new ArrayList();
    @NonNull
    public String conditionName = "";

    @Nullable
    public kotlin.jvm.functions.Function1<? super List<KeyValue>, kotlin.Unit> onConfirmListener;

    @Override
    public void onCreate() {
        for (KeyValue item : this.items) {
            item.setCheck(false);
        }

        final EarNoAdapter adapter = new EarNoAdapter(items, 0);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a line between rows. The
        // divider_1 drawable replaces the default only when it resolves.
        final DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        Drawable dr = ContextCompat.getDrawable(getContext(), R.drawable.divider_1);
        if (dr != null) {
            divider.setDrawable(dr);
        }
        recyclerView.addItemDecoration(divider);
        ViewUtilsKt.setThrottledClickDefault(findViewById(R.id.btnOk), 0L, it -> {
            // Scans the full items list rather than the adapter's filtered data, so a checked item
            // hidden by the current search is still returned.
            List<KeyValue> list = new ArrayList<>();
            for (KeyValue item : items) {
                if (item.getCheck()) {
                    list.add(item);
                }
            }
            if (list.isEmpty()) {
                // With no conditionName the toast uses a generic prompt; otherwise the name is
                // appended to the prompt text.
                if (conditionName.length() == 0) {
                    ToastHelper.Companion.showError("请勾选需要的条件");
                } else {
                    ToastHelper.Companion.showError("请勾选" + conditionName);
                }
            } else {
                if (null != onConfirmListener) {
                    onConfirmListener.invoke(list);
                }
                dismiss();
            }
            return m_2.a;
        }, 1);
        TextView editText = findViewById(R.id.etInput);
        ViewUtilsKt.addTextChangeListener(editText, new MultiChoosePopup.SearchTextListener(adapter, this));
    }

    public MultiChoosePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_multi_choose;
    }

    @Override
    public int getMaxHeight() {
        return ScreenUtils.getScreenWidth() * 3 / 5;
    }

    public static final class SearchTextListener extends j_2 implements l_2 {

        final EarNoAdapter adapter;
        final MultiChoosePopup popup;

        @Override
        public Object h(Object input) {
            String text = (String) input;
            BaseQuickAdapter baseAdapter = this.adapter;

            List<KeyValue> filtered = new ArrayList<>();

            for (KeyValue item : this.popup.items) {
                // Case-sensitive match (ignoreCase false) against each value. Empty text matches
                // all items, so clearing the search restores the full list. For example, values
                // "Apple" and "apricot" with text "ap" leave only "apricot".
                if (StringsKt.contains(item.getValue(), text, false)) {
                    filtered.add(item);
                }
            }
            // A fresh mutable copy is made each time, so filters never stack and each keystroke
            // starts again from popup.items.
            baseAdapter.setNewInstance(kotlin.collections.CollectionsKt.toMutableList(filtered));

            return m_2.a;
        }

        public SearchTextListener(EarNoAdapter adapter, MultiChoosePopup popup) {
            super(1);
            this.adapter = adapter;
            this.popup = popup;
        }
    }
}
