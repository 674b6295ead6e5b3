// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (shrunk invokeSuspend = m, create = a): the shrunk name oc.i_2 that the decompiled code calls, delegating to the real library.
package oc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

// Not a SuspendLambda subclass: SuspendLambda fixes Function<Object>, which javac refuses next to the raw
// sc.p_2 the subclasses implement; the coroutine machinery only needs a BaseContinuationImpl.
public abstract class i_2 extends ContinuationImpl implements SuspendFunction {
    private final int arity;

    public i_2(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    public abstract Object m(Object result);

    public abstract Continuation<Unit> a(Object value, Continuation<?> completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return a(value, completion);
    }
}
