/*
 * Deferred view lookup: each invoke runs findViewById for btnFunc in the given SelectLayout and
 * casts it to TextView, returning null if no such view exists yet.
 */
package app.ui.binding;

import android.widget.TextView;

import com.dalverio.base.view.SelectLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectFunctionButtonProvider extends Lambda implements Function0 {
    public final SelectLayout layout;

    public SelectFunctionButtonProvider(SelectLayout selectLayout) {
        super(0);
        this.layout = selectLayout;
    }

    @Override
    public Object invoke() {
        return (TextView) this.layout.findViewById(com.dalverio.survey.R.id.btnFunc);
    }
}
