/*
 * Gives code in app.runtime a package-private entry that passes a coroutine context and a
 * Java-form suspend block straight to Networks.fire, which returns the LiveData that carries the
 * block's Result.
 */
package app.runtime;

import androidx.lifecycle.LiveData;

import app.api.Networks;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * The handlers' request modes run a Java-form coroutine (`suspend () -> Result`) on the given dispatcher and
 * hand back its result as live data, as {@link Networks#fire} does.
 */
final class LiveDataBuilder {
    private LiveDataBuilder() {
    }

    static <T> LiveData<Result<T>> create(CoroutineContext context, Function1<? super Continuation<? super Result<? extends T>>, ? extends Object> block) {
        return Networks.fire(context, block);
    }
}
