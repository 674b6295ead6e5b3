// Stand-in for androidx.lifecycle.CoroutineLiveDataKt (liveData call shapes): the shrunk name d3.g_2 that the decompiled code calls, delegating to the real library.
package d3;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    private g_2() {
    }

    /** liveData(context) { block } with the default timeout. */
    public static <T> LiveData<T> a(CoroutineContext context, Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return CoroutineLiveDataKt.liveData(context, CoroutineLiveDataKt.DEFAULT_TIMEOUT, block);
    }
}
