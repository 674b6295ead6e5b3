// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (shrunk invokeSuspend = m): the shrunk name oc.c_2 that the decompiled code calls, delegating to the real library.
package oc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object m(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }
}
