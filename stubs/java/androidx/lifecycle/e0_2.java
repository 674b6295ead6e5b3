// Stand-in for androidx.lifecycle.Transformations (a = switchMap): the shrunk name androidx.lifecycle.e0_2 that the decompiled code calls, delegating to the real library.
package androidx.lifecycle;

public final class e0_2 {
    private e0_2() {
    }

    public static <X, Y> LiveData<Y> a(LiveData<X> source, androidx.arch.core.util.Function<X, LiveData<Y>> switchMapFunction) {
        return Transformations.switchMap(source, switchMapFunction);
    }
}
