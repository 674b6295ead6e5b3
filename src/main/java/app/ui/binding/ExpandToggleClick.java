/*
 * Flips an ExpandLayout between expanded and collapsed on each call, then has the layout update
 * its views.
 */
package app.ui.binding;

import com.dalverio.base.view.ExpandLayout;

public final class ExpandToggleClick extends tc.j_2 implements sc.l_2 {
    public final ExpandLayout layout;

    public ExpandToggleClick(ExpandLayout e) {
        super(1);
        this.layout = e;
    }

    @Override
    public Object h(Object it) {
        // The flag changes before updateVisibility runs, so that call sees the new state.
        layout.expanded = !this.layout.expanded;
        this.layout.updateVisibility();
        return jc.m_2.a;
    }
}
