// Stand-in for androidx.lifecycle.CoroutineLiveDataKt (liveData call shapes): the shrunk name live.LiveDataBuilder that the decompiled code calls, delegating to the real library.
package live;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class LiveDataBuilder {
    private LiveDataBuilder() {
    }

    /** liveData$default: mask bit 1 = context default (EmptyCoroutineContext), bit 2 = timeout default. */
    public static <T> LiveData<T> createDefault(CoroutineContext context, long timeoutInMs, Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0) timeoutInMs = CoroutineLiveDataKt.DEFAULT_TIMEOUT;
        return CoroutineLiveDataKt.liveData(context, timeoutInMs, block);
    }

    /** liveData(context) { block } with the default timeout. */
    public static <T> LiveData<T> create(CoroutineContext context, Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return CoroutineLiveDataKt.liveData(context, CoroutineLiveDataKt.DEFAULT_TIMEOUT, block);
    }

    /** liveData(context) { block } with the default timeout. */
    public static <T> LiveData<T> build(CoroutineContext context, Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return CoroutineLiveDataKt.liveData(context, CoroutineLiveDataKt.DEFAULT_TIMEOUT, block);
    }
}
