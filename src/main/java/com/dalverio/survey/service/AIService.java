/*
 * Runs one AI-recognition pass for each start request and stops only when every pass it launched
 * has reported back. Each start with a non-empty id increments running, calls postAI and observes
 * the LiveData it returns. That observer logs any failure, detaches itself and decrements the
 * count; at zero it stops the service. A start without an id stops the service only when no pass
 * is in flight.
 */
package com.dalverio.survey.service;

import android.content.Intent;

import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;

import app.survey.ai.ImageViewModel;
import app.survey.ai.PostAiCoroutineKt;

import com.dalverio.base.utils.AppLogger;

import kotlin.Result;
import kotlin.Unit;

/**
 * Sends a task's uploaded pig photos to the AI weighing service (ImageViewModel.postAI) and keeps
 * what it answers in their image rows. Callers start it with the task's "id" (its case number)
 * once the photos are uploaded; each start runs one pass and the service stops when the last pass
 * has answered.
 */
public class AIService extends LifecycleService {
    private final ImageViewModel viewModel = new ImageViewModel();

    /** Passes not yet answered. */
    private int running;

    private int lastStartId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // This is kept for stopSelf(int), which stops the service only if no later start has been
        // received. A start that is queued but not yet delivered therefore keeps the service
        // running.
        lastStartId = startId;
        String id = intent == null ? null : intent.getStringExtra("id");
        AppLogger.instance.logMessage("AIService: 任务 " + id, 10);
        if (id == null || id.isEmpty()) {
            if (running == 0) {
                stopSelf(lastStartId);
            }
            return START_NOT_STICKY;
        }
        running++;
        LiveData<Result<Unit>> pass = PostAiCoroutineKt.postAI(viewModel, id);
        pass.observe(this, result -> {
            Throwable failure = jc.g_2.a(jc.g_2.value(result));
            if (failure != null) {
                AppLogger.instance.logMessage("AIService: 任务 " + id + " AI识别失败->" + failure.getMessage(), 10);
            }
            // Observers are removed before counting down, so each pass decrements running once
            // even if its LiveData emits again.
            pass.removeObservers(this);
            running--;
            if (running == 0) {
                stopSelf(lastStartId);
            }
        });
        return START_NOT_STICKY;
    }
}
