// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader (a = dispatcher): the shrunk name dd.l_2 that the decompiled code calls, delegating to the real library.
package dd;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class l_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private l_2() {
    }
}
