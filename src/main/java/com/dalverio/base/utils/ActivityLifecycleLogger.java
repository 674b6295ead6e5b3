/*
 * Logs each Activity lifecycle callback through AppLogger as type 5. Each message has the form
 * hashCode_className_event, e.g. 4711_a.b.MainActivity_onResume. For a BaseActivity it also
 * attaches AppLogger's shared fragment callback on create and detaches it on destroy, so that
 * screen's fragment events are logged as type 6. It acts only after being registered with an
 * Application as its ActivityLifecycleCallbacks.
 */
package com.dalverio.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.api.BaseActivity;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The hashCode prefix keeps two live instances of the same Activity class apart in the
        // log, and type 5 selects the Activity生命周期 label in writeLog.
        AppLogger.instance.logMessage(activity.hashCode() + "_" + activity.getClass().getName() + "_onCreate",5);
        if (activity instanceof BaseActivity) {
            FragmentManager fm = ((BaseActivity) activity).getSupportFragmentManager();
            androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks callback = AppLogger.fragmentCallback;
            // Passing false for recursive limits the callback to fragments held directly by this
            // activity's manager, so fragments nested inside those fragments are not logged.
            fm.registerFragmentLifecycleCallbacks(callback, false);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLogger.instance.logMessage(activity.hashCode() + "_" + activity.getClass().getName() + "_onDestroy",5);
        // The same static callback object registered in onActivityCreated is unregistered here, so
        // the manager of a destroyed activity no longer holds it.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(AppLogger.fragmentCallback);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLogger.instance.logMessage(activity.hashCode() + "_" + activity.getClass().getName() + "_onPause",5);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLogger.instance.logMessage(activity.hashCode() + "_" + activity.getClass().getName() + "_onResume",5);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AppLogger.instance.logMessage(activity.hashCode() + "_" + activity.getClass().getName() + "_onSaveInstanceState",5);
    }

    @Override	
    public void onActivityStarted(Activity activity) {
        AppLogger.instance.logMessage(activity.hashCode() + "_" + activity.getClass().getName() + "_onStart",5);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLogger.instance.logMessage(activity.hashCode() + "_" + activity.getClass().getName() + "_onStop",5);
    }
}
