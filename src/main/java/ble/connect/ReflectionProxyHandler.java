/*
 * Forwards every proxied call reflectively to target, which must be set first. Exceptions thrown
 * by target arrive wrapped in InvocationTargetException.
 */
package ble.connect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionProxyHandler implements InvocationHandler {
    public Object target;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        return method.invoke(this.target, args);
    }
}
