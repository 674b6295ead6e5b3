/*
 * Deferred view lookup: each invoke runs findViewById for tvUnit in the given UnitInputLayout and
 * casts it to TextView, returning null if no such view exists yet.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.UnitInputLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitInputUnitViewProvider extends Lambda implements Function0 {
    public final UnitInputLayout layout;

    public UnitInputUnitViewProvider(UnitInputLayout unitInputLayout) {
        super(0);
        this.layout = unitInputLayout;
    }

    @Override
    public Object invoke() {
        return (TextView) this.layout.findViewById(com.dalverio.survey.R.id.tvUnit);
    }
}
