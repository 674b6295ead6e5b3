/*
 * Removes the given SubsidyInfo from the view model's subsidy list; no redraw happens in this
 * callback.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.insurance.model.SubsidyInfo;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class SubsidyRemover extends j_2 implements l_2 {
    public final SubsidyInfoFragment this$0;

    public SubsidyRemover(SubsidyInfoFragment subsidyInfoFragment) {
        super(1);
        this.this$0 = subsidyInfoFragment;
    }

    @Override
    public Object h(Object p1) {
        SubsidyInfo it = (SubsidyInfo) p1;
        this.this$0.getViewModel().insuredDetails.getSubsidyList().remove(it);
        return m_2.a;
    }
}
