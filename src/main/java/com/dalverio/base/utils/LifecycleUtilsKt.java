/*
 * Runs an action on every ON_RESUME of a Lifecycle and removes the observer at ON_DESTROY. The
 * action can fire many times, but never after destruction. The cast in onDestroy means the
 * lifecycle must be a LifecycleRegistry, otherwise a ClassCastException is raised.
 */
package com.dalverio.base.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**此闭包把onResume与onDestroy结合了*/
public final class LifecycleUtilsKt {
    public static final void runOnResume(Lifecycle $this$runOnResume, Function0<Unit> action) {
        $this$runOnResume.addObserver(new LifecycleObserver() {
            // If the lifecycle is already resumed when the observer is added, LifecycleRegistry
            // replays ON_RESUME, so the action runs at once.
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public final void onResume() {
                action.invoke();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                // Any Lifecycle that is not a LifecycleRegistry fails here with
                // ClassCastException, and the observer stays registered.
                LifecycleRegistry reg = (LifecycleRegistry) $this$runOnResume;
                reg.removeObserver(this);
            }
        });
    }
}
