// Stand-in for kotlinx.coroutines.Dispatchers (IO dispatcher under the names the code reads): the shrunk name coroutine.CoroutineDispatchers that the decompiled code calls, delegating to the real library.
package coroutine;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatchers {
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();

    private CoroutineDispatchers() {
    }
}
