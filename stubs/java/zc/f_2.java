// Stand-in for kotlin.sequences.SequencesKt (x map, y toList): the shrunk name zc.f_2 that the decompiled code calls, delegating to the real library.
package zc;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class f_2 {
    private f_2() {
    }

    public static <T, R> Sequence<R> x(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return SequencesKt.map(sequence, transform);
    }

    public static <T> List<T> y(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
