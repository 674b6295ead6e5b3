package com.dalverio.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Placeholder: the same-screen share service comes with its job's issue (job 22). Callers only check whether it
 * runs, stop it, or read classInit to load the class.
 */
public class TRTCShareScreenService extends Service {
    public static int classInit;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
