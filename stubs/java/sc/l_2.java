// Stand-in for kotlin.jvm.functions.Function1 (shrunk invoke = h): the shrunk name sc.l_2 that the decompiled code calls, delegating to the real library.
package sc;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
    R h(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return h(p1);
    }
}
