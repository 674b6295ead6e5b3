/*
 * Shared one-argument callback that casts its argument to String and discards it; any argument
 * other than a String or null throws ClassCastException at the cast.
 */
package app.survey.callbacks;

/**
 * 空实现的字符串回调，接受 1 个参数并返回 Unit。
 */
public final class NoOpStringConsumer extends tc.j_2 implements sc.l_2 {
    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    public NoOpStringConsumer() {
        super(1);
    }

    @Override
    public Object h(Object o) {
        String s = (String) o;
        return jc.m_2.a;
    }
}
