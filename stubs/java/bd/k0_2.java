// Stand-in for kotlinx.coroutines.Dispatchers (IO dispatcher under the names the code reads): the shrunk name bd.k0_2 that the decompiled code calls, delegating to the real library.
package bd;

import kotlinx.coroutines.CoroutineDispatcher;

public final class k0_2 {
    public static final k0_2 a = new k0_2();

    public static final CoroutineDispatcher c = kotlinx.coroutines.Dispatchers.getIO();

    private k0_2() {
    }
}
