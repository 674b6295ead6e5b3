/*
 * Deferred view lookup: each invoke runs findViewById for ivMore in the given UnitInputLayout and
 * casts it to ImageView, returning null if no such view exists yet.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.dalverio.base.view.UnitInputLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitInputMoreIconProvider extends Lambda implements Function0 {
    public final UnitInputLayout layout;

    public UnitInputMoreIconProvider(UnitInputLayout unitInputLayout) {
        super(0);
        this.layout = unitInputLayout;
    }

    @Override
    public Object invoke() {
        return (ImageView) this.layout.findViewById(com.dalverio.survey.R.id.ivMore);
    }
}
