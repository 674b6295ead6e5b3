/*
 * Click callback that forwards to the SelectLayout's selectListener. It passes the layout's select
 * button, taken from SelectLayout.access$getBtnSelect, instead of its own argument, and does
 * nothing while no listener is set.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.SelectLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectButtonCallback extends Lambda implements Function1 {
    public final SelectLayout layout;

    public SelectButtonCallback(SelectLayout selectLayout) {
        super(1);
        this.layout = selectLayout;
    }

    @Override
    public Object invoke(Object obj) {
        SelectLayout selectLayout = this.layout;
        Function1 function1 = selectLayout.selectListener;
        if (function1 != null) {
            TextView selectButton = SelectLayout.access$getBtnSelect(selectLayout);
            function1.invoke(selectButton);
        }
        return Unit.INSTANCE;
    }
}
