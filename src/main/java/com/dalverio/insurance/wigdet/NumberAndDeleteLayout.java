/*
 * Widget that shows a number text view beside a delete button and a function button, all inflated
 * from R.layout.layout_number_delete. The three child views are fetched lazily through Lazy
 * providers. The constructor wires click actions to both buttons and then displays the current
 * number.
 */
package com.dalverio.insurance.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import sc.a_2;
import sc.l_2;

import app.survey.widget.DeleteButtonProvider;
import app.survey.widget.FuncButtonProvider;
import app.survey.widget.NumberLayoutResetAction;
import app.survey.widget.NumberLayoutTextAction;
import app.survey.widget.NumberViewProvider;

public final class NumberAndDeleteLayout extends LinearLayoutCompat {

    /**
     * Each child view is resolved on the first getValue call and cached after that; the first
     * access happens during the constructor's click wiring, after the layout is inflated.
     */
    public final Lazy btnDeleteLazy = LazyKt.lazy(new DeleteButtonProvider(this));
    public final Lazy btnFuncLazy = LazyKt.lazy(new FuncButtonProvider(this));
    public final Lazy tvNumberLazy = LazyKt.lazy(new NumberViewProvider(this));

    public kotlin.jvm.functions.Function1<? super TextView, Unit> textCallback;
    public kotlin.jvm.functions.Function0<Unit> clearCallback;

    public NumberAndDeleteLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.layout_number_delete, this);
        // Delete and function clicks go through setOnSingleClickListener with
        // NumberLayoutTextAction and NumberLayoutResetAction, each given this layout.
        ViewUtilsKt.setOnSingleClickListener(getBtnDelete(), 0L, new NumberLayoutTextAction(this), 1);
        ViewUtilsKt.setOnSingleClickListener(getBtnFunc(), 0L, new NumberLayoutResetAction(this), 1);
        // number is already "" here: field initializers run before the constructor body even
        // though the field is declared further down.
        getTvNumber().setText(number);
    }

    private final TextView getBtnDelete() {
        return (TextView) btnDeleteLazy.getValue();
    }

    private final TextView getBtnFunc() {
        return (TextView) btnFuncLazy.getValue();
    }

    private final TextView getTvNumber() {
        return (TextView) tvNumberLazy.getValue();
    }

    public String number = "";

    public final void setDeleteVisible(boolean visible) {
        View btnDelete = getBtnDelete();
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes up no space in the
        // layout.
        btnDelete.setVisibility(visible ? 0 : 8);
    }

    public final void setFuncButton(boolean visible, String text) {
        View btnFunc = getBtnFunc();
        btnFunc.setVisibility(visible ? 0 : 8);
        // The text is set even when the button is hidden, so the label is already in place when it
        // is shown later.
        getBtnFunc().setText(text);
    }

    /**
     * Keeps the field and the displayed text in step; writing the public field directly would
     * leave the view showing the old value.
     */
    public final void setNumber(String num) {
        number = num;
        getTvNumber().setText(num);
    }
}
