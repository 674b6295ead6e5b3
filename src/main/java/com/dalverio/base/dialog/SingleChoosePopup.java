/*
 * Center popup listing items for a single choice, with an optional search field that filters the
 * list. Tapping a row passes that KeyValue to onItemSelected and closes the popup, with no confirm
 * step. The search listener rebuilds the adapter's data from the full items list on every text
 * change, so the visible rows are drawn from items.
 */
package com.dalverio.base.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.adapter.MultiTypeAdapter;

import com.dalverio.base.model.KeyValue;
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
 * 展示任意内容 单选弹窗
 */
public final class SingleChoosePopup extends CenterPopupView {

    @NonNull
    public List<KeyValue> items = new ArrayList();
    /**
     * When false this only hides the search field; the text listener is still attached to it.
     */
    public boolean showSearch = true;

    @Nullable
    public kotlin.jvm.functions.Function1<? super KeyValue, kotlin.Unit> onItemSelected;

    @Override
    public void onCreate() {
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items, 0);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        final EditText searchEt = findViewById(R.id.etInput);
        // GONE rather than INVISIBLE, so the hidden field takes no space in the layout.
        searchEt.setVisibility(!showSearch ? GONE : VISIBLE);
        final DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        Drawable dr = ContextCompat.getDrawable(getContext(), R.drawable.divider_1);
        if (dr != null) {
            divider.setDrawable(dr);
        }
        recyclerView.addItemDecoration(divider);
        // An item click hands the chosen KeyValue to the popup's listener, which may be unset,
        // and the popup is closed either way.
        adapter.setOnItemClickListener((listAdapter, view, position) -> {
            // position indexes the adapter's current data, which after a search is the filtered
            // list, so the item is read from the adapter rather than from items.
            final KeyValue item = (KeyValue) listAdapter.getItem(position);
            if (onItemSelected != null) {
                onItemSelected.invoke(item);
            }
            dismiss();
        });
        ViewUtilsKt.addTextChangeListener(searchEt, new SingleChoosePopup.SearchTextListener(adapter, this));
    }

    public SingleChoosePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_single_choose;
    }

    @Override
    public int getMaxHeight() {
        return ScreenUtils.getScreenWidth() * 3 / 5;
    }

    public static final class SearchTextListener extends j_2 implements l_2 {

        final MultiTypeAdapter adapter;
        final SingleChoosePopup popup;

        @Override
        public Object h(Object input) {
            String text = (String) input;
            BaseQuickAdapter baseAdapter = this.adapter;

            List<KeyValue> filtered = new ArrayList<>();

            for (KeyValue item : this.popup.items) {
                // Case-sensitive substring test, and an empty query matches every item. For
                // example, with values "North" and "north-east", typing "north" keeps only
                // "north-east".
                if (StringsKt.contains(item.getValue(), text, false)) {
                    filtered.add(item);
                }
            }
            // Replaces the adapter's data with a new mutable list each time, so narrowing and then
            // widening the query brings hidden rows back.
            baseAdapter.setNewInstance(kotlin.collections.CollectionsKt.toMutableList(filtered));

            return m_2.a;
        }

        public SearchTextListener(MultiTypeAdapter adapter, SingleChoosePopup popup) {
            super(1);
            this.adapter = adapter;
            this.popup = popup;
        }
    }
}
