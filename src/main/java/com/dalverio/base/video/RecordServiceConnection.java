/*
 * Closes the activity it was built with as soon as the bound service disconnects. Connecting does
 * nothing, so the only effect of this connection is that finish on disconnect.
 */
package com.dalverio.base.video;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 *
 *  description :服务断开时关闭页面
 */
public final class RecordServiceConnection implements android.content.ServiceConnection {
    
    public final BaseTRTCVideoActivity activity;
    
    public RecordServiceConnection(BaseTRTCVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The activity passed to the constructor is finished from the disconnect callback.
        activity.finish();
    }
}
