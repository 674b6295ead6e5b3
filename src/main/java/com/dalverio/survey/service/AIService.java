package com.dalverio.survey.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalverio.base.utils.AppLogger;

/**
 * Placeholder: the service that runs the AI recognition of a task's uploaded images. Callers
 * start it with the task's "id" extra once the images are uploaded; the recognition itself comes
 * with its job's issue (job 19), so this service only records the request and stops.
 */
public class AIService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String id = intent == null ? null : intent.getStringExtra("id");
        AppLogger.instance.logMessage("AIService: 任务 " + id, 10);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
