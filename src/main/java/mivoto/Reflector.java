package mivoto;

import d6.t_2;

public final class Reflector {
    /**
     * Callers chain g(...) calls on the result and read its b field.
     */
    public static t_2 reflect(Class clazz, String fieldName) {
        return new t_2(clazz).b(fieldName);
    }
}
