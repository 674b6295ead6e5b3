/*
 * Walks an object graph by name through reflection. Each step looks the member up from the current
 * type upward through its superclasses, makes it accessible, and uses a null receiver for statics.
 * get and invoke return a new helper for the result, while set returns the same one.
 */
package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflective access to fields and methods, chained: each get or invoke wraps its result, and value
 * is the object at the current step. Reflective failures come out as RuntimeException.
 */
public final class ReflectionHelper {
    /**
     * The class in which members are looked up: the result's runtime class, or the declared type
     * when the result is null.
     */
    public final Class<?> type;
    public final Object value;

    /** Starts at a class: get and invoke then reach its static members. */
    public ReflectionHelper(Class<?> type) {
        this(type, null);
    }

    private ReflectionHelper(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** Starts at an object: get, set and invoke reach its members and its class's statics. */
    public static ReflectionHelper wrap(Object object) {
        return new ReflectionHelper(object.getClass(), object);
    }

    /** The field's value, wrapped. */
    public ReflectionHelper get(String name) {
        try {
            Field field = findField(name);
            // An instance field needs a non-null value here. Otherwise Field.get throws
            // NullPointerException, which is not wrapped.
            Object result = field.get(Modifier.isStatic(field.getModifiers()) ? null : value);
            // A primitive field comes back boxed, so the next step looks in Integer and similar
            // classes.
            return new ReflectionHelper(result != null ? result.getClass() : field.getType(), result);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets the field to fieldValue and stays at the same object. */
    public ReflectionHelper set(String name, Object fieldValue) {
        try {
            Field field = findField(name);
            field.set(Modifier.isStatic(field.getModifiers()) ? null : value, fieldValue);
            return this;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The result of the method of that name taking args.length arguments, wrapped. */
    public ReflectionHelper invoke(String name, Object... args) {
        try {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    // Only name and argument count are compared, so among overloads with the same
                    // count the first one found is called.
                    if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                        method.setAccessible(true);
                        // An exception thrown inside the method arrives as
                        // InvocationTargetException, a ReflectiveOperationException, so it is
                        // wrapped as well.
                        Object result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : value, args);
                        return new ReflectionHelper(result != null ? result.getClass() : method.getReturnType(), result);
                    }
                }
            }
            throw new NoSuchMethodException(type.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private Field findField(String name) throws NoSuchFieldException {
        // The first class declaring the name wins, so a subclass field hides a superclass field of
        // the same name.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
