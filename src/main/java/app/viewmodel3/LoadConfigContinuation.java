/*
 * Holds the suspended state of one call to outer.fetchClause: three saved arguments, the last
 * resumed result and a label. Resuming stores the result and calls fetchClause again, passing this
 * object instead of real arguments.
 */
package app.viewmodel3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.dalverio.base.viewmodel.ClauseInfoViewModel", f = "ClauseInfoViewModel.kt", l = {63}, m = "loadConfig")
public final class LoadConfigContinuation extends ContinuationImpl {
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public Object result;
    public int label;

    public final ClauseViewModel outer;

    public LoadConfigContinuation(ClauseViewModel outer, Continuation<? super LoadConfigContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower bits of label intact: 0 becomes Integer.MIN_VALUE,
        // and 1 becomes MIN_VALUE + 1.
        this.label = this.label | Integer.MIN_VALUE;
        return outer.fetchClause(null, null, null, this);
    }
}
