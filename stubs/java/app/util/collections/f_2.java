// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under the shrunk name app.util.collections.f_2 that the
// decompiled code declares as a constructor parameter; callers always pass null.
package app.util.collections;

public final class f_2 {
    private f_2() {
    }
}
