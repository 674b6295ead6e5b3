/*
 * A resolver that hands the future's completer out through the shared AtomicReference, so the
 * caller can complete it later. It returns a label: suffix plus -cancellation in mode 0 and
 * -Surface in any other mode, so suffix Preview gives Preview-Surface.
 */
package app.runtime;

import futures.CallbackAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceCompleter implements CallbackAdapter.Resolver {
    public final int mode;
    public final AtomicReference completer;
    public final String suffix;

    @Override
    public final Object apply(CallbackAdapter.Completer target) {
        switch (this.mode) {
            case 0:
                this.completer.set(target);
                return this.suffix + "-cancellation";
            default:
                this.completer.set(target);
                return this.suffix + "-Surface";
        }
    }

    public SurfaceCompleter(AtomicReference atomicReference, String str, int i) {
        this.mode = i;
        this.completer = atomicReference;
        this.suffix = str;
    }
}
