// Stand-in for androidx.core.util.Consumer (b = accept): the shrunk name f1.a_2 that the decompiled code calls, delegating to the real library.
package f1;

import androidx.core.util.Consumer;

public interface a_2<T> extends Consumer<T> {
    void b(T t);

    @Override
    default void accept(T t) {
        b(t);
    }
}
