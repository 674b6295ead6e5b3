// Stand-in for kotlin.jvm.functions.Function0 (shrunk invoke = b): the shrunk name sc.a_2 that the decompiled code calls, delegating to the real library.
package sc;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
