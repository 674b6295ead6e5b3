// Stand-in for com.bumptech.glide.util.Util (e getSnapshot, h hashCode): the shrunk name d7.j_2 that the decompiled code calls, delegating to the real library.
package d7;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;

public final class j_2 {
    private j_2() {
    }

    public static <T> List<T> e(Collection<T> other) {
        return Util.getSnapshot(other);
    }

    public static int h(Object object, int accumulator) {
        return Util.hashCode(object, accumulator);
    }

    public static int h(int value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }
}
