/*
 * Shows a centered list popup whose rows ShowItemAdapter builds from data and showItem, with a
 * confirm button that only closes it. Callers assign data, showItem and onItemClick before the
 * popup is created, because onCreate hands the lists to the adapter once. Tapping a row passes its
 * position to onItemClick and then dismisses the popup.
 */
package com.dalverio.survey.ui.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.adapter2.ShowItemAdapter;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.ShowItem;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DsPiCiPopup extends CenterPopupView {
    public RecyclerView recyclerView;
    public ShowItemAdapter adapter;

    /**
     * The no-op default lets the popup run when no listener is assigned.
     */
    public Function1<? super Integer,Unit> onItemClick = NoopIntCallback.INSTANCE;

    public final Context context;

    public List<JsonObject> data;
    public List<ShowItem> showItem;

    public DsPiCiPopup(Context context){
        super(context);
        this.context = context;
    }
    public final Context getActivity(){
        return context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_ds_pici;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        recyclerView = findViewById(R.id.dsPopupRecycle);

        ViewUtilsKt.setThrottledClickDefault((TextView) findViewById(R.id.tvConfirm), 0L, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView textView) {

                dismiss();
                return Unit.INSTANCE;
            }
        }, 1);

        // The lists are passed as they are when onCreate runs; later reassignment of data or
        // showItem does not reach this adapter.
        adapter = new ShowItemAdapter(data,showItem,false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        // This local shadows the field: the drawable is resolved through getContext(), while the
        // decoration and layout manager use the constructor's context.
        Context context = getContext();
        Drawable drawable;
        // The default divider is replaced only when both the context and the divider_1 drawable
        // resolve.
        if (null!=context && null!=(drawable = AppCompatResources.getDrawable(context, R.drawable.divider_1))){
            dividerItemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);

        ViewUtilsKt.setItemClickThrottled(adapter, 0L, new Function2<Object, Object, Unit>() {
            @Override
            public Unit invoke(Object view, Object integer) {
                // The callback runs before dismiss(), with the second argument cast to Integer as
                // the row position.
                onItemClick.invoke((Integer) integer);
                dismiss();
                return Unit.INSTANCE;
            }
        }, 1);
    }
}
