// Stand-in for androidx.lifecycle.Observer (g = onChanged): the shrunk name androidx.lifecycle.y_2 that the decompiled code calls, delegating to the real library.
package androidx.lifecycle;

public interface y_2<T> extends Observer<T> {
    void g(T t);

    @Override
    default void onChanged(T t) {
        g(t);
    }
}
