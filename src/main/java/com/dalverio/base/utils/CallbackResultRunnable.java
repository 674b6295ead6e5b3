/*
 * Wraps a raw Kotlin one-argument callback in a Runnable that, when run, invokes it once with a
 * constant picked by the integer kind given at construction. The constructor only stores the two
 * values and run does all the choosing, so the object can be queued and fired later with no
 * further input.
 */
package com.dalverio.base.utils;

public final class CallbackResultRunnable implements Runnable {
    /**
     * Selects the constant in run: 0, 3, 6 and 8 give TRUE; 1, 2, 4, 5, 7 and 9 give FALSE; any
     * other value falls to the default branch.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public CallbackResultRunnable(kotlin.jvm.functions.Function1 callback, int i) {
        this.kind = i;
        // Every branch, default included, stores the same callback, so kind changes nothing here;
        // kind 0 lands in the default branch yet still maps to TRUE in run.
        switch (i) {
            case 1:
                this.callback = callback;
                return;
            case 2:
                this.callback = callback;
                return;
            case 3:
                this.callback = callback;
                return;
            case 4:
                this.callback = callback;
                return;
            case 5:
                this.callback = callback;
                return;
            case 6:
                this.callback = callback;
                return;
            case 7:
                this.callback = callback;
                return;
            case 8:
                this.callback = callback;
                return;
            case 9:
                this.callback = callback;
                return;
            case 10:
                this.callback = callback;
                return;
            default:
                this.callback = callback;
                return;
        }
    }

    // Hands the callback a fixed result chosen by kind.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.TRUE);
                return;
            case 1:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.FALSE);
                return;
            case 2:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.FALSE);
                return;
            case 3:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.TRUE);
                return;
            case 4:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.FALSE);
                return;
            case 5:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.FALSE);
                return;
            case 6:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.TRUE);
                return;
            case 7:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.FALSE);
                return;
            case 8:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.TRUE);
                return;
            case 9:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke(Boolean.FALSE);
                return;
            // Kinds outside 0 to 9, such as 10 or -1, hand the callback a String rather than a
            // Boolean, which the raw Function1 type lets through, so a callback expecting only
            // Boolean would get the wrong type here.
            default:
                v8.e_2.h(this.callback, "$callback");
                this.callback.invoke("");
                return;
        }
    }
}
