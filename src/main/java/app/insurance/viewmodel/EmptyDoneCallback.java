/*
 * Supplies one shared callback that ignores its argument and returns m_2.a; validateStep and
 * validateStepWithDefaults fall back to it when the caller gives none.
 */
package app.insurance.viewmodel;

import jc.m_2;

/**
 * validateStep 默认的 okDone 回调，不做任何事。
 */
public final class EmptyDoneCallback extends tc.j_2 implements sc.l_2 {
    public static final EmptyDoneCallback INSTANCE = new EmptyDoneCallback();

    public EmptyDoneCallback() {
        super(1);
    }

    @Override
    public Object h(Object it) {
        return m_2.a;
    }
}
