/*
 * Holds the insurance kind screen's views as final fields set once by the constructor. getRoot
 * returns rootToolbar. toolbarLayout is a separate parameter of the same type, so it is the root
 * only when the caller passes the same ToolbarLayout for both. No view is looked up or checked
 * here.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalverio.base.view.ClearAllTextWatcherEditView;
import com.dalverio.base.view.ExpandLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for the insurance kind screen: kind and item choices, period, quantity, rate and the
 * computed amount and premium. The root ToolbarLayout is also kept as toolbarLayout.
 */
public final class KindInfoBinding implements ViewBinding {

    @NonNull
    public final ToolbarLayout rootToolbar;

    /**
     * Here the time fields are SelectLayouts, unlike the same-named TextViews in
     * DialogTaskListBinding, so code moved between the two needs different calls.
     */
    @NonNull
    public final SelectLayout btnEndTime;

    /**
     * btnNext and btnOver are TextViews despite the btn prefix; the declared types, not the names,
     * decide the calls.
     */
    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView btnOver;

    @NonNull
    public final SelectLayout btnStartTime;

    @NonNull
    public final ExpandLayout expandLayout;

    @NonNull
    public final NumberAndDeleteLayout numberLayout;

    @NonNull
    public final SelectLayout selectItem;

    @NonNull
    public final SelectLayout selectKind;

    @NonNull
    public final ToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvPremium;

    /**
     * tvRate is a ClearAllTextWatcherEditView, not a TextView like tvAmount and tvPremium beside
     * it, so the tv prefix says nothing about its type.
     */
    @NonNull
    public final ClearAllTextWatcherEditView tvRate;

    public KindInfoBinding(
            @NonNull ToolbarLayout rootToolbar,
            @NonNull SelectLayout btnEndTime,
            @NonNull TextView btnNext,
            @NonNull TextView btnOver,
            @NonNull SelectLayout btnStartTime,
            @NonNull ExpandLayout expandLayout,
            @NonNull NumberAndDeleteLayout numberLayout,
            @NonNull SelectLayout selectItem,
            @NonNull SelectLayout selectKind,
            @NonNull ToolbarLayout toolbarLayout,
            @NonNull TextView tvAmount,
            @NonNull TextView tvPremium,
            @NonNull ClearAllTextWatcherEditView tvRate) {
        this.rootToolbar = rootToolbar;
        this.btnEndTime = btnEndTime;
        this.btnNext = btnNext;
        this.btnOver = btnOver;
        this.btnStartTime = btnStartTime;
        this.expandLayout = expandLayout;
        this.numberLayout = numberLayout;
        this.selectItem = selectItem;
        this.selectKind = selectKind;
        this.toolbarLayout = toolbarLayout;
        this.tvAmount = tvAmount;
        this.tvPremium = tvPremium;
        this.tvRate = tvRate;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootToolbar;
    }
}

