/*
 * Click callback that ignores its argument and calls the SelectLayout's ocrListener with Unit. The
 * listener is read at click time, and nothing happens while it is unset.
 */
package app.ui.binding;

import com.dalverio.base.view.SelectLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectTextCallback extends Lambda implements Function1 {
    public final SelectLayout layout;

    public SelectTextCallback(SelectLayout selectLayout) {
        super(1);
        this.layout = selectLayout;
    }

    @Override
    public Object invoke(Object obj) {
        Function1 function1 = this.layout.ocrListener;
        if (function1 != null) {
            function1.invoke(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
