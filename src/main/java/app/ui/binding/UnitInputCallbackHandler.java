package app.ui.binding;

import com.dalverio.base.view.UnitInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a click to onClickSearch with Unit and ignores its own argument. Does nothing while
 * onClickSearch is unset.
 */
public final class UnitInputCallbackHandler extends Lambda implements Function1 {
    public final UnitInputLayout layout;

    public UnitInputCallbackHandler(UnitInputLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public Object invoke(Object obj) {
        Function1 function1 = this.layout.onClickSearch;
        if (function1 != null) {
            function1.invoke(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
