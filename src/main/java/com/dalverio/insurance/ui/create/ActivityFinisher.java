/*
 * Finishes the fragment's host activity when b is called, and returns m_2.a.
 */
package com.dalverio.insurance.ui.create;

import android.app.Activity;

import jc.m_2;
import sc.a_2;
import app.util.collections.j_2;

public final class ActivityFinisher extends j_2 implements a_2 {
    public final AppMainInfoFragment this$0;

    public ActivityFinisher(AppMainInfoFragment appMainInfoFragment) {
        super(0);
        this.this$0 = appMainInfoFragment;
    }

    @Override
    public Object b() {
        Activity activity = this.this$0.getActivity();
        // getActivity returns null once the fragment is detached, so finish is skipped then
        // instead of throwing.
        if (activity != null) {
            activity.finish();
        }
        return m_2.a;
    }
}
