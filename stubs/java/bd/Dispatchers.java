// Stand-in for kotlinx.coroutines.Dispatchers (IO dispatcher under the names the code reads): the shrunk name bd.Dispatchers that the decompiled code calls, delegating to the real library.
package bd;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher c = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
