/*
 * Passes a click on to the onSearchClick callback of a UnitInputLayout, and does nothing when no
 * callback is set.
 */
package app.ui.binding;

import com.dalverio.base.view.UnitInputLayout;

public final class UnitInputClearClick extends tc.j_2 implements sc.l_2 {
    public final UnitInputLayout layout;

    public UnitInputClearClick(UnitInputLayout u) {
        super(1);
        this.layout = u;
    }

    @Override
    public Object h(Object it) {
        // The callback is read into a local once, so the null check and the call use the same
        // reference.
        kotlin.jvm.functions.Function1 unit = this.layout.onSearchClick;
        if (unit != null) {
            unit.invoke(jc.m_2.a);
        }
        return jc.m_2.a;
    }
}
