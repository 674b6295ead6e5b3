package mivoto;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection chain: starts at a static field of a class and calls no-argument methods on what it
 * holds. Callers name the steps and the held object differently (g/invoke/call/method;
 * b/result/value/target/get()), so each name is kept; they all mean the same thing.
 */
public final class Reflector {
    public final Object b;
    public final Object result;
    public final Object value;
    public final Object target;

    private Reflector(Object object) {
        this.b = object;
        this.result = object;
        this.value = object;
        this.target = object;
    }

    /** The value of the static field fieldName of clazz. */
    public static Reflector reflect(Class clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return new Reflector(field.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + "." + fieldName, e);
        }
    }

    public static Reflector on(Class clazz, String fieldName) {
        return reflect(clazz, fieldName);
    }

    public static Reflector staticField(Class clazz, String fieldName) {
        return reflect(clazz, fieldName);
    }

    public static Reflector field(Class clazz, String fieldName) {
        return reflect(clazz, fieldName);
    }

    /** Calls the no-argument method methodName on the held object and holds its result. */
    public Reflector g(String methodName) {
        try {
            Method method = findMethod(b.getClass(), methodName);
            method.setAccessible(true);
            return new Reflector(method.invoke(b));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(b.getClass().getName() + "." + methodName, e);
        }
    }

    public Reflector invoke(String methodName) {
        return g(methodName);
    }

    public Reflector call(String methodName) {
        return g(methodName);
    }

    public Reflector method(String methodName) {
        return g(methodName);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) b;
    }

    private static Method findMethod(Class<?> type, String name) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == 0) {
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name + "()");
    }
}
