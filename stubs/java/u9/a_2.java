// Stand-in for androidx.lifecycle.CoroutineLiveDataKt (liveData call shapes): the shrunk name u9.a_2 that the decompiled code calls, delegating to the real library.
// R8 merged the BLE library's Rproxy.getRequest into it too (k); its request cache is the app's AppHelper.instanceCache.
package u9;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    /** liveData$default: mask bit 1 = context default (EmptyCoroutineContext), bit 2 = timeout default. */
    public static <T> LiveData<T> l(CoroutineContext context, long timeoutInMs, Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0) timeoutInMs = CoroutineLiveDataKt.DEFAULT_TIMEOUT;
        return CoroutineLiveDataKt.liveData(context, timeoutInMs, block);
    }

    /** Rproxy.getRequest: the one request object of that class, made on first use. */
    public static <T> T k(Class<T> requestClass) {
        return app.helper.AppHelper.getOrCreate(requestClass);
    }
}
