// Stand-in for androidx.arch.core.util.Function (a = apply): the shrunk name n.a_2 that the decompiled code calls, delegating to the real library.
package n;

import androidx.arch.core.util.Function;

public interface a_2<I, O> extends Function<I, O> {
    O a(I input);

    @Override
    default O apply(I input) {
        return a(input);
    }
}
