package com.dalverio.base.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 *
 *  description :返回页面的 recordingState
 */
public final class ActivityValueGetter extends Lambda<Object> implements Function1<Unit,Object> {
    
    public final BaseTRTCVideoActivity activity;
    
    public ActivityValueGetter(BaseTRTCVideoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    /**
     * Ignores its argument and returns the activity's recordingState as it is at call time.
     */
    @Override
    public Object invoke(Unit it) {
        return activity.recordingState;
    }
}
