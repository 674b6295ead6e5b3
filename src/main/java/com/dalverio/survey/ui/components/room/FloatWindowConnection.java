/*
 * A ServiceConnection kept by the meeting screen. It ignores the connect callback and finishes the
 * held MeetingMainActivity when the connection is lost, so the meeting page does not stay open
 * without its service.
 */
package com.dalverio.survey.ui.components.room;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to FloatVideoWindowService2; closes the meeting page when the service is lost.
 */
public final class FloatWindowConnection implements ServiceConnection {

    public final MeetingMainActivity activity;

    public FloatWindowConnection(MeetingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    /**
     * Called when the bound service dies, not on a normal unbind.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.finish();
    }
}
