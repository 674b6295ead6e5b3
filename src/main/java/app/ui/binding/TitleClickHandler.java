/*
 * Runs the layout's onSyncClick callback when invoked and ignores the argument. If no callback is
 * set, the call does nothing and still returns jc.m_2.a.
 */
package app.ui.binding;

import com.dalverio.base.view.TitleLayout;

public final class TitleClickHandler extends tc.j_2 implements sc.l_2 {
    public final TitleLayout layout;

    public TitleClickHandler(TitleLayout titleLayout) {
        super(1);
        this.layout = titleLayout;
    }

    @Override // sc.l_2
    public final Object h(Object obj) {
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.layout.onSyncClick;
        if (function0 != null) {
            function0.invoke();
        }
        return jc.m_2.a;
    }
}
