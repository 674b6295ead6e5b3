// Stand-in for the constructor-ranking comparator inside com.blankj.utilcode.util.ReflectUtils under the renamed name helpers.ConstructorComparator; same logic as the library.
package helpers;

import java.lang.reflect.Constructor;
import java.util.Comparator;

/**
 * Puts the constructor with the narrower parameter types first: one whose parameters can be
 * passed to the other's comes before it.
 */
public final class ConstructorComparator implements Comparator<Constructor<?>> {
    private final Reflector reflector;

    public ConstructorComparator(Reflector reflector) {
        this.reflector = reflector;
    }

    @Override
    public int compare(Constructor<?> first, Constructor<?> second) {
        Class<?>[] types1 = first.getParameterTypes();
        Class<?>[] types2 = second.getParameterTypes();
        int len = types1.length;
        for (int i = 0; i < len; i++) {
            if (!types1[i].equals(types2[i])) {
                if (Reflector.wrapper(types1[i]).isAssignableFrom(Reflector.wrapper(types2[i]))) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
        return 0;
    }
}
