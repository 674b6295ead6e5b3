/*
 * Same logic as AppIdTypeChangeHandler. The chosen KeyValue key becomes the applicant ID type and
 * bindAppInfo redraws the section, and the whole step is skipped when e_2.d holds for the stored
 * type and the chosen key.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.model.KeyValue;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class AppIdTypeSelectionHandler extends j_2 implements l_2 {
    public final AppInfoFragment this$0;

    public AppIdTypeSelectionHandler(AppInfoFragment appInfoFragment) {
        super(1);
        this.this$0 = appInfoFragment;
    }

    @Override
    public Object h(Object p1) {
        KeyValue kv = (KeyValue) p1;
        if (!e_2.d(this.this$0.getViewModel().insuredDetails.getAppInfo().getAppIdType(), kv.getKey())) {
            this.this$0.getViewModel().insuredDetails.getAppInfo().setAppIdType(kv.getKey());
            this.this$0.bindAppInfo();
        }
        return m_2.a;
    }
}
