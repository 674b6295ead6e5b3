package com.dalverio.base.video;

import com.tencent.trtc.TRTCCloud;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 *
 *  description :返回页面的 trtcCloud
 */
public final class ActivityValueGetter extends Lambda<TRTCCloud> implements Function1<Unit,TRTCCloud> {
    
    public final BaseTRTCVideoActivity activity;
    
    public ActivityValueGetter(BaseTRTCVideoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    /**
     * Ignores its argument and returns the activity's trtcCloud as it is at call time.
     */
    @Override
    public TRTCCloud invoke(Unit it) {
        return activity.getTrtcCloud();
    }
}
