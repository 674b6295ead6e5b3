// Stand-in for the static constant of kotlin.Unit: the shrunk name jc.m_2 that the decompiled code calls, delegating to the real library.
package jc;

public final class m_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private m_2() {
    }
}
