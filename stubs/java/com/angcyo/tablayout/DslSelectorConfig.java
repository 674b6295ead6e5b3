/*
 * Stand-in for DslTabLayout's DslSelectorConfig (com.angcyo:DslTabLayout, served only from JitPack):
 * what the selector tells the app. onSelectIndexChange gets (item view, index, selected, fromUser)
 * for the item that became selected and for the one that lost the selection.
 */
package com.angcyo.tablayout;

import android.view.View;

import kotlin.jvm.functions.Function4;

public class DslSelectorConfig {
    private Function4<? super View, ? super Integer, ? super Boolean, ? super Boolean, ?> onSelectIndexChange;

    public void setOnSelectIndexChange(Function4<? super View, ? super Integer, ? super Boolean, ? super Boolean, ?> listener) {
        this.onSelectIndexChange = listener;
    }

    void notifySelectChange(View itemView, int index, boolean selected, boolean fromUser) {
        if (onSelectIndexChange != null) {
            onSelectIndexChange.invoke(itemView, index, selected, fromUser);
        }
    }

    /** Styles an item for its selected state; the tab config fills this in. */
    void styleItem(View itemView, int index, boolean selected) {
    }
}
