/*
 * b() builds a new coroutine scope on the main dispatcher with a SupervisorJob, so a failing child
 * does not cancel its siblings, and a fixed CoroutineName. CoroutineScopeHolder's lazy delegate
 * calls it to create the one shared scope.
 */
package com.dalverio.base.utils;

public final class ScopeInitializer extends tc.j_2 implements sc.a_2 {
    public static final ScopeInitializer instance = new ScopeInitializer();

    @Override
    public Object b() {
        // Passing null leaves the job without a parent, so the scope is cancelled only through its
        // own job.
        kotlinx.coroutines.CompletableJob supervisor = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.Dispatchers dispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlin.coroutines.CoroutineContext context = kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus((kotlinx.coroutines.Job) supervisor, mainDispatcher);
        kotlinx.coroutines.CoroutineName name = new kotlinx.coroutines.CoroutineName("ExampleCorp");
        // The name is added last, so it sits beside the job and dispatcher in the context each
        // child inherits.
        return new kotlinx.coroutines.internal.ContextScope(context.plus(name));
    }

    public ScopeInitializer() {
        super(0);
    }
}
