// Stand-in for com.blankj.utilcode.util.ReflectUtils (its constructor lookup, whose members are private there) under the renamed name helpers.Reflector that the decompiled code calls; same logic as the library.
package helpers;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public final class Reflector {
    /** The class looked in. */
    public final Class<?> type;
    /** The object made, or the class itself before one is made. */
    public final Object object;

    public Reflector(Class<?> type) {
        this(type, type);
    }

    private Reflector(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    /** The class of each argument; NULL for a null argument. */
    public Class<?>[] getArgsType(Object... args) {
        if (args == null) {
            return new Class[0];
        }
        Class<?>[] result = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            result[i] = value == null ? NULL.class : value.getClass();
        }
        return result;
    }

    /** Calls the constructor with the arguments and wraps the object made. */
    public Reflector newInstance(Constructor<?> constructor, Object... args) {
        try {
            return new Reflector(constructor.getDeclaringClass(), accessible(constructor).newInstance(args));
        } catch (Exception e) {
            throw new ReflectionFailure(e);
        }
    }

    /** Whether arguments of the actual types can be passed where the declared types are wanted. */
    public boolean match(Class<?>[] declaredTypes, Class<?>[] actualTypes) {
        if (declaredTypes.length != actualTypes.length) {
            return false;
        }
        for (int i = 0; i < actualTypes.length; i++) {
            if (actualTypes[i] == NULL.class) {
                continue;
            }
            if (wrapper(declaredTypes[i]).isAssignableFrom(wrapper(actualTypes[i]))) {
                continue;
            }
            return false;
        }
        return true;
    }

    private static <T extends AccessibleObject> T accessible(T accessible) {
        if (accessible instanceof Member) {
            Member member = (Member) accessible;
            if (Modifier.isPublic(member.getModifiers())
                    && Modifier.isPublic(member.getDeclaringClass().getModifiers())) {
                return accessible;
            }
        }
        if (!accessible.isAccessible()) {
            accessible.setAccessible(true);
        }
        return accessible;
    }

    static Class<?> wrapper(Class<?> type) {
        if (type == null || !type.isPrimitive()) {
            return type;
        }
        if (boolean.class == type) return Boolean.class;
        if (int.class == type) return Integer.class;
        if (long.class == type) return Long.class;
        if (short.class == type) return Short.class;
        if (byte.class == type) return Byte.class;
        if (double.class == type) return Double.class;
        if (float.class == type) return Float.class;
        if (char.class == type) return Character.class;
        if (void.class == type) return Void.class;
        return type;
    }

    /** Type of a null argument. */
    public static final class NULL {
    }

    public static final class ReflectionFailure extends RuntimeException {
        public ReflectionFailure(Throwable cause) {
            super(cause);
        }
    }
}
