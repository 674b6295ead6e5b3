// Stand-in for kotlinx.coroutines.Dispatchers (IO dispatcher under the names the code reads): the shrunk name coroutines.DispatcherPool that the decompiled code calls, delegating to the real library.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherPool {
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();

    private DispatcherPool() {
    }
}
