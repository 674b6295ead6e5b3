/*
 * Deferred view lookup: each invoke runs findViewById for etContent in the given UnitInputLayout
 * and casts it to EditText, returning null if no such view exists yet.
 */
package app.ui.binding;

import android.widget.EditText;

import com.dalverio.base.view.UnitInputLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitInputContentProvider extends Lambda implements Function0 {
    public final UnitInputLayout layout;

    public UnitInputContentProvider(UnitInputLayout unitInputLayout) {
        super(0);
        this.layout = unitInputLayout;
    }

    @Override
    public Object invoke() {
        return (EditText) this.layout.findViewById(com.dalverio.survey.R.id.etContent);
    }
}
