// Stand-in for kotlinx.coroutines.SupervisorKt (a = SupervisorJob$default): the shrunk name oc.f_2 that the decompiled code calls, delegating to the real library.
package oc;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class f_2 {
    private f_2() {
    }

    /** SupervisorJob$default: mask bit 1 = no parent. */
    public static CompletableJob a(Job parent, int mask) {
        if ((mask & 1) != 0) parent = null;
        return SupervisorKt.SupervisorJob(parent);
    }
}
