// Stand-in for com.blankj.utilcode.util.ReflectUtils: the shrunk name d6.ReflectionHelper that the decompiled code calls (ctor(Class) = reflect, call = method, value/get = get), delegating to the real library.
package d6;

import com.blankj.utilcode.util.ReflectUtils;

public final class ReflectionHelper {
    private final ReflectUtils reflect;

    public ReflectionHelper(Class<?> clazz) {
        this(ReflectUtils.reflect(clazz));
    }

    private ReflectionHelper(ReflectUtils reflect) {
        this.reflect = reflect;
    }

    public ReflectionHelper field(String name) {
        return new ReflectionHelper(reflect.field(name));
    }

    public ReflectionHelper call(String name) {
        return new ReflectionHelper(reflect.method(name));
    }

    public <T> T get() {
        return reflect.get();
    }

    public Object getTarget() {
        return reflect.get();
    }

    public Object getValue() {
        return reflect.get();
    }
}
