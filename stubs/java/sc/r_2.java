// Stand-in for kotlin.jvm.functions.Function4 (shrunk invoke = j): the shrunk name sc.r_2 that the decompiled code calls, delegating to the real library.
package sc;

import kotlin.jvm.functions.Function4;

public interface r_2<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
    R j(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return j(p1, p2, p3, p4);
    }
}
