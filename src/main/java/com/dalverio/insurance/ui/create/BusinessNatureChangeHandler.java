/*
 * Applies a chosen business nature to the main info, with the key as the code and the value as the
 * name, then clears the data tied to it and redraws. An unchanged choice, where e_2.d holds, does
 * nothing.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.model.KeyValue;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class BusinessNatureChangeHandler extends j_2 implements l_2 {
    public final AppMainInfoFragment this$0;

    public BusinessNatureChangeHandler(AppMainInfoFragment appMainInfoFragment) {
        super(1);
        this.this$0 = appMainInfoFragment;
    }

    @Override
    public Object h(Object p1) {
        KeyValue kv = (KeyValue) p1;
        if (!e_2.d(this.this$0.getMainViewModel().insuredDetails.getAppMainInfo().getBusinssNature(), kv.getKey())) {
            this.this$0.getMainViewModel().insuredDetails.getAppMainInfo().setBusinssNature(kv.getKey());
            this.this$0.getMainViewModel().insuredDetails.getAppMainInfo().setBusinssNatureName(kv.getValue());
            // Clearing runs after the new code is set and before refreshViews, so the redraw shows
            // the cleared fields.
            this.this$0.getMainViewModel().insuredDetails.getAppMainInfo().clearDataWhenBusinessNatureChange();
            this.this$0.refreshViews();
        }
        return m_2.a;
    }
}
