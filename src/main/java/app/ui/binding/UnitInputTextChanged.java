/*
 * Reacts to new text in a UnitInputLayout by requesting a layout pass and then handing the text to
 * the layout's onTextChanged callback, if one is set.
 */
package app.ui.binding;

import com.dalverio.base.view.UnitInputLayout;

public final class UnitInputTextChanged extends tc.j_2 implements sc.l_2 {
    public final UnitInputLayout layout;

    public UnitInputTextChanged(UnitInputLayout u) {
        super(1);
        this.layout = u;
    }

    @Override
    public Object h(Object o) {
        String it = (String) o;
        v8.e_2.h(it, "it");
        // The layout pass is requested before the callback runs, and also when no callback is set.
        this.layout.requestLayout();
        kotlin.jvm.functions.Function1 unit = this.layout.onTextChanged;
        if (unit != null) {
            unit.invoke(it);
        }
        return jc.m_2.a;
    }
}
