package com.dalverio.base.utils;

public final class ScopeInitializer extends tc.j_2 implements sc.a_2 {
    public static final ScopeInitializer instance = new ScopeInitializer();

    @Override
    public Object b() {
        // The context is built from supervisor and mainDispatcher, and a name element is added
        // before the scope is created.
        bd.p_2 supervisor = oc.f_2.a(null, 1);
        bd.k0_2 dispatchers = bd.k0_2.a;
        bd.i1_2 mainDispatcher = dd.l_2.a;
        kotlin.coroutines.CoroutineContext context = kotlin.coroutines.CoroutineContext.b_2.a_2.d((bd.e1_2) supervisor, mainDispatcher);
        bd.y_2 name = new bd.y_2("ExampleCorp");
        return new dd.d_2(context.plus(name));
    }

    public ScopeInitializer() {
        super(0);
    }
}
