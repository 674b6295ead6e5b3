/*
 * Holds a ScreenCaptureHelper and an Activity, and each b() call runs
 * target.requestScreenCapture(activity) and then returns jc.m_2.a.
 */
package com.dalverio.base.utils;

import android.app.Activity;

public final class ActivityAction extends tc.j_2 implements sc.a_2 {

    public final ScreenCaptureHelper target;

    public final Activity activity;

    @Override
    public Object b() {
        this.target.requestScreenCapture(this.activity);
        return jc.m_2.a;
    }

    public ActivityAction(ScreenCaptureHelper target, Activity activity) {
        super(0);
        this.target = target;
        this.activity = activity;
    }
}
