// Stand-in for kotlin.jvm.functions.Function7 (shrunk invoke = p): the shrunk name sc.u_2 that the decompiled code calls, delegating to the real library.
package sc;

import kotlin.jvm.functions.Function7;

public interface u_2<P1, P2, P3, P4, P5, P6, P7, R> extends Function7<P1, P2, P3, P4, P5, P6, P7, R> {
    R p(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7) {
        return p(p1, p2, p3, p4, p5, p6, p7);
    }
}
