// Stand-in for kotlin.jvm.internal.Lambda (base class of the decompiled lambdas): the shrunk name app.util.collections.j_2 that the decompiled code calls, delegating to the real library.
package app.util.collections;

public abstract class j_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public j_2(int arity) {
        super(arity);
    }
}
